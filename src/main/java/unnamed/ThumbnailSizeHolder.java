// The thumbnail size preference's state, with what writing it needs (its scope, the context, its key).
package unnamed;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

public final class ThumbnailSizeHolder {
    public final StateHolder state;
    public final CoroutineScope scope;
    public final Context context;
    public final PreferenceKey key;

    public ThumbnailSizeHolder(StateHolder state, CoroutineScope scope, Context context, PreferenceKey key) {
        this.state = state;
        this.scope = scope;
        this.context = context;
        this.key = key;
    }
}
