/*
 * Immutable four-field value whose equality, hash and text form combine all fields in order, like
 * a data class.
 */
package unnamed;

public final class Quadruple {
    public final Integer first;

    public final PackedColor second;

    public final PackedColor third;

    public final Marker fourth;

    public Quadruple(Integer first, PackedColor second, PackedColor third, Marker fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            boolean bl;
            if (obj instanceof Quadruple) {
                Quadruple other = (Quadruple) obj;
                // Each field's equals is called directly, so all four fields must be non-null for
                // this comparison to work.
                bl = first.equals(other.first) && second.equals(other.second) && third.equals(other.third) && fourth.equals(other.fourth);
            } else {
                bl = false;
            }
            return bl;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from first's hash times 31, then feeds it through DataClassUtils.hash
        // with second.value and then third.value, each with 31. Finally fourth's hash is added
        // without a multiplier.
        return fourth.hashCode() + DataClassUtils.hash(third.value, DataClassUtils.hash(second.value, first.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Quadruple(first=" + first + ", second=" + second + ", third=" + third + ", fourth=" + fourth + ")";
    }
}
