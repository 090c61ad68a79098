// Marks a branch the Rhino pieces never reach.
package unnamed;

import org.mozilla.javascript.Kit;

public final class Invariants {
    public static void unreachable() {
        throw Kit.codeBug();
    }
}
