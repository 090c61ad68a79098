/** What runVariantScope hands each variant to: a task context and the fetchers that give a scope's task its argument. */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface TaskContext

class TaskArgument

/** The context that runs a fetcher itself. */
open class TaskContextImpl : TaskContext {
    fun runTask(fetcher: () -> TaskArgument): TaskArgument = fetcher()
}

/** Runs a fetcher for any task context. */
fun CoroutineSupport.runWith(@Suppress("UNUSED_PARAMETER") context: TaskContext, fetcher: () -> TaskArgument): TaskArgument = fetcher()

class VariantFetcher(@JvmField val scope: CoroutineScope, @JvmField val argument: TaskArgument) : () -> TaskArgument {
    override fun invoke() = argument
}

class VariantFetcherDirect(@JvmField val scope: CoroutineScope, @JvmField val argument: TaskArgument) : () -> TaskArgument {
    override fun invoke() = argument
}
