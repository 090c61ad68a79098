/*
 * Holds two shared static defaults: a config holder and a ready Unit lazy.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public abstract class Defaults2 {

    public static final ConfigHolder holder = new ConfigHolder();
	public static final Lazy defaultValue = LazyKt.lazyOf(Unit.INSTANCE);
}
