package unnamed

class WaveformSampler(
    private val nodeCache: NodeCache,
    private val intervalCalculator: IntervalCalculator
) {
    /**
     * The sequence is lazy, so the chain is read only as the caller iterates.
     */
    fun sample(): Sequence<Any?> = sequence {
        val entries = nodeCache.items
        val links = entries.links
        var index = entries.head

        // Each link keeps the next index in its bits from 31 upwards; Int.MAX_VALUE ends the chain
        while (index != Int.MAX_VALUE) {
            // Shift right by 31 and keep 31 bits. For example, a link of 5L shl 31 gives a next
            // index of 5.
            val next = (links[index] shr 31 and Int.MAX_VALUE.toLong()).toInt()
            // The index is set before the yield, so the consumer sees the calculator on the
            // element it receives.
            intervalCalculator.index = index
            yield(nodeCache.items.elements[index])
            index = next
        }
    }
}
