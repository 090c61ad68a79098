// Lazy-list items that take nothing: the Listen Together header (kind 0) and its connected note (kind 1).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.music.vivi.ui.screens.ListenTogetherScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SharedContent implements Function3<Object, Composer, Integer, Unit> {
    public static final Object headerItem = ComposableLambdaKt.composableLambdaInstance(-1617392104, false, new SharedContent(0));
    public static final Object connectedItem = ComposableLambdaKt.composableLambdaInstance(-1617392105, false, new SharedContent(1));

    public final int kind;

    public SharedContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object itemScope, Composer composer, Integer changed) {
        if (kind == 0) ListenTogetherScreenKt.ListenTogetherHeader(composer, 0);
        else ListenTogetherScreenKt.ListenTogetherConnected(composer, 0);
        return Unit.INSTANCE;
    }
}
