/*
 * Lazy-list item content that draws one selectable row for items[index]. The row is a clickable,
 * padded, full-width row holding a radio indicator, checked when the item equals key, and a column
 * with a label produced by the content function. Clicking runs a remembered SelectAction built
 * from onSelect and the item. The code drives the Composer directly with changed-flag bits,
 * replace groups and reusable layout nodes, so each start call must keep its matching end.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import com.music.vivi.ui.screens.SettingsScreenKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemContent implements Function4 {
    public final List items;
    public final Function1 onSelect;
    public final Object key;
    public final Function3 content;
    /**
     * Only the bit with value 4096 reaches the content function, moved down to 8 by the shift and
     * mask before the label call.
     */
    public final int bits;

    public ListItemContent(List list, Function1 valueCallback, Object obj, Function3 composeContent, int i2) {
        this.items = list;
        this.onSelect = valueCallback;
        this.key = obj;
        this.content = composeContent;
        this.bits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int flags;
        // When the caller's flags under mask 6 are unset, the composer decides for the scope: 4
        // marks it changed, 2 marks it unchanged.
        if ((changedFlags & 6) == 0) {
            flags = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // The same is done for the index under mask 48: 32 means changed, 16 means unchanged.
        if ((changedFlags & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // The body runs unless the masked flags equal 146, the pattern for an unchanged scope and
        // index with bit 0 clear. shouldExecute makes the final choice.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            // index must lie within items; an out-of-range index throws from List.get.
            Object item = this.items.get(index);
            composer.startReplaceGroup(-1760488591);
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            Modifier emptyModifier = Modifier.Companion;
            Modifier fillModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            Function1 callback = this.onSelect;
            // The click action is rebuilt only when onSelect or the item instance has changed, or
            // when nothing is remembered yet. Otherwise the stored action is reused across
            // recompositions.
            boolean invalid = composer.changed(callback) | composer.changedInstance(item);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new SelectAction(callback, item, 4);
                composer.updateRememberedValue(remembered);
            }
            Modifier rowModifier = SettingsScreenKt.paddingOf(SettingsScreenKt.clickableOf(fillModifier, (Function0) remembered), 16.0f, 12.0f);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            // Row node: created while inserting and reused otherwise, then given its measure
            // policy, locals, key hash and modifier through the setters, in that order.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeSetters.SET_MEASURE_POLICY;
            LayoutNodes.set(setPolicy, composer, rowPolicy);
            Function2 setLocals = NodeSetters.SET_LOCALS;
            LayoutNodes.set(setLocals, composer, rowLocals);
            Integer rowHashValue = rowHash;
            Function2 setHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            LayoutNodes.set(setHash, composer, rowHashValue);
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            LayoutNodes.set(setModifier, composer, rowMaterialized);
            // Row content: indicator for the item matching the key, then a column holding the label
            SettingsScreenKt.RadioIndicator(Intrinsics.areEqual(item, this.key), composer, 0);
            // The label column is nested inside the row node, padded 16 at its start away from the
            // indicator.
            Modifier columnModifier = SettingsScreenKt.paddingStart(emptyModifier, 16.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutNodes.set(setPolicy, composer, columnPolicy);
            LayoutNodes.set(setLocals, composer, columnLocals);
            LayoutNodes.set(setHash, composer, columnHash);
            LayoutNodes.set(setModifier, composer, columnMaterialized);
            // For example, bits 4096 gives 8, while bits 512 gives 0, because 512 shifted by 9 is
            // 1 and 1 masked with 8 is 0.
            Integer labelFlags = this.bits >> 9 & 8;
            // The content function maps the item to its label; a result that is not a String fails
            // the cast.
            SettingsScreenKt.SettingText((String) this.content.invoke(item, composer, labelFlags), composer, 0);
            composer.startReplaceGroup(-44177567);
            composer.endReplaceGroup();
            // The ends close the column node, then the row node, then the item's replace group, in
            // reverse order of opening.
            composer.endNode();
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            // Skipping keeps the previously composed row in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
