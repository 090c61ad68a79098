// A Compose State under the shrunk name ActionTask's kind 15 reads its fallback value through (see NAMES.md: te8 -> State).
package unnamed;

import androidx.compose.runtime.State;

public interface te8 extends State {
}
