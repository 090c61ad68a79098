// Reaches Rhino's package-private slot maps for PlayerBase's slot-map owner base (SlotMapOwner.createSlotMap's choices).
package org.mozilla.javascript;

public final class SlotMapAccess {
    public static final SlotMap EMPTY_SLOT_MAP = SlotMapOwner.EMPTY_SLOT_MAP;
    public static final SlotMap THREAD_SAFE_EMPTY_SLOT_MAP = SlotMapOwner.THREAD_SAFE_EMPTY_SLOT_MAP;

    public static SlotMap threadSafeHashSlotMap(int initialSize) {
        return new ThreadSafeHashSlotMap(initialSize);
    }

    public static SlotMap threadSafeEmbeddedSlotMap() {
        return new ThreadSafeEmbeddedSlotMap();
    }
}
