package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * A collection that also exposes a set view.
 */
public interface EntrySetCollection<E> extends Collection<E> {
    /**
     * Set view whose element type is not fixed by this interface.
     */
    Set keySet();
}
