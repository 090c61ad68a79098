/** What PlaybackStateLambda mode 3 picks a colour from (no file of the first commit builds them): a ColorSource says which. */
package unnamed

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

/** The layer's colour as last written. */
class LayerController {
    @JvmField var color: Long = TimeValue.UNSPECIFIED
}
