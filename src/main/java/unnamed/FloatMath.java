// The switch label of an ArrayOps iteration kind (1 every, 2 filter, 3 forEach, 4 map, 5 some, 6 find, 7 findIndex, 8 findLast, 9 findLastIndex).
package unnamed;

public final class FloatMath {
    public static int arrayOpKind(int kind) {
        return kind - 1;
    }
}
