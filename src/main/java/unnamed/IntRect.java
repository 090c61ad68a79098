/*
 * Immutable integer rectangle given by its left, top, right and bottom edges. Width and height are
 * derived by subtraction, and helpers pack two ints into one long with the first value in the high
 * 32 bits.
 */
package unnamed;

public final class IntRect {
    public static final IntRect EMPTY = new IntRect(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntRect(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    /**
     * Bit 1, 2, 4 or 8 of the last argument keeps the rect's own left, top, right or bottom
     * instead of the passed value. Mask 12 takes left and top from the arguments and keeps right
     * and bottom.
     */
    public static IntRect copyWith(IntRect intRect, int i, int i2, int i3, int i4, int i5) {
        int i6;
        int i7;
        int i8;
        if ((i5 & 1) != 0) {
            i = intRect.left;
        }
        if ((i5 & 2) != 0) {
            i2 = intRect.top;
        }
        if ((i5 & 4) != 0) {
            i6 = intRect.right;
            i7 = i6;
        } else {
            i7 = i3;
        }
        if ((i5 & 8) != 0) {
            i6 = intRect.bottom;
            i8 = i6;
        } else {
            i8 = i4;
        }
        // Throws on a null rect even when the mask is 0.
        intRect.getClass();
        return new IntRect(i, i2, i7, i8);
    }

    public final long centerPoint() {
        // The centre uses integer halving, which truncates toward zero: left 10 and right 15 give
        // width 5, half 2, x 12.
        return ((height() / 2) + this.top) & 4294967295L | ((long) ((width() / 2) + this.left) << 32);
    }

    public final int height() {
        return this.bottom - this.top;
    }

    public final long sizePacked() {
        // Masking the low half stops a negative height from sign-extending over the width bits.
        return ((long) width() << 32) | height() & 4294967295L;
    }

    public final long topLeftPacked() {
        return ((long) this.left << 32) | this.top & 4294967295L;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntRect)) {
            return false;
        }
        IntRect intRect = (IntRect) obj;
        if (this.left != intRect.left) {
            return false;
        }
        if (this.top != intRect.top) {
            return false;
        }
        if (this.right != intRect.right) {
            return false;
        }
        return this.bottom == intRect.bottom;
    }

    public final int width() {
        return this.right - this.left;
    }

    public int hashCode() {
        return ((Integer.hashCode(this.left) * 31 + Integer.hashCode(this.top)) * 31 + Integer.hashCode(this.right)) * 31 + Integer.hashCode(this.bottom);
    }

    public String toString() {
        final StringBuilder appendable = new StringBuilder("IntRect.fromLTRB(").append(this.left).append(", ").append(this.top).append(", ");
        appendable.append(this.right);
        appendable.append(", ");
        appendable.append(this.bottom);
        appendable.append(")");
        return appendable.toString();
    }

}
