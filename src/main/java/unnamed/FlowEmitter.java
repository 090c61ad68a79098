// A flow collector whose suspend emit the continuation frames resume.
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface FlowEmitter extends FlowCollector {
}
