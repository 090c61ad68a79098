/*
 * An up1 built with a fixed third argument of 3 that also keeps a qg4 settings value.
 */
package unnamed;

public final class RangeSettings extends up1 {
    public final qg4 settings;

    public RangeSettings(int position, int attributes, qg4 settings) {
        super(position, attributes, 3);
        this.settings = settings;
    }
}
