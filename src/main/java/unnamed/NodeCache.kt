// Insertion-ordered element store: elements, their links (previous index in bits 0-30, next in 31-61) and the head index.
package unnamed

class NodeCache(@JvmField val elements: Array<Any?>, @JvmField val links: LongArray, @JvmField val head: Int) {
    val items: NodeCache get() = this
}

/** Holds the index of the element being visited. */
class IntervalCalculator {
    var index: Int = -1
}
