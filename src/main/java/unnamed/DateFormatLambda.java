/*
 * Composes one item of a lazy list of months. From the item's scope and a month offset, it works
 * out which month to show from the stored base month. It then emits a full-width Box layout node
 * that holds a DatePickerKt.Month for that month. The other captured fields are passed straight
 * through to Month. The body is skipped when the composer's flags say neither argument needs
 * recomposing.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class DateFormatLambda implements Function4 {

    /**
     * CalendarModel that does the month arithmetic and supplies the locale passed to Month.
     */
    public final CalendarModel formatter;
    /**
     * Month shown at offset 0; positive offsets count forward from it.
     */
    public final CalendarMonth dateValue;
    public final Function1 onDateSelected;
    /**
     * Only its UTC milliseconds are used, as Month's third argument.
     */
    public final CalendarDate settings;
    /**
     * Boxed, so it can be null; it is forwarded to Month without a check.
     */
    public final Long selectedDate;
    public final DatePickerFormatter colors;
    public final SelectableDates typography;
    public final DatePickerColors shapes;

    public DateFormatLambda(CalendarModel formatter, CalendarMonth dateValue, Function1 onDateSelected, CalendarDate settings,
                            Long selectedDate, DatePickerFormatter colors, SelectableDates typography, DatePickerColors shapes) {
        this.formatter = formatter;
        this.dateValue = dateValue;
        this.onDateSelected = onDateSelected;
        this.settings = settings;
        this.selectedDate = selectedDate;
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope dateScope = (LazyItemScope) p1;
        int monthOffset = (Integer) p2;
        Composer composer = (Composer) p3;
        int changedFlags = (Integer) p4;
        // dirty starts from the caller's flags. The two checks below fill in the scope bits (0x6)
        // and the offset bits (0x30) only when the caller left them unset. They use 4 or 32 when
        // the argument changed and 2 or 16 when it did not.
        int dirty = changedFlags;
        if ((changedFlags & 0x6) == 0) {
            dirty = (composer.changed(dateScope) ? 4 : 2) | changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(monthOffset) ? 32 : 16;
        }
        // Skips only when dirty & 0x93 equals 146 (0x92). For example, with incoming flags 0 and
        // neither argument changed, dirty is 2 | 16 = 18, and 18 & 0x93 = 18, so the body still
        // runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 0x1)) {
            CalendarModel fmt = formatter;
            CalendarMonth val = dateValue;
            // Offsets of 0 or below reuse the base month, so offset 3 shows the base month plus
            // three months.
            if (monthOffset > 0) {
                val = fmt.plusMonths(val, monthOffset);
            }

            // The box fills the parent's width with top-start alignment. The key, locals and
            // modifier are read before the node starts so that they can be written into it.
            Modifier contentValue = dateScope.fillParentMaxWidth(Modifier.Companion, 1.0f);
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int key = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier mod = ComposedModifierKt.materializeModifier(composer, contentValue);

            composer.startReusableNode();

            // A node is created on first insertion. On recomposition the existing node is reused,
            // and the four setters below update it.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            LayoutNodes.set(NodeSetters.SET_LOCALS, composer, locals);
            LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, key);
            LayoutNodes.set(NodeSetters.SET_MODIFIER, composer, mod);

            DatePickerKt.Month(val, onDateSelected, settings.getUtcTimeMillis(), selectedDate, null, null,
                    colors, typography, shapes, fmt.getLocale(), composer, 0x36000);

            // Closes the node opened by startReusableNode; the two calls must stay paired around
            // the Month content.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
