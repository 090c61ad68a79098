/*
 * Supplies Cast sessions to the framework. The constructor derives the route category from the
 * cast options. Each createSession call then builds a new CastSession that shares this provider's
 * options and session store, together with a fresh zzu built from the same pair. Whether a saved
 * session may be resumed is read directly from the options.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.internal.zzu;
import com.google.android.gms.internal.cast.zzbf;

public final class CastSessionProvider extends SessionProvider {
    public final CastOptions castOptions;
    public final zzbf sessionStore;

    @Override
    public final Session createSession(String sessionId) {
        Context context = getContext();
        String category = getCategory();
        Context context2 = getContext();
        CastOptions castOptions = this.castOptions;
        zzbf sessionStore = this.sessionStore;

        // A separate zzu is made for every session rather than shared, built from the same options
        // and store handed to the session.
        zzu castSessionImpl = new zzu(context2, castOptions, sessionStore);

        return new CastSession(context, category, sessionId, castOptions, sessionStore, castSessionImpl);
    }

    @Override
    public final boolean isSessionRecoverable() {
        return castOptions.getResumeSavedSession();
    }

    public CastSessionProvider(Context context, CastOptions castOptions, zzbf sessionStore) {
        // With an empty namespace set, the category comes from the receiver application id alone;
        // otherwise the supported namespaces are folded into it too.
        super(context,
                castOptions.getSupportedNamespaces().isEmpty()
                        ? CastMediaControlIntent.categoryForCast(castOptions.getReceiverApplicationId())
                        : CastMediaControlIntent.categoryForCast(castOptions.getReceiverApplicationId(), castOptions.getSupportedNamespaces())
        );
        this.castOptions = castOptions;
        this.sessionStore = sessionStore;
    }
}
