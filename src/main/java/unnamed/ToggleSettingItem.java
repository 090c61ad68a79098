/*
 * Coroutine context element holding a mutable enabled flag; any key may be passed in, and KEY is
 * one shared key instance.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ToggleSettingItem extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key KEY = new CoroutineContext.Key() {};
    public boolean enabled;

    public ToggleSettingItem(CoroutineContext.Key key) {
        super(key);
    }
}
