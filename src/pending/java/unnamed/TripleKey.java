package unnamed;

public final class TripleKey {
    public final Brush first;
    public final Brush second;
    public final Brush third;

    public TripleKey(Brush first, Brush second, Brush third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof TripleKey)) return false;
        TripleKey other = (TripleKey) obj;
        return NullSafeEquality.areEqual(this.first, other.first) && 
               NullSafeEquality.areEqual(this.second, other.second) && 
               NullSafeEquality.areEqual(this.third, other.third);
    }

    @Override
    public final int hashCode() {
        // Computed as (first·31 + second)·31 + third. Hashing calls hashCode on all three fields,
        // so none may be null here, although equals compares them null-safely.
        return this.third.hashCode() + ((this.second.hashCode() + (this.first.hashCode() * 31)) * 31);
    }
}
