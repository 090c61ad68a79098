/** A value that AnimatedValue animates: it blends toward another value, or gives null where it cannot. */
package unnamed

interface AnimationValue {
    fun blend(progress: Float, other: AnimationValue): AnimationValue?
}
