package unnamed;

/**
 * Re-runs ItemRows.itemRow with the arguments captured at construction.
 */
public final class RecomposeContent implements TwoArgFunction {
    public final ModifierChain modifier;
    public final String title;
    public final String subtitle;
    public final ThreeArgFunction content;
    public final ShapeSpec shape;
    public final ThreeArgFunction trailingContent;
    public final Boolean enabled;
    public final boolean selected;
    public final ItemColors colors;
    public final boolean expanded;
    public final long duration;
    public final float elevation;
    public final int changed;
    public final int changedFlags;
    public final int defaultFlags;

    public RecomposeContent(final ModifierChain modifier, final String title, final String subtitle, final ThreeArgFunction content, final ShapeSpec shape, final ThreeArgFunction trailingContent, final Boolean enabled, final boolean selected, final ItemColors colors, final boolean expanded, final long duration, final float elevation, final int changed, final int changedFlags, final int defaultFlags) {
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
        final UiComposer composer = (UiComposer) composerArg;
        // Bit 0 is forced on before conversion, so changed 0x6 becomes 0x7. changedFlags is
        // converted without it.
        final int updateChangedFlags = ComposeFlags.updateChangedFlags(this.changed | 0x1);
        final int updateChangedFlags2 = ComposeFlags.updateChangedFlags(this.changedFlags);
        final ModifierChain modifier = this.modifier;
        final String title = this.title;
        final String subtitle = this.subtitle;
        final ThreeArgFunction content = this.content;
        final ShapeSpec shape = this.shape;
        final ThreeArgFunction trailingContent = this.trailingContent;
        final Boolean enabled = this.enabled;
        final boolean selected = this.selected;
        final ItemColors colors = this.colors;
        final boolean expanded = this.expanded;
        final long duration = this.duration;
        final float elevation = this.elevation;
        // defaultFlags is passed through unchanged, so the same parameters keep their defaults on
        // every re-run.
        ItemRows.itemRow(modifier, title, subtitle, content, shape, trailingContent, enabled, selected, colors, expanded, duration, elevation, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
        return UnitResult.INSTANCE;
    }
}
