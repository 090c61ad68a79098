/** The holder of ValueCombiner's preset: R0, the instance ValueCombiner.DEFAULT names. */
package unnamed;

public final class sv5 {
    public static final sv5 R0 = new sv5();
}
