// UpdateCheckSuspendLambda case 11's block on IO (kind 18): the write run on the database in a transaction, its
// result sent to the producer.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

class DatabaseWriteLambda(
    private val database: Any?,
    private val write: Any?,
    private val producer: ProducerScope<Any?>,
    continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        check(kind == 18) { "kind $kind" }
        val db = database as MusicDatabase
        val result = db.internalDatabase.runInTransaction<Any?> { (write as (MusicDatabase) -> Any?)(db) }
        producer.send(result)
        return Unit
    }
}
