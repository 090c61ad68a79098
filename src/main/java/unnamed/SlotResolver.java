/*
 * Resolves a slot into an IntProvider from settings fixed at construction. When enabled, it first
 * records the key, the incoming provider and the slot info on the owner. It then grades bits from
 * the slot info's three levels and applies them to whatever the factory builds.
 */
package unnamed;

public final class SlotResolver implements SlotProvider {

    public final boolean enabled;
    public final SlotOwner owner;
    public final SlotInfo info;
    public final Object key;
    public final ProviderFactory factory;
    public final Object extra;

    public SlotResolver(boolean enabled, SlotOwner owner, Object key, SlotInfo info, ProviderFactory factory, Object extra) {
        this.enabled = enabled;
        this.owner = owner;
        this.key = key;
        this.info = info;
        this.factory = factory;
        this.extra = extra;
    }

    @Override
    public final IntProvider resolve(Object value, int index, IntProvider current, SlotContext context, SlotParent playerBase) {
        int gradedBits;
        IntProvider nextProvider;
        SlotOwner slotOwner = owner;
        SlotInfo slotInfo = this.info;
        boolean shouldRecord = enabled;
        if (shouldRecord) {
            slotOwner.record(key, current, slotInfo);
        }
        // With no current provider, a fresh one for value and index is made and grading starts
        // from 7; otherwise grading starts from the current provider's bits.
        if (current == null) {
            IntProvider created = new IntProvider(value, index, 0);
            gradedBits = SlotOwner.gradeBits(7, slotInfo.primary, slotInfo.secondary, slotInfo.tertiary);
            nextProvider = created;
        } else {
            int currentBits = current.bits;
            nextProvider = current;
            gradedBits = SlotOwner.gradeBits(currentBits, slotInfo.primary, slotInfo.secondary, slotInfo.tertiary);
        }
        // The factory gets both the original current, which may be null, and the provider chosen
        // above.
        IntProvider result = factory.create(slotOwner, slotInfo, extra, current, context, nextProvider);
        result.applyBits(gradedBits);
        return result;
    }
}
