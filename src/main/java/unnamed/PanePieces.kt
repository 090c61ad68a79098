/** What PaneScaffoldParentData (material3-adaptive's pane parent data, as a class of its own) stands on: a pane's preferred size, its margins and their defaults, and Dp comparison and text. */
package unnamed

import androidx.compose.ui.unit.Dp

/** A pane's preferred width or height; Unspecified lets the scaffold choose. */
class PaneDimension private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val Unspecified = PaneDimension("Unspecified")
    }
}

/** The space kept around a pane. */
interface PaneMargins

/** No margins given: the scaffold's own apply. */
object DefaultPaneMargins : PaneMargins {
    @JvmField
    val VALUE: PaneMargins = this

    override fun toString() = "PaneMargins.Unspecified"
}

/** The defaults of pane margins. */
object PaneMarginDefaults

/** Dp values given as raw floats. */
object DpValues {
    /** Dp equality: NaN (Dp.Unspecified) equals NaN. */
    @JvmStatic
    fun areEqual(first: Float, second: Float) = Dp(first) == Dp(second)

    @JvmStatic
    fun format(value: Float) = Dp(value).toString()
}
