/*
 * Combines kj1 with Serializable and declares no members of its own.
 */
package unnamed;

import java.io.Serializable;

public interface PersistableCallback extends kj1, Serializable {
}
