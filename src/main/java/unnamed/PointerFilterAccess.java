/** Reads a pointer input filter's layout coordinates, which Compose keeps internal (public in bytecode under its module's name). */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputFilter;
import androidx.compose.ui.layout.LayoutCoordinates;

final class PointerFilterAccess {
    private PointerFilterAccess() {
    }

    static LayoutCoordinates layoutCoordinates(PointerInputFilter filter) {
        return filter.getLayoutCoordinates$ui_release();
    }
}
