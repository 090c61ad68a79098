/*
 * Stores script object slots for an owner in one of two layouts chosen at construction. The
 * single-slot layout cannot grow in place: put, compute and a mismatching computeIfAbsent build an
 * EntryList, install it on the owner with setMap, copy the held slot into it and delegate, so
 * afterwards callers must use the owner's new map. Building from an EntryList copies each slot
 * into a map layout and then adds one more slot.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import org.mozilla.javascript.CompoundOperationMap;
import org.mozilla.javascript.Slot;
import org.mozilla.javascript.SlotMap;
import org.mozilla.javascript.SlotMapAccess;
import org.mozilla.javascript.SlotMapOwner;

// Kind 0 keeps entries in a LinkedHashMap keyed by the entry key (or its hash as a string); kind 1 holds a single entry.
public class ValueMap implements EntryStore {
    public final int kind;
    public final Serializable storage;

    /**
     * n is the initial capacity of the backing map.
     */
    public ValueMap(int n) {
        this.kind = 0;
        this.storage = new LinkedHashMap<Object, Slot>(n);
    }

    public ValueMap() {
        this.kind = 0;
        this.storage = new LinkedHashMap<Object, Slot>();
    }

    /**
     * Single-slot layout: size is always 1 and isEmpty is always false.
     */
    public ValueMap(Slot entry) {
        this.kind = 1;
        this.storage = entry;
    }

    public ValueMap(EntryList entryList, Slot entry) {
        this.kind = 0;
        // Capacity is count + 1 so that the copied slots plus the extra one fit.
        this.storage = new LinkedHashMap<Object, Slot>(entryList.count() + 1);
        Iterator iterator = entryList.iterator();
        while (((EntryIterator)iterator).hasNext()) {
            Slot next = (Slot)((EntryIterator)iterator).next();
            // A null owner is fine here because the map layout never reads the owner.
            this.put(null, SlotMapAccess.copy(next));
        }
        this.put(null, entry);
    }

    @Override
    public void put(SlotMapOwner playerBase, Slot entry) {
        int n = this.kind;
        Serializable serializable = this.storage;
        switch (n) {
            default: {
                // The held slot goes into the new list first and the new slot second, and the
                // owner then points at the list.
                if (playerBase != null) {
                    EntryList entryList;
                    SlotMapAccess.setMap(playerBase, entryList = new EntryList());
                    entryList.put(playerBase, (Slot)serializable);
                    entryList.put(playerBase, entry);
                    return;
                }
                // Without an owner, StoreErrors.missingOwner is called and nothing is stored here.
                StoreErrors.missingOwner();
                return;
            }
            case 0: 
        }
        // Example: a slot named "x" is stored under "x", and an unnamed slot with hash 42 is
        // stored under "42".
        Object key = SlotMapAccess.name(entry);
        if (key == null) {
            key = String.valueOf(SlotMapAccess.hash(entry));
        }
        ((LinkedHashMap)serializable).put(key, entry);
    }

    @Override
    public Slot get(int n, Object object) {
        int n2 = this.kind;
        Serializable serializable = this.storage;
        switch (n2) {
            default: {
                Slot entry = (Slot)serializable;
                // A match needs both an equal hash and an equal name; the hash compared is the
                // key's hashCode when a key is given, otherwise n. Example: get(7, null) returns a
                // slot with hash 7 and no name.
                return (object != null ? object.hashCode() : n) != SlotMapAccess.hash(entry) || !Objects.equals(SlotMapAccess.name(entry), object) ? null : entry;
            }
            case 0: 
        }
        Object key = object;
        if (key == null) {
            // The key is built the same way as in put, so a lookup by index finds slots stored by
            // hash.
            key = String.valueOf(n);
        }
        return (Slot)((LinkedHashMap)serializable).get(key);
    }

    @Override
    public Slot compute(int n, CompoundOperationMap context, SlotMap.SlotComputer source, SlotMapOwner playerBase, Object object) {
        int n2 = this.kind;
        Serializable serializable = this.storage;
        switch (n2) {
            default: {
                EntryList entryList;
                SlotMapAccess.setMap(playerBase, entryList = new EntryList());
                entryList.put(playerBase, (Slot)serializable);
                // The compute runs on the new list, which the owner now holds.
                return entryList.compute(n, context, source, playerBase, object);
            }
            case 0: 
        }
        Object key = object;
        if (key == null) {
            key = String.valueOf(n);
        }
        // Per LinkedHashMap.compute, a null result from ComputeEntryFunction removes the key.
        return (Slot)((LinkedHashMap)serializable).compute(key, new ComputeEntryFunction(n, context, source, playerBase, object));
    }

    @Override
    public Slot computeIfAbsent(SlotMapOwner handle, Object object, int n) {
        int n2 = this.kind;
        Serializable serializable = this.storage;
        switch (n2) {
            default: {
                Slot entry = (Slot)serializable;
                // A mismatch creates a fresh slot with flags 0 and puts it, which moves the owner
                // to a list holding both slots; the new slot is returned.
                if ((object != null ? object.hashCode() : n) != SlotMapAccess.hash(entry) || !Objects.equals(SlotMapAccess.name(entry), object)) {
                    entry = SlotMapAccess.newSlot(object, n, 0);
                    this.put(handle, entry);
                }
                return entry;
            }
            case 0: 
        }
        Object key = object;
        if (key == null) {
            key = String.valueOf(n);
        }
        // CreateEntryFunction runs only when the key is absent; an existing slot is returned
        // unchanged.
        return (Slot)((LinkedHashMap)serializable).computeIfAbsent(key, new CreateEntryFunction(n, object));
    }

    @Override
    public final Iterator iterator() {
        int n = this.kind;
        Serializable serializable = this.storage;
        switch (n) {
            default: {
                // EntryIterator variant 1 yields the single held slot.
                EntryIterator entryIterator = new EntryIterator(1);
                entryIterator.entry = (Slot)serializable;
                return entryIterator;
            }
            case 0: 
        }
        // Values come back in insertion order, which the LinkedHashMap keeps.
        return ((LinkedHashMap)serializable).values().iterator();
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            default: {
                return false;
            }
            case 0: 
        }
        return ((LinkedHashMap)this.storage).isEmpty();
    }

    @Override
    public int size() {
        switch (this.kind) {
            default: {
                return 1;
            }
            case 0: 
        }
        return ((LinkedHashMap)this.storage).size();
    }
}
