package unnamed;

import java.util.Locale;

/**
 * Recomposition callback that calls ContentLayouts.content again with every captured argument.
 */
public final class ContentRunner implements Callback2 {
    public final UiModifier textStyle;
    public final Long durationMillis;
    public final Callback1 onAction;
    public final PaddingSpec contentPadding;
    public final ComposableBlock leadingContent;
    public final ComposableBlock trailingContent;
    public final MotionSpec motionSpec;
    public final DisplayVariant variant;
    public final Locale locale;
    public final ColorPalette palette;
    public final FocusHelper focusHelper;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentRunner(UiModifier textStyle, Long durationMillis, Callback1 onAction, PaddingSpec contentPadding, ComposableBlock leadingContent, ComposableBlock trailingContent, MotionSpec motionSpec, DisplayVariant variant, Locale locale, ColorPalette palette, FocusHelper focusHelper, int changedFlags, int defaultFlags) {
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
        // Bit 0 is forced on before merging, so changedFlags 6 becomes 7. The default flags are
        // merged as given.
        int mergedChanged = StateBase.mergeChangedFlags(this.changedFlags | 1);
        int mergedDefaults = StateBase.mergeChangedFlags(this.defaultFlags);
        ContentLayouts.content(this.textStyle, this.durationMillis, this.onAction, this.contentPadding, this.leadingContent, this.trailingContent, this.motionSpec, this.variant, this.locale, this.palette, this.focusHelper, ((UiComposer)composer), mergedChanged, mergedDefaults);
        return UnitResult.INSTANCE;
    }
}
