/*
 * Immutable value holding an int edge, three floats and a long time, with field-by-field equality,
 * a matching hash and a readable toString.
 */
package unnamed;

public final class NavigationEvent {
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;
    public final float progress;

    /**
     * Parameter order is edge, progress, x, y, time, unlike the field and toString order; swapping
     * progress and touchX still compiles.
     */
    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEvent.class != obj.getClass()) {
            return false;
        }
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        if (this.touchX != navigationEvent.touchX || this.touchY != navigationEvent.touchY || this.progress != navigationEvent.progress || this.swipeEdge != navigationEvent.swipeEdge) {
            return false;
        }
        return this.frameTimeMillis == navigationEvent.frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        // Adding 0.0f turns -0.0f into 0.0f, so values that equals treats as equal (-0.0f == 0.0f)
        // also hash alike.
        return Long.hashCode(this.frameTimeMillis) + (((Float.hashCode(this.touchX + 0.0f) * 31 + Float.hashCode(this.touchY + 0.0f)) * 31 + Float.hashCode(this.progress + 0.0f)) * 31 + this.swipeEdge) * 31;
    }

    @Override
    public final String toString() {
        return "NavigationEvent(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ')';
    }
}
