// A composable lambda of a lazy list's item content (Compose's ComposableLambdaImpl, made by composableLambdaInstance),
// as the item (LazyItemScope, Composer, changed) and items (LazyItemScope, index, Composer, changed) calls take it.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public class ComposeLambda implements Function3, Function4 {
    public final ComposableLambda lambda;

    public ComposeLambda(int key, boolean tracked, Object block) {
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return lambda.invoke(scope, (Composer) composer, (Integer) changed);
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        return lambda.invoke(scope, index, (Composer) composer, (Integer) changed);
    }
}
