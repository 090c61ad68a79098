/*
 * Captures every argument of PlayerComposables.playerContent so that the call can be replayed
 * later as a two-argument function of a composer and a change value. The constructor stores
 * nineteen values, and invoke passes them back in constructor order along with the composer it
 * receives.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlayerContentLambda implements kotlin.jvm.functions.Function2 {
    public final int style;
    public final u05 shape;
    public final float elevation;
    public final n83 onClick;
    public final n83 onLongClick;
    public final px4 state;
    public final Long key;
    public final long durationMs;
    public final androidx.compose.ui.Modifier colors;
    public final long timeoutMs;
    public final long delayMs;
    public final float alpha;
    public final boolean visible;
    public final boolean enabled;
    public final boolean selected;
    public final boolean expanded;
    public final boolean checked;
    public final boolean loading;
    public final boolean dismissible;

    /**
     * The parameter order is the order in which playerContent receives its arguments, which
     * differs from the order the fields are declared.
     */
    public PlayerContentLambda(px4 state, Long key, long timeoutMs, boolean visible, boolean enabled, int style, u05 shape, long delayMs, boolean selected, boolean expanded, float elevation, float alpha, n83 onClick, n83 onLongClick, boolean checked, boolean loading, boolean dismissible, long durationMs, androidx.compose.ui.Modifier colors, int flags) {
        this.state = state;
        this.key = key;
        this.timeoutMs = timeoutMs;
        this.visible = visible;
        this.enabled = enabled;
        this.style = style;
        this.shape = shape;
        this.delayMs = delayMs;
        this.selected = selected;
        this.expanded = expanded;
        this.elevation = elevation;
        this.alpha = alpha;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.checked = checked;
        this.loading = loading;
        this.dismissible = dismissible;
        this.durationMs = durationMs;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) $composer;
        ((Integer) $changed).intValue();
        // The flags passed on come from updateChangedFlags(1), a fixed input, and not from the
        // caller's value.
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
        PlayerComposables.playerContent(this.state, this.key, this.timeoutMs, this.visible, this.enabled, this.style, this.shape, this.delayMs, this.selected, this.expanded, this.elevation, this.alpha, this.onClick, this.onLongClick, this.checked, this.loading, this.dismissible, this.durationMs, this.colors, $composer2, $changed2);
        // Returns dd9.a whatever playerContent does.
        return dd9.a;
    }
}
