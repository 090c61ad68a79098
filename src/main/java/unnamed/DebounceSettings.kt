package unnamed

/** Debounce's quiet period: a value is emitted once no newer one came for timeoutMillis. */
class DebounceSettings(val timeoutMillis: Long)
