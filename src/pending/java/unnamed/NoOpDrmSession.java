package unnamed;

import java.util.UUID;

/**
 * Session that needs no keys: acquire and release do nothing, and the only error is the one passed
 * in.
 */
public final class NoOpDrmSession implements MediaDrmSession {
    public final DrmError sessionInfo;

    public NoOpDrmSession(DrmError sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final UUID getSchemeUuid() {
        return MediaConstants.UUID_NIL;
    }

    @Override
    public final boolean playClearSamplesWithoutKeys() {
        return false;
    }

    @Override
    public final void acquire(DrmEventDispatcher eventDispatcher) {}

    @Override
    public final void release(DrmEventDispatcher eventDispatcher) {}

    @Override
    public final boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

    @Override
    public final DrmError getError() {
        return sessionInfo;
    }

    @Override
    public final CryptoSettings getCryptoConfig() {
        return null;
    }

    @Override
    public final int getState() {
        // Always reports state 1.
        return 1;
    }
}
