// The default case that the build holds (a focusProperties block); kind 0, ktor-http's cookie
// filter, waits in src/pending/java/unnamed/ConditionalCallback.java.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 delegates to CookieKt.a with a SortState. Any other kind configures a ChannelBuilder.
 */
public final class ConditionalCallback implements Function1 {
    public final int kind;
    public final boolean enabled;

    public ConditionalCallback(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            default:
                ChannelBuilder channelBuilder = (ChannelBuilder) p0;
                // When enabled is true, the builder is left unchanged.
                if (!this.enabled) {
                    channelBuilder.setEnabled(false);
                    channelBuilder.addOperation(new ComposeDispatcher(29));
                }
                return Unit.INSTANCE;
        }
    }
}
