// A LaunchedEffect's block: a suspend function of the effect's coroutine scope.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public interface EffectBlock extends Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
}
