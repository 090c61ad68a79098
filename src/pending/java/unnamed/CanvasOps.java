package unnamed;

import java.util.List;

/**
 * Drawing and transform operations. Rectangles use left, top, right, bottom order.
 */
public interface CanvasOps {
    static void q(CanvasOps canvas, aa7 rect) {
        // Passes the rect fields a, b, c and d as left, top, right and bottom, always with clip op
        // 1.
        canvas.n(rect.a, rect.b, rect.c, rect.d, 1);
    }

    void a(xk path, s69 paint);

    void b(float x, float y);

    void c(float degrees);

    void d(float left, float top, float right, float bottom, float startAngle, float sweepAngle, s69 paint);

    void e(float left, float top, float right, float bottom, float startAngle, float sweepAngle, s69 paint);

    void f(float left, float top, float right, float bottom, s69 paint);

    void g(aa7 rect, s69 paint);

    void h();

    void i();

    void j(float[] matrix);

    void k(xk path);

    void l(List points, s69 paint);

    void m(float radius, long center, s69 paint);

    void n(float left, float top, float right, float bottom, int clipOp);

    void o(float x, float y);

    void p();

    void r(ek image, long srcOffset, long srcSize, long dstOffset, s69 paint);

    void s(long start, long end, s69 paint);

    void t();

    void u(ek image, s69 paint);
}
