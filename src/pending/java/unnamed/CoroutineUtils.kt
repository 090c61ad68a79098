package unnamed

object CoroutineUtils {
    suspend fun measureElapsed(
        timeSource: TimeSource,
        intervalMs: Long
    ): LongResult{

        val valueRef = FloatRef()
        val duration = TimeRunnable(
            timeSource,
            intervalMs,
            valueRef,
            null,
            6
        )
        // The executed step fills valueRef, so this call must come before the conversion below.
        timeSource.execute(RunPriority.Default, duration)
        val durationSeconds = timeSource.floatToLong(valueRef.value)
        return LongResult(durationSeconds)
    }

    fun newBufferedCollector(
        itemList: ScrollStateWrapper,
        scope: ScaleMode,
        pending: Boolean,
        hasParams: Boolean,
        flush:  PlaybackCallback
    ): PlayerStream {
        // The arguments pass through in the same order, with no validation here.
        return BufferedCollector(itemList,
            scope,
            pending,
            hasParams,
            flush)
    }

    val defaultSpec = DefaultSpec()

    val intFactory = IntFactory(2)

    val longFactory = LongFactory(1)
}
