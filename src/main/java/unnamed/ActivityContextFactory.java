/*
 * Builds a ContextFactoryResult from an Activity or from a plain Context, shaped by the given
 * options.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface ActivityContextFactory {
    ContextFactoryResult createForActivity(Activity activity, FactoryOptions options);

    ContextFactoryResult createForContext(Context context, FactoryOptions options);
}
