// The composer's empty remembered slot (Composer.Companion.Empty), as the home content compares it.
package unnamed;

import androidx.compose.runtime.Composer;

public final class RememberSlot {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private RememberSlot() {
    }
}
