// The holder ActionTask 20 stores a two-argument callback into: d is that callback, null until stored.
package unnamed;

import unnamed.slots.d93;

public final class ve1 {
    public d93 d;
}
