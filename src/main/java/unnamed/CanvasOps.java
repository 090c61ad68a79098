/*
 * Declares drawing operations that take Compose Path, Paint, Rect and ImageBitmap arguments along
 * with float coordinates, angles, long values and a matrix array. Only the static helper q has a
 * body, and it forwards to n.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.Path;

import java.util.List;

public interface CanvasOps {
    /**
     * Lets a caller holding a Compose Rect reach n without unpacking the edges itself. The rect is
     * not checked, so an empty or inverted one is passed on as it is.
     */
    static void q(CanvasOps canvas, Rect rect) {
        // Passes the rect's left, top, right and bottom, always with clip op
        // 1.
        canvas.n(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(), 1);
    }

    void a(Path path, Paint paint);

    void b(float x, float y);

    void c(float degrees);

    void d(float left, float top, float right, float bottom, float startAngle, float sweepAngle, Paint paint);

    void e(float left, float top, float right, float bottom, float startAngle, float sweepAngle, Paint paint);

    void f(float left, float top, float right, float bottom, Paint paint);

    void g(Rect rect, Paint paint);

    void h();

    void i();

    void j(float[] matrix);

    void k(Path path);

    void l(List points, Paint paint);

    void m(float radius, long center, Paint paint);

    void n(float left, float top, float right, float bottom, int clipOp);

    void o(float x, float y);

    void p();

    void r(ImageBitmap image, long srcOffset, long srcSize, long dstOffset, Paint paint);

    void s(long start, long end, Paint paint);

    void t();

    void u(ImageBitmap image, Paint paint);
}
