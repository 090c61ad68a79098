/** A Rect's center as its packed Offset, for Java (whose callers cannot name the value-class getter). */
package unnamed

import androidx.compose.ui.geometry.Rect

object RectCenter {
    @JvmStatic
    fun of(rect: Rect): Long = rect.center.packedValue
}
