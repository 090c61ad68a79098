// The other kind of j05 item that ActionTask 6 matches: a is the number it compares with the current index.
package unnamed;

public final class h05 implements j05 {
    public final int a;

    public h05(int a) {
        this.a = a;
    }
}
