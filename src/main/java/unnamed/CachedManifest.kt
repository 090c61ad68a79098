/** The canvas artwork feed as last fetched, with the time (ms) until which it is reused. */
package unnamed

import com.music.vivi.vivimusiccanvas.ViviMusicCanvasManifest

data class CachedManifest(val manifest: ViviMusicCanvasManifest, val expiresAt: Long)
