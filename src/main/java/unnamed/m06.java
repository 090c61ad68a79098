// The outlined throw that InnerTubeConfigurator 20 calls for a non-null argument (its branch then gives null, the shape a
// call to a Nothing-typed member leaves, as Failures.noBranch): Kotlin's KotlinNothingValueException.
package unnamed;

import kotlin.KotlinNothingValueException;

public final class m06 {
    public static void e() {
        throw new KotlinNothingValueException();
    }
}
