/*
 * Immutable holder for four int insets, compared and hashed field by field.
 */
package unnamed;

public final class InsetsValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsValues)) {
            return false;
        }
        InsetsValues other = (InsetsValues) obj;
        // Only another InsetsValues with all four sides equal counts as equal.
        return this.left == other.left && this.top == other.top && this.right == other.right && this.bottom == other.bottom;
    }

    public int hashCode() {
        // 31-based hash over left, top, right and bottom; for (1, 2, 3, 4) it is
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((this.left * 31) + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    public String toString() {
        // Prints as InsetsValues(left=1, top=2, right=3, bottom=4).
        StringBuilder sb = new StringBuilder("InsetsValues(left=").append(this.left).append(", top=").append(this.top).append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(")");
        return sb.toString();
    }
}
