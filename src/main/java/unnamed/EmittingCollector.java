package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/** A flow collector whose emit runs on a CollectContinuation frame. */
public interface EmittingCollector extends FlowCollector {
}
