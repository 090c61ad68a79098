/** An ordered list of registry entries, run one after another unless parallel is set. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRegistry {
    public boolean parallel = true;
    public final List<Object> entries = new ArrayList<>();

    public final void add(Object entry) {
        entries.add(entry);
    }
}

/** An entry of a registry, known by its id. */
final class RegistryEntry {
    final int id;

    RegistryEntry(int id) {
        this.id = id;
    }
}

/** The processor a DefaultRegistry puts between its two entries. */
final class DefaultProcessor {
}
