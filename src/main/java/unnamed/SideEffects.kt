// ComposableLambda2 3's effect: block runs in the composition's coroutine scope, started again when key changes
// (Compose's LaunchedEffect).
@file:JvmName("SideEffects")
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

@Composable
fun launch(key: () -> Unit, block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(key, block)
}
