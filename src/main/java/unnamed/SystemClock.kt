/** The wall clock, read as an instant that gives its epoch milliseconds. */
package unnamed

object SystemClock {
    fun now() = Instant(System.currentTimeMillis())

    class Instant(private val epochMillis: Long) {
        fun toEpochMillis() = epochMillis
    }
}
