package unnamed

/** Markers of the flow operators: NULL stands for a null value in a channel, DONE for a finished upstream. */
object FlowSymbols {
    val NULL = Any()
    val DONE = Any()
}
