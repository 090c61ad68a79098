// f: a field index the descriptor does not have.
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class ug0 {
    public static void f(int index) {
        throw new UnknownFieldException(index);
    }
}
