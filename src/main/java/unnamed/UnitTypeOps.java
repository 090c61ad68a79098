package unnamed;

/** Compares packed TextUnitType tags. */
public final class UnitTypeOps {
    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
