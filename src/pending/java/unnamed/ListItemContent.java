package unnamed;

import java.util.List;

/**
 * Renders one list row: a full-width clickable row with a selection indicator, then a column
 * holding the item's text label. The item is items.get(index), so index must be within the list.
 */
public final class ListItemContent implements Suspend4Function {
    public final List items;
    public final ValueCallback onSelect;
    public final Object key;
    public final ComposeContent content;
    public final int bits;

    public ListItemContent(List list, ValueCallback valueCallback, Object obj, ComposeContent composeContent, int i2) {
        this.items = list;
        this.onSelect = valueCallback;
        this.key = obj;
        this.content = composeContent;
        this.bits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int index = ((Number) obj2).intValue();
        UiComposer composer = (UiComposer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int flags;
        // When bits 6 of the caller's flags are clear, the scope's change state is unknown and is
        // checked here: 4 means changed, 2 means unchanged.
        if ((changedFlags & 6) == 0) {
            flags = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // Same for the index in bits 48: 32 means changed, 16 means unchanged.
        if ((changedFlags & 48) == 0) {
            flags |= composer.changedInt(index) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 146 (2 + 16 + 128): scope and index
        // unchanged, bit 128 set and bit 1 clear.
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            Object item = this.items.get(index);
            composer.startReplaceGroup(-1760488591);
            CrossAxisAlignment rowAlignment = Alignments.ROW_ALIGNMENT;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier fillModifier = SizeModifiers.fillWidth(emptyModifier, 1.0f);
            ValueCallback callback = this.onSelect;
            // The click action is rebuilt only when the callback or the item changed, or nothing
            // is remembered yet; otherwise the same instance is reused.
            boolean invalid = composer.changed(callback) | composer.changedInstance(item);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == EmptyMarker.EMPTY) {
                remembered = new SelectAction(callback, item, 4);
                composer.updateRememberedValue(remembered);
            }
            UiModifier rowModifier = PaddingModifiers.padding(ClickableModifiers.clickable(fillModifier, false, null, (ClickAction) remembered, 15), 16.0f, 12.0f);
            RowPolicy rowPolicy = RowPolicies.create(Arrangements.ROW_ARRANGEMENT, rowAlignment, composer, 48);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues rowLocals = composer.currentLocalMap();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            NodeFactory.COMPANION.getClass();
            // The node is created on first insertion and reused otherwise; its policy, locals,
            // hash and modifier are then set in this order.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_POLICY;
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, rowLocals);
            Integer rowHashValue = rowHash;
            NodeSetter setHash = NodeSetters.SET_HASH;
            NodeUpdater.set(setHash, composer, rowHashValue);
            NodeUpdater.applyPending(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            // Row content: indicator for the item matching the key, then a column holding the label
            SelectionIndicator.render(ValueChecks.areEqual(item, this.key), null, null, false, null, composer, 48);
            UiModifier columnModifier = PaddingModifiers.paddingWithMask(emptyModifier, 16.0f, 0.0f, 0.0f, 0.0f, 14);
            ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.COLUMN_ARRANGEMENT, Alignments.COLUMN_ALIGNMENT, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues columnLocals = composer.currentLocalMap();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            RuntimeHelpers.recordHash(columnHash, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            // Shifts bits down by 9 and keeps only the 8 bit: bits 0x1000 gives 8, and bits 0x200
            // gives 0.
            Integer labelFlags = this.bits >> 9 & 8;
            TextLabel.render((String) this.content.invoke(item, composer, labelFlags), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            composer.startReplaceGroup(-44177567);
            // These four closes match the starts in reverse: inner replace group, column node, row
            // node, then the group opened before the row.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            // Nothing changed, so the previously emitted row is kept as it is.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
