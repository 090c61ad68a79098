// Holds continuations waiting on it (Z), guarded by the lock Y.
package unnamed;

import java.util.ArrayList;

public final class z60 {
    public final Object Y = new Object();
    public final ArrayList Z = new ArrayList();
}
