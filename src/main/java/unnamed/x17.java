// A Dagger provider, as the listen-together factories name it.
package unnamed;

import dagger.internal.Factory;

public interface x17<T> extends Factory<T> {
}
