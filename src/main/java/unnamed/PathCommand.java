/** Base of a vector path command, as Compose's PathNode has it: whether the command is a curve or a quadratic curve. */
package unnamed;

public abstract class PathCommand {
    public final boolean isCurve;
    public final boolean isQuad;

    /** The int is the defaults mask of PathNode's constructor: bit 1 leaves isCurve, bit 2 isQuad at false. */
    protected PathCommand(int defaults) {
        this.isCurve = false;
        this.isQuad = false;
    }
}
