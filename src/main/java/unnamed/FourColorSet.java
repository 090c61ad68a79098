/*
 * Holds four color values packed as longs. Its copy method keeps any slot that is given the
 * unspecified marker, and equality compares the four slots one by one through
 * ComposeValues.colorEquals.
 */
package unnamed;

/**
 * A set of four packed color values.
 */
public final class FourColorSet {
  public final long first;
  public final long second;
  public final long third;
  public final long fourth;

  public FourColorSet(long first, long second, long third, long fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  // 16L marks an unspecified color; such values are taken from this set
  public FourColorSet copy(long first, long second, long third, long fourth) {
    // Example: copy(16L, x, 16L, 16L) keeps first, third and fourth and replaces only second with
    // x.
    if (first == 16L) {
      first = this.first;
    }
    if (second == 16L) {
      second = this.second;
    }
    if (third == 16L) {
      third = this.third;
    }
    if (fourth == 16L) {
      fourth = this.fourth;
    }
    return new FourColorSet(first, second, third, fourth);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof FourColorSet)) return false;
    FourColorSet that = (FourColorSet) other;
    // Equality uses colorEquals for each slot, while hashCode hashes the raw long values.
    return ComposeValues.colorEquals(first, that.first)
        && ComposeValues.colorEquals(second, that.second)
        && ComposeValues.colorEquals(third, that.third)
        && ComposeValues.colorEquals(fourth, that.fourth);
  }

  @Override
  public int hashCode() {
    // Combines the four Long hashes as ((h1*31 + h2)*31 + h3)*31 + h4, and int overflow wraps.
    int hash = Long.hashCode(first) * 31;
    hash = (hash + Long.hashCode(second)) * 31;
    hash = (hash + Long.hashCode(third)) * 31;
    return Long.hashCode(fourth) + hash;
  }
}
