/** What PlaybackStateLambda mode 3 picks a colour from (no file of the first commit builds them): a ColorSource says which. */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

/** Which colour mode 3 takes: the override's entry (else the default's), the lambda's own colour, or the default's entry (else the controller's colour). */
enum class ColorSource { OVERRIDE, OWN, DEFAULT }

/** A colour, packed as Compose packs it. */
class ColorEntry(@JvmField val color: Long)

/** The entry a source holds now, none while unset. */
class ColorSlot {
    @JvmField var entry: ColorEntry? = null
}

class OverrideSource {
    @JvmField val state = ColorSlot()
}

class DefaultSource {
    @JvmField val state = ColorSlot()
}

/**
 * A layer whose alpha, scale and colour may be overridden (PlaybackStateLambda mode 2 multiplies them in while it is active),
 * and the values it last wrote.
 */
class LayerController(@JvmField val overrides: LayerOverrides = LayerOverrides()) {
    var isActive: Boolean = false
    @JvmField var alpha: Float = 1f
    @JvmField var scale: Float = 1f
    @JvmField var scaleOverride: Float = 1f
    @JvmField var color: Long = TimeValue.UNSPECIFIED
    @JvmField var tracker: ScaleTracker? = null
    /** The layer's node, whose size the scale tracker reads. */
    @JvmField var source: LayoutCoordinates? = null
}
