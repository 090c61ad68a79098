/*
 * Captures every argument of one ItemRows.itemRow call so the call can be replayed later as a
 * two-argument function of a composer and change flags; invoke re-issues the call with the stored
 * values.
 */
package unnamed;

import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RecomposeContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final Function3 content;
    public final Shape shape;
    public final Function3 trailingContent;
    /**
     * Boxed, so it can hold null; it is forwarded to itemRow as is.
     */
    public final Boolean enabled;
    public final boolean selected;
    public final ListItemColors colors;
    public final boolean expanded;
    public final long duration;
    public final float elevation;
    /**
     * Primary change flags; invoke forces bit 0 on before passing them through updateChangedFlags.
     */
    public final int changed;
    /**
     * Second set of change flags, passed through updateChangedFlags without forcing any bit.
     */
    public final int changedFlags;
    /**
     * Handed to itemRow untouched as its last argument.
     */
    public final int defaultFlags;

    public RecomposeContent(final Modifier modifier, final String title, final String subtitle, final Function3 content, final Shape shape, final Function3 trailingContent, final Boolean enabled, final boolean selected, final ListItemColors colors, final boolean expanded, final long duration, final float elevation, final int changed, final int changedFlags, final int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.shape = shape;
        this.trailingContent = trailingContent;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.expanded = expanded;
        this.duration = duration;
        this.elevation = elevation;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // composerArg must be a Compose Composer; any other type throws ClassCastException.
        final Composer composer = (Composer) composerArg;
        // OR-ing 0x1 sets bit 0 whatever changed holds, before updateChangedFlags adjusts the
        // value; e.g. changed 6 becomes 7, and 7 stays 7.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        final Modifier modifier = this.modifier;
        final String title = this.title;
        final String subtitle = this.subtitle;
        final Function3 content = this.content;
        final Shape shape = this.shape;
        final Function3 trailingContent = this.trailingContent;
        final Boolean enabled = this.enabled;
        final boolean selected = this.selected;
        final ListItemColors colors = this.colors;
        final boolean expanded = this.expanded;
        final long duration = this.duration;
        final float elevation = this.elevation;
        // The stored values go in the order they were captured, followed by the composer and the
        // three flag values.
        ItemRows.itemRow(modifier, title, subtitle, content, shape, trailingContent, enabled, selected, colors, expanded, duration, elevation, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
