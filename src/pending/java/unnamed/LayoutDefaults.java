package unnamed;

public abstract class LayoutDefaults {
    public static final PlacementPolicy defaultPlacement;
    public static final PagerLayout defaultConfig;

    static {
        defaultPlacement = new PlacementPolicy(0);
        MeasureDefaults measureDefaults = MeasureDefaults.INSTANCE;
        MeasureLambda measureLambda = new MeasureLambda(2);
        ScopeHandle scopeHandle = CoroutineScopes.scopeOf(EmptyScopeContext.INSTANCE);
        long constraints = ConstraintsHelper.create(0, 0, 0, 0, 15);
        defaultConfig = new PagerLayout(0, 0, 0, ScaleMode.Horizontal, 0, 0, 0, measureDefaults, measureLambda, scopeHandle, defaultPlacement, constraints);
    }

    /**
     * Offset of item n: n * (itemSize + spacing) - beforePadding + afterPadding - spacing, less
     * the gap left after placement, and never below 0.
     */
    public static final long getItemOffset(PagerLayout layout, int n) {
        int spacing = layout.spacing;
        long l = (long)n * (layout.itemSize + spacing);
        int beforePadding = layout.beforePadding;
        long l2 = l + -beforePadding + layout.afterPadding - spacing;
        // the viewport size is packed as width in the high and height in the low 32 bits
        int viewport = (int)(layout.orientation == ScaleMode.Horizontal ? layout.viewportSize() >> 32 : layout.viewportSize() & 4294967295L);
        // With itemSize 100, spacing 10, n 3 and no padding, 320 is reached; a viewport of 400
        // with placement 0 gives -80, which becomes 0.
        long l3 = l2 - (viewport - MathUtil.coerceIn(layout.placement.position(viewport, layout.itemSize, -beforePadding, layout.afterPadding, n - 1, n), 0, viewport));
        if (l3 < 0L) {
            return 0L;
        }
        return l3;
    }

    public static final PagedScrollState rememberScrollState(Function0 function0, Composer composer) {
        Object[] objects = new Object[0];
        StateSaver saver = PagedScrollState.SAVER;
        // The factory is rebuilt whenever function0 changes.
        boolean bl = composer.changedInt(0) | composer.changedFloat(0.0f) | composer.changed(function0);
        Object object = composer.rememberedValue();
        if (bl || object == SlotMarkers.EMPTY) {
            object = new StateFactory(15, function0);
            composer.updateRememberedValue(object);
        }
        PagedScrollState state = (PagedScrollState)SaveableHelper.rememberSaved(objects, saver, (Function0)object, composer, 0);
        // Set on every call, so even a restored state reads the latest function0.
        state.countSource.setValue(function0);
        return state;
    }
}
