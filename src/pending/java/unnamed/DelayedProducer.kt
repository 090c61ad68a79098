package unnamed

private suspend fun runDelayedProducer(
    block: suspend (SuspendProducer, PointerOffset) -> Unit,
    params: SuspendProducer,
    project: PointerSample,
) {
    // Wraps the sample's packed position in a PointerOffset before invoking block.
    val offset = PointerOffset(project.packedPosition)
    block(params, offset)
}
