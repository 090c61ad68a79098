/*
 * Combines two longs into one; DEFAULT holds sv5.R0.
 */
package unnamed;

public interface ValueCombiner {
    public static final sv5 DEFAULT = sv5.R0;

    long combine(long first, long second);
}
