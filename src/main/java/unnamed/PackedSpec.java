// The save side (kind 20) of the saver that ComposeDispatcher's kind 27 restores through; kind 27
// reads only the restore side (SizeSpec).
package unnamed;

public final class PackedSpec {
    public final int kind;
    public final byte flags;

    public PackedSpec(int kind, byte flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
