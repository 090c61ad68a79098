/** The image cache as UpdateCheckSuspendLambda's cleanup (kind 13) and size poll (kind 14) reach it: Coil's disk cache of the app's image loader. */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableLongState
import okio.Path

class ImageCacheManager(private val context: Context) {
    private val loader get() = SingletonHolder.getInstance(context)

    /** The disk cache's directory; its entries' files are named after the SHA-256 hex of their keys. */
    val directory: Path get() = loader.diskCache!!.directory

    val stats = Stats()

    /** Images shown before the cleanup are loaded again from what stays on disk. */
    fun invalidate() {
        loader.memoryCache?.clear()
    }

    /** The bytes the cache's entries hold (its journal files left out, as the cleanup leaves them), as last refreshed. */
    inner class Stats {
        val lock = Any()
        var size = 0L
            private set

        fun refresh() {
            size = directory.toFile().walk().filter { it.isFile && !it.name.startsWith("journal") }.sumOf { it.length() }
        }
    }
}

/** The storage page's shown use of the image cache. */
typealias CacheSizeState = MutableLongState

fun CacheSizeState.update(size: Long) {
    longValue = size
}
