// The shape of a thumbnail (SheetComposables.content's shape; the library playlist page takes none).
package unnamed;

import androidx.compose.ui.graphics.Shape;

public interface ThumbnailShape extends Shape {
}
