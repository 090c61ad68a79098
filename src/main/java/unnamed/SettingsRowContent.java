/*
 * Runs js9.e again with the five values captured at construction and the composer passed to
 * invoke, acting as a Compose lambda that takes a composer and an int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SettingsRowContent extends Lambda implements Function2 {
    public final Boolean value;
    public final Modifier holder;
    public final Painter spec;
    public final String label;
    public final Function2 content;

    public SettingsRowContent(Boolean value, Modifier holder, Painter spec, String label, Function2 content, int changed) {
        super(2);
        this.value = value;
        this.holder = holder;
        this.spec = spec;
        this.label = label;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags passed to js9.e are derived from the fixed value 24577 through
        // updateChangedFlags, not from the incoming int.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        js9.e(this.value, this.holder, this.spec, this.label, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
