// Something that handles a modifier node; DispatchingThunk case 14 hands it its captured node.
package unnamed;

import androidx.compose.ui.Modifier;

public interface NodeHandler {
    void handle(Modifier.Node node);
}
