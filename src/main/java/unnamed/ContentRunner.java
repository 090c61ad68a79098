/*
 * Captures every argument of one ContentLayouts.content call so that call can be replayed. invoke
 * passes all eleven stored values, plus the Composer it receives, and returns Unit. Each replay
 * adjusts the two stored int flag sets through RecomposeScopeImplKt.updateChangedFlags. The
 * changed argument given to invoke is unboxed, so a null or non-Integer value throws, but its
 * value is never used.
 */
package unnamed;

import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRunner implements Function2 {
    public final Modifier textStyle;
    public final Long durationMillis;
    public final Function1 onAction;
    public final CalendarModel contentPadding;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final DateInputValidator motionSpec;
    public final DateInputFormat variant;
    public final Locale locale;
    public final DatePickerColors palette;
    public final FocusRequester focusHelper;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentRunner(Modifier textStyle, Long durationMillis, Function1 onAction, CalendarModel contentPadding, Function2 leadingContent, Function2 trailingContent, DateInputValidator motionSpec, DateInputFormat variant, Locale locale, DatePickerColors palette, FocusRequester focusHelper, int changedFlags, int defaultFlags) {
        super();
        this.textStyle = textStyle;
        this.durationMillis = durationMillis;
        this.onAction = onAction;
        this.contentPadding = contentPadding;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.motionSpec = motionSpec;
        this.variant = variant;
        this.locale = locale;
        this.palette = palette;
        this.focusHelper = focusHelper;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).intValue();
        // Bit 1 is forced on in the changed flags before the update: a stored changedFlags of 0
        // becomes 1, and 6 becomes 7, then the result goes through updateChangedFlags.
        int mergedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The default flags go through updateChangedFlags as stored, with no bit forced on as the
        // changed flags get.
        int mergedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        ContentLayouts.content(this.textStyle, this.durationMillis, this.onAction, this.contentPadding, this.leadingContent, this.trailingContent, this.motionSpec, this.variant, this.locale, this.palette, this.focusHelper, ((Composer)composer), mergedChanged, mergedDefaults);
        return Unit.INSTANCE;
    }
}
