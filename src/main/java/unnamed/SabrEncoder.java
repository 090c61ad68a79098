/*
 * Writer callback that puts one part of a SabrBootstrap into the ProtoWriter it is given. Variant
 * 0 writes the streamer context, and any other value writes the client info.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.obdenix.innertubex.sabr.ProtoWriter;
import com.obdenix.innertubex.sabr.SabrBootstrap;
import com.obdenix.innertubex.sabr.SabrProtoCodec;

public final class SabrEncoder implements Function1 {
    public final int variant;
    public final SabrBootstrap bootstrap;

    public SabrEncoder(SabrBootstrap sabrBootstrap, int variant) {
        this.variant = variant;
        this.bootstrap = sabrBootstrap;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        SabrBootstrap sabrBootstrap = this.bootstrap;
        // The argument must be a ProtoWriter, and whatever the codec call returns is passed back
        // unchanged.
        ProtoWriter writer = (ProtoWriter) obj;
        switch (variant) {
            case 0:
                return SabrProtoCodec.writeStreamerContext(sabrBootstrap, writer);
            default:
                return SabrProtoCodec.writeClientInfo(sabrBootstrap, writer);
        }
    }
}
