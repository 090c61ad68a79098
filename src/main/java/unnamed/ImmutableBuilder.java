/** Mutable builder of an immutable list: collects elements, then build() makes the list. */
package unnamed;

import java.util.Collection;

public interface ImmutableBuilder {
    boolean addAll(Collection elements);

    AbstractImmutableList build();
}
