package unnamed;

/** Stands for a missing value where null cannot be compared or hashed. */
public enum NullMarker {
    NULL
}
