package unnamed;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.obdenix.innertubex.CaptionsKt;

import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.cio.CIOHeaders;

import java.util.List;

public final class RequestConfigurator implements Function1 {

    public final int caseIndex;

    public RequestConfigurator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = caseIndex;
        Unit unit = Unit.INSTANCE;
        // caseIndex picks the action. Cases 0 to 22 each hand an HttpRequestBuilder to a builder
        // function, some from the websocket package and some from the sse package.
        switch (i) {
            case 0:
                HttpRequestBuilder builder = (HttpRequestBuilder) arg;
                return BuildersKt.c(builder);
            case 1:
                HttpRequestBuilder cfg = (HttpRequestBuilder) arg;
                return BuildersKt.j(cfg);
            case 2:
                HttpRequestBuilder b = (HttpRequestBuilder) arg;
                return BuildersKt.m(b);
            case 3:
                HttpRequestBuilder builder1 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.r(builder1);
            case 4:
                HttpRequestBuilder b1 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.f(b1);
            case 5:
                HttpRequestBuilder b2 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.e(b2);
            case 6:
                HttpRequestBuilder b3 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.n(b3);
            case 7:
                HttpRequestBuilder b4 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.v(b4);
            case 8:
                HttpRequestBuilder b5 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.q(b5);
            case 9:
                HttpRequestBuilder b6 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.d(b6);
            case 10:
                HttpRequestBuilder b7 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.y(b7);
            case 11:
                HttpRequestBuilder b8 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.g(b8);
            case 12:
                HttpRequestBuilder b9 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.i(b9);
            case 13:
                HttpRequestBuilder b10 = (HttpRequestBuilder) arg;
                return BuildersKt.g(b10);
            case 14:
                HttpRequestBuilder b11 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.u(b11);
            case 15:
                HttpRequestBuilder b12 = (HttpRequestBuilder) arg;
                return BuildersKt.f(b12);
            case 16:
                HttpRequestBuilder b13 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.j(b13);
            case 17:
                HttpRequestBuilder b14 = (HttpRequestBuilder) arg;
                return BuildersKt.h(b14);
            case 18:
                HttpRequestBuilder b15 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.o(b15);
            case 19:
                HttpRequestBuilder b16 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.h(b16);
            case 20:
                HttpRequestBuilder b17 = (HttpRequestBuilder) arg;
                return BuildersKt.p(b17);
            case 21:
                HttpRequestBuilder b18 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.s(b18);
            case 22:
                HttpRequestBuilder b19 = (HttpRequestBuilder) arg;
                return io.ktor.client.plugins.sse.BuildersKt.x(b19);
            case 23:
                // The Long is returned as given; the longValue call fails with a
                // NullPointerException on null.
                Long it = (Long) arg;
                it.longValue();
                return it;
            case 24:
                // Cases 24 and 25 do the same thing: place at 0 and return Unit.
                PlacementScope scope = (PlacementScope) arg;
                PlacementHelpers.placeAt(scope, 0);
                return unit;
            case 25: {
                PlacementScope otherScope = (PlacementScope) arg;
                PlacementHelpers.placeAt(otherScope, 0);
                return unit;
            }
            case 26: {
                CharSequence name = (CharSequence) arg;
                // Header names go in as any CharSequence.
                return CIOHeaders.c(name);
            }
            case 27: {
                List raw = (List) arg;
                // getClass throws a NullPointerException on a null list before the conversion.
                raw.getClass();
                return ComposerHelper.fromList(raw);
            }
            case 28: {
                AspectRatioFrameLayout layout = (AspectRatioFrameLayout) arg;
                // The layout is only checked for null and is otherwise unchanged.
                layout.getClass();
                return unit;
            }
            default:
                // Any index above 28 treats the argument as a captions request.
                CaptionsRequest request = (CaptionsRequest) arg;
                return CaptionsKt.configureCaptions(request);
        }
    }
}
