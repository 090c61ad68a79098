/** Collection.toArray and the mutable-map cast as Kotlin's collections do them. */
package unnamed;

import java.util.Collection;
import java.util.Map;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.TypeIntrinsics;

public final class Log2 {
    private Log2() {
    }

    public static Object[] copyToArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] copyToTypedArray(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }

    /** The map as a Kotlin MutableMap (a ClassCastException for a read-only Kotlin map). */
    public static Map asMutableMap(Object map) {
        return TypeIntrinsics.asMutableMap(map);
    }

    /** Runs a queued step with its message. */
    public static void w(RunnableStep step, StepMessage info) {
        step.run(info);
    }

    /** material3's clickable Card with its content (its elevation and interaction source the defaults). */
    public static void IconButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.CardColors colors, androidx.compose.foundation.BorderStroke border, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.material3.CardKt.Card(onClick, modifier, enabled, shape, colors, null, border, null, content, composer, changed & 14, (1 << 5) | (1 << 7));
    }

    /** material3's Card with its content. */
    public static void Text(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.CardColors colors, androidx.compose.material3.CardElevation elevation, androidx.compose.foundation.BorderStroke border, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.CardKt.Card(modifier, shape, colors, elevation, border, content, composer, changed, defaults);
    }

    /** An AnimatedContent transform: the enter transition together with the exit one (togetherWith). */
    public static ContentTransform combine(EnterTransition enter, ExitTransition exit) {
        return AnimatedContentKt.togetherWith(enter, exit);
    }
}
