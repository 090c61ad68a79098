/*
 * Mutable left and top coordinates with a kind tag. recordPosition copies them from a RecyclerView
 * item's view, toOffset wraps them in a Point, and toString prints them as <left top> when kind is
 * 1. toMotionFlags maps only a few listed top values to fixed codes and returns 0 for any other.
 */
package unnamed;

import android.graphics.Point;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PositionInfo {
    public final int kind;
    public int left, top;

    public PositionInfo(int left, int top, int kind) {
        this.kind = kind;
        this.left = left;
        this.top = top;
    }

    public int toMotionFlags() {
        switch (top) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 29:
                return 12;
            case 42:
                return 16;
            default:
                return 0;
        }
    }

    public void recordPosition(RecyclerView.ViewHolder item) {
        View v = item.itemView;
        this.left = v.getLeft();
        this.top = v.getTop();
        v.getRight();
        v.getBottom();
    }

    public Point toOffset() {
        return new Point(this.left, this.top);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                // For example, left 10 and top 20 print as <10 20>; any other kind falls back to
                // Object's text.
                return new StringBuilder("<").append(this.left).append(' ').append(this.top).append('>').toString();
            default:
                return super.toString();
        }
    }

    /**
     * Leaves left and top at 0 until recordPosition or a direct assignment sets them.
     */
    public PositionInfo(int kind) {
        this.kind = kind;
    }
}
