package unnamed

/** Reports progress as two counts; its onProgress runs on a ContinuationResult frame. */
interface ProgressSource {
    suspend fun onProgress(first: Long, second: Long)
}
