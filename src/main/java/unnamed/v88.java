// A state's value holder as StateSelector reads it: the value it holds, or the holder is null.
package unnamed;

public final class v88 {
    public final Object a;

    public v88(Object a) {
        this.a = a;
    }
}
