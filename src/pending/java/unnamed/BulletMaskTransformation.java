package unnamed;

public final class BulletMaskTransformation implements pk9 {
    @Override
    public final n79 a(pq text) {
        char maskChar = '•';
        String maskString = String.valueOf(maskChar);
        int length = text.Y.length();
        // The output has one bullet per input character, so "abc" becomes "•••" and the length is
        // kept.
        String masked = ui8.T(length, maskString);
        pq bulletText = new pq(masked);

        return new n79(bulletText, g66.a);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // All instances are equal, which keeps the constant hashCode consistent with equals.
            return obj instanceof BulletMaskTransformation ? true : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        char maskChar = '•';
        return Character.hashCode(maskChar);
    }
}
