// A flow's collector under the name the playback and download files give it: kotlinx.coroutines' FlowCollector.
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface Collector<T> extends FlowCollector<T> {
}
