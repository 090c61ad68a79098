/*
 * Keeps a growing collection of entries and renders them in order. render combines the composer's
 * checks with the caller's bits, hands each entry the slot, the composer and a masked value, then
 * stores a RestartLambda on the scope the composer returns. register$default builds each entry
 * from a factory, optional content and a callback.
 */
package unnamed;

import unnamed.slots.RegisteredEntry;
import unnamed.slots.RestartLambda;
import unnamed.slots.d93;
import unnamed.slots.ea3;
import unnamed.slots.g93;
import unnamed.slots.h88;
import unnamed.slots.q97;
import unnamed.slots.wl1;
import unnamed.slots.yb1;

public final class ContentRegistry {
    public final h88 entries = new h88();
    public final void render(
          wl1 slot,
          ea3 composer,
          int changed
    ) {
        int i = 0;
        composer.f0(-798501095);
        // With changed 0, g(slot) true and g(this) false give 4|0|16 = 20; both false give 2|16 =
        // 18.
        int dirty = (composer.g(slot) ? 4 : 2) | changed | (composer.g(this) ? 32 : 16);
        // For dirty 20, dirty & 19 is 16, so the second argument is true; for 18 it is false.
        if (composer.U(dirty & 1, (dirty & 19) != 18)) {
            h88 list = this.entries;
            // The count read here bounds the loop, and each entry receives dirty & 14, which is 4
            // when dirty is 20.
            int size = list.size();
            while (i < size) {
                ((g93) list.get(i)).invoke(slot, composer, dirty & 14);
                i++;
            }
        } else {
            composer.X();
        }
        q97 scope = composer.u();
        if (scope != null) {
            // The restart keeps the caller's original changed, not dirty.
            scope.d = new RestartLambda(this, slot, changed, 17);
        }
    }

     public static void register$default(ContentRegistry contentRegistry, d93 factory, yb1 content, n83 function0, int i) {
        yb1 content2 = content;
        // Only bit 8 of the mask matters here: i = 8 or 9 drops the content, and i = 0 keeps it.
        if ((i & 8) != 0) {
            content2 = null;
        }
        h88 list = contentRegistry.entries;
        RegisteredEntry entry = new RegisteredEntry(factory, contentRegistry, content2, function0);
        // render later casts every entry to g93.
        list.add(new yb1(-1789283891, true, entry));
    }

}
