/** The player page's background that PlaylistSyncCoroutine's runTransform colours: its style, chosen on the appearance page, and the artwork's colours. */
package unnamed

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.palette.graphics.Palette
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap

enum class PlayerBackgroundStyle { DEFAULT, GRADIENT, GLOW_ANIMATED }

/** The style's name in the settings store. */
val PlayerBackgroundStyleKey = stringPreferencesKey("playerBackgroundStyle")

/** The artwork's colours, read at [size] px by Palette: the glow's are its vibrant swatches, the gradient's its dominant and dark ones. */
suspend fun artworkColors(context: Context, url: String, style: PlayerBackgroundStyle, size: Int): List<Any> {
    val request = ImageRequest.Builder(context).data(url).size(size).allowHardware(false).build()
    val bitmap = SingletonImageLoader.get(context).execute(request).image?.toBitmap() ?: return emptyList()
    val palette = Palette.from(bitmap).generate()
    val swatches = if (style == PlayerBackgroundStyle.GLOW_ANIMATED) listOf(palette.vibrantSwatch, palette.lightVibrantSwatch, palette.darkVibrantSwatch)
        else listOf(palette.dominantSwatch, palette.darkMutedSwatch, palette.darkVibrantSwatch)
    return swatches.mapNotNull { swatch -> swatch?.let { Color(it.rgb) } }.distinct()
}
