/** The image cache as UpdateCheckSuspendLambda's cleanup (kind 13) and size poll (kind 14) reach it. */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableLongState
import okio.Path
import okio.Path.Companion.toOkioPath
import java.io.File

class ImageCacheManager(private val context: Context) {
    private val loader get() = SingletonHolder.getInstance(context)

    /**
     * The disk cache's directory, its entries' files named after the SHA-256 hex of their keys: Coil's default
     * disk cache is "coil3_disk_cache" in the system's temporary directory, which on Android is the app's cache
     * directory. It is named from the app's own cache directory, so that it is this app's (a JVM host's temporary
     * directory is the machine's, shared by every process there).
     */
    val directory: Path get() = File(context.cacheDir, "coil3_disk_cache").toOkioPath()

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
