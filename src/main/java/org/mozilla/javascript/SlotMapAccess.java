// Bridge to Rhino's package-private slot members: for ValueMap a slot's key, hash and copy, a new slot and an owner's map;
// for PlayerBase's slot-map owner base the maps SlotMapOwner.createSlotMap chooses from.
package org.mozilla.javascript;

public final class SlotMapAccess {
    public static final SlotMap EMPTY_SLOT_MAP = SlotMapOwner.EMPTY_SLOT_MAP;
    public static final SlotMap THREAD_SAFE_EMPTY_SLOT_MAP = SlotMapOwner.THREAD_SAFE_EMPTY_SLOT_MAP;

    private SlotMapAccess() {
    }

    public static Object name(Slot slot) {
        return slot.name;
    }

    public static int hash(Slot slot) {
        return slot.indexOrHash;
    }

    public static Slot copy(Slot slot) {
        return slot.copySlot();
    }

    public static Slot newSlot(Object name, int indexOrHash, int attributes) {
        return new Slot(name, indexOrHash, attributes);
    }

    public static SlotMap getMap(SlotMapOwner owner) {
        return owner.getMap();
    }

    public static void setMap(SlotMapOwner owner, SlotMap map) {
        owner.setMap(map);
    }

    public static SlotMap threadSafeHashSlotMap(int initialSize) {
        return new ThreadSafeHashSlotMap(initialSize);
    }

    public static SlotMap threadSafeEmbeddedSlotMap() {
        return new ThreadSafeEmbeddedSlotMap();
    }
}
