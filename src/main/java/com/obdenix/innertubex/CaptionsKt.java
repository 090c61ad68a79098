// The captions call's default configuration block.
package com.obdenix.innertubex;

import kotlin.Unit;
import unnamed.CaptionsRequest;

public final class CaptionsKt {
    private CaptionsKt() {
    }

    /** The default block: a captions request is sent as it is built, with nothing added. */
    public static Unit configureCaptions(CaptionsRequest request) {
        return Unit.INSTANCE;
    }
}
