/*
 * Serves as a single Function1 whose caseIndex, fixed at construction, selects which of several
 * small callbacks invoke runs, so one class stands in for many lambdas. Each case casts its
 * argument to the type it expects, so a non-null argument of another type throws
 * ClassCastException. Most cases return Unit; cases 23, 26 and 27 and the default return a value
 * derived from the argument.
 */
package unnamed;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.obdenix.innertubex.CaptionsKt;

import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.cio.CIOHeaders;

import java.util.List;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestConfigurator implements Function1 {

    public final int caseIndex;

    public RequestConfigurator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = caseIndex;
        Unit unit = Unit.INSTANCE;
        // caseIndex picks the action. Cases 0 to 22 are the empty default request blocks of ktor's
        // websocket and sse builders: each takes an HttpRequestBuilder and leaves it as it is.
        switch (i) {
            // A null argument passes the cast, so these cases never fail on null.
            case 0:
                HttpRequestBuilder builder = (HttpRequestBuilder) arg;
                return unit;
            case 1:
                HttpRequestBuilder cfg = (HttpRequestBuilder) arg;
                return unit;
            case 2:
                HttpRequestBuilder b = (HttpRequestBuilder) arg;
                return unit;
            case 3:
                HttpRequestBuilder builder1 = (HttpRequestBuilder) arg;
                return unit;
            case 4:
                HttpRequestBuilder b1 = (HttpRequestBuilder) arg;
                return unit;
            case 5:
                HttpRequestBuilder b2 = (HttpRequestBuilder) arg;
                return unit;
            case 6:
                HttpRequestBuilder b3 = (HttpRequestBuilder) arg;
                return unit;
            case 7:
                HttpRequestBuilder b4 = (HttpRequestBuilder) arg;
                return unit;
            case 8:
                HttpRequestBuilder b5 = (HttpRequestBuilder) arg;
                return unit;
            case 9:
                HttpRequestBuilder b6 = (HttpRequestBuilder) arg;
                return unit;
            case 10:
                HttpRequestBuilder b7 = (HttpRequestBuilder) arg;
                return unit;
            case 11:
                HttpRequestBuilder b8 = (HttpRequestBuilder) arg;
                return unit;
            case 12:
                HttpRequestBuilder b9 = (HttpRequestBuilder) arg;
                return unit;
            case 13:
                HttpRequestBuilder b10 = (HttpRequestBuilder) arg;
                return unit;
            case 14:
                HttpRequestBuilder b11 = (HttpRequestBuilder) arg;
                return unit;
            case 15:
                HttpRequestBuilder b12 = (HttpRequestBuilder) arg;
                return unit;
            case 16:
                HttpRequestBuilder b13 = (HttpRequestBuilder) arg;
                return unit;
            case 17:
                HttpRequestBuilder b14 = (HttpRequestBuilder) arg;
                return unit;
            case 18:
                HttpRequestBuilder b15 = (HttpRequestBuilder) arg;
                return unit;
            case 19:
                HttpRequestBuilder b16 = (HttpRequestBuilder) arg;
                return unit;
            case 20:
                HttpRequestBuilder b17 = (HttpRequestBuilder) arg;
                return unit;
            case 21:
                HttpRequestBuilder b18 = (HttpRequestBuilder) arg;
                return unit;
            case 22:
                HttpRequestBuilder b19 = (HttpRequestBuilder) arg;
                return unit;
            case 23:
                // Returns the same Long unchanged; the longValue call unboxes it, so a null
                // argument throws NullPointerException here.
                Long it = (Long) arg;
                it.longValue();
                return it;
            case 24:
                // Cases 24 and 25 are identical: both call placeAt with the scope and 0.
                PlacementScope scope = (PlacementScope) arg;
                PlacementHelpers.placeAt(scope, 0);
                return unit;
            case 25: {
                PlacementScope otherScope = (PlacementScope) arg;
                PlacementHelpers.placeAt(otherScope, 0);
                return unit;
            }
            case 26: {
                // Turns any CharSequence, such as a StringBuilder, into a String of its current
                // characters.
                CharSequence name = (CharSequence) arg;
                return name.toString();
            }
            case 27: {
                List raw = (List) arg;
                // getClass throws NullPointerException on a null list before the conversion runs.
                raw.getClass();
                // Returns a new Compose snapshot state list holding the list's elements, so later
                // changes to it are seen by snapshot readers.
                return SnapshotStateKt.toMutableStateList(raw);
            }
            case 28: {
                AspectRatioFrameLayout layout = (AspectRatioFrameLayout) arg;
                // Only checks that the layout is non-null; a null one throws NullPointerException,
                // and nothing else changes.
                layout.getClass();
                return unit;
            }
            default:
                // Every caseIndex outside 0 to 28, negatives included, lands here and hands the
                // request to configureCaptions, returning its result.
                CaptionsRequest request = (CaptionsRequest) arg;
                return CaptionsKt.configureCaptions(request);
        }
    }
}
