// Compares packed TextUnitType tags.
package unnamed;

public final class UnitTypeOps {
    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
