/*
 * Runs a fetcher bound to this scope and argument: variant 0 through CoroutineSupport.runWith, any
 * other variant by casting the context to TaskContextImpl.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.runVariantScope(variant: Int, context: TaskContext, argument: TaskArgument) {
    when (variant) {
        0 -> CoroutineSupport.runWith(context, VariantFetcher(this, argument))
        else -> (context as TaskContextImpl).runTask(VariantFetcherDirect(this, argument))
    }
}
