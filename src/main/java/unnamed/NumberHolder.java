package unnamed;

import java.io.Serializable;

/** Base of the mutable boxes of one primitive value (LongHolder). */
public abstract class NumberHolder implements Serializable {
}
