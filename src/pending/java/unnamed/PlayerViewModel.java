package unnamed;

import java.util.ArrayList;

public final class PlayerViewModel extends BaseViewModel implements ViewStateHolder {
    public final Animatable stateHolder;
    public ItemSource itemsFlow;
    public boolean isLoading;
    public boolean isEnabled;
    public boolean isVisible;
    public Animatable cachedState;
    public Job refreshJob;
    public Brush dispatcher;
    public float minZoom;
    public float maxZoom;
    public PlayerSettings settings;
    public final UiStateFlow uiState;

    public PlayerViewModel(boolean isEnabled, boolean isVisible, ItemSource itemsFlow, PlayerSettings settings, Brush brush) {
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.itemsFlow = itemsFlow;
        this.maxZoom = 2.0f;
        this.minZoom = 1.0f;
        this.settings = settings;
        this.dispatcher = brush;
        // isLoading still holds its default false here, so this value starts at 1.0 whatever
        // isEnabled is.
        this.stateHolder = new Animatable(new FloatValue((this.isLoading && isEnabled) ? 2.0f : 1.0f), StateDefaults.defaultConfig, null, 12);
        UiStateFlow createAbsent = ColorConstants.create(new SwitchedLambda(26, this));
        registerState(createAbsent);
        this.uiState = createAbsent;
    }

    @Override
    public final void onStart() {
        this.refreshJob = CoroutineLauncher.launch(getScope(), null, null, new LoaderLambda(this, null, 2), 3);
        // cachedState is built only on the first start. Later starts keep it even if the flags
        // have changed.
        if (this.cachedState == null) {
            PlayerSettings settings = this.settings;
            // Without explicit settings, values are resolved from the ambient density and
            // configuration.
            if (settings == null) {
                Density current = Ambient.current(this, Keys.DensityKey);
                Configuration config = Ambient.current(this, ConfigurationKeys.ConfigKey);
                settings = SettingsResolver.resolve(current.value, config);
            }

            long flags = settings.toFlags(this.isEnabled, this.isVisible, this.isLoading);
            this.cachedState = new Animatable(new PackedColor(flags), new StateConfig(ColorSpaceKind.SRGB, new ColorTransform(2, PackedColor.spaceOf(flags))), null, 12);
        }
    }

    public final void launchLoaders() {
        CoroutineLauncher.launch(getScope(), null, null, new LoaderLambda(this, null, 0), 3);
        CoroutineLauncher.launch(getScope(), null, null, new LoaderLambda(this, null, 1), 3);
    }

    @Override
    public final boolean hasPendingWork() {
        // Always false: this holder never reports pending work.
        return false;
    }

    /**
     * Clears isLoading before collecting. Returns COROUTINE_SUSPENDED so the caller suspends too,
     * and Unit once collection has finished.
     */
    public static final Object collectItems(PlayerViewModel viewModel, SuspendLambda continuation) {
        viewModel.isLoading = false;
        ArrayList items = new ArrayList();
        Object collect = viewModel.itemsFlow.open().collect(new ItemCollector(items, viewModel, 6), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
