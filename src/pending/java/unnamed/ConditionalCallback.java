/*
 * For kind 0, passes enabled and the argument, cast to SortState, to CookieKt.a and returns its
 * result.
 */
package unnamed;

import io.ktor.http.CookieKt;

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
            case 0:
                return CookieKt.a(this.enabled, (SortState) p0);
        }
    }
}
