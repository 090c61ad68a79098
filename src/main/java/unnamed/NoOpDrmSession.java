/*
 * Implements a DRM session that holds no keys or crypto setup and only carries an error given at
 * construction. Acquire and release do nothing, so no reference counting or cleanup is tied to it,
 * and the key, license and crypto getters return null.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.decoder.CryptoConfig;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.Map;
import java.util.UUID;

public final class NoOpDrmSession implements DrmSession {
    public final DrmSession.DrmSessionException sessionInfo;

    public NoOpDrmSession(DrmSession.DrmSessionException sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final UUID getSchemeUuid() {
        // UUID_NIL, so the session claims no DRM scheme.
        return C.UUID_NIL;
    }

    @Override
    public final boolean playClearSamplesWithoutKeys() {
        return false;
    }

    @Override
    public final void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher) {}

    @Override
    public final void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {}

    @Override
    public final boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

    @Override
    public final DrmSession.DrmSessionException getError() {
        return sessionInfo;
    }

    @Override
    public final CryptoConfig getCryptoConfig() {
        return null;
    }

    @Override
    public final int getState() {
        // 1 is DrmSession.STATE_ERROR, which fits getError returning the stored exception.
        return 1;
    }

    @Override
    public final Map<String, String> queryKeyStatus() {
        return null;
    }

    @Override
    public final byte[] getOfflineLicenseKeySetId() {
        return null;
    }
}
