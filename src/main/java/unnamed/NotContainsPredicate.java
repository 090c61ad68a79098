/*
 * Predicate that picks entries whose key id is absent from the map's entries; both switch branches
 * perform the same check.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NotContainsPredicate implements Function1 {
    public final /* synthetic */ int switchIndex;
    public final /* synthetic */ EntryMap map;

    public /* synthetic */ NotContainsPredicate(EntryMap entryMap, int i) {
        this.switchIndex = i;
        this.map = entryMap;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switchIndex;
        EntryMap entryMap = this.map;
        MapEntry entry = (MapEntry) obj;
        boolean contains;
        switch (i) {
            case 0:
                // Null entries throw here.
                entry.getClass();
                contains = entryMap.entries.containsKey(entry.key.id);
                break;
            default:
                entry.getClass();
                contains = entryMap.entries.containsKey(entry.key.id);
                break;
        }
        // Negated, so true means the key is not present; the result is a boxed Boolean.
        return !contains;
    }
}
