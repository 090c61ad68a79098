/*
 * Runs one side of a playlist sync. Variant 0 initializes the syncer and then joins the pair for
 * playlistId; any other variant runs a LyricsStoreTask of kind 4 for playlistId as a transaction
 * on the cached data source.
 */
package unnamed

class PlaylistSyncTask(
    val syncer: PlaylistSyncer,
    val playlistId: String,
    val variant: Int,
) {
    /** The scope that work for this sync side runs in (DispatchingThunk case 6). */
    @JvmField val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO)

    suspend fun run() {
        when (variant) {
            0 -> {
                syncer.initialize()
                // The ?. skips the join when initialize leaves client null.
                syncer.client?.joinPair(playlistId)
            }
            else -> {
                val dataSource = getCachedDataSource(syncer.context)
                dataSource.runTransaction(
                    LyricsStoreTask(4, playlistId, null),
                )
            }
        }
    }
}
