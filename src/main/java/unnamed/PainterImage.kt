package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/** A drawable shown as an image at its own size (PainterRenderer.render's body). */
@Composable
fun PainterImage(drawable: Drawable) {
    Image(rememberDrawablePainter(drawable), null)
}
