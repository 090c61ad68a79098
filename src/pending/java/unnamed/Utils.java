package unnamed;

public abstract class Utils {
    public static final SpringConfig defaultBuffer;
    public static final int defaultSize;
    public static final Sizer defaultSizer;

    static {
        defaultBuffer = SpecBuilder.springDefault(0, 0, null, 7);
        defaultSizer = new Sizer(18);
        StaticInit.touch(3);
        defaultSize = 8;
    }

    public static AnchoredState rememberFlowState(AnimatedValues animatedValues, Function1 function1, AnimationSpec animationSpec, Composer composer, int n, int n2) {
        // Bit 4 of n2 means no animation spec was passed, so defaultBuffer is used.
        if ((n2 & 4) != 0) {
            animationSpec = defaultBuffer;
        }
        Density density = (Density)composer.consume(LocalValues.density);
        // A change in density or in the animation spec always rebuilds the state, whatever the
        // bits of n say.
        boolean bl = composer.changed(density);
        // the low bit groups of n tell whether each argument is already known to be changed or unchanged
        boolean bl2 = ((n & 0xE ^ 6) > 4 && composer.changed(animatedValues) || (n & 6) == 4) | bl
                | ((n & 0x70 ^ 0x30) > 32 && composer.changed(function1) || (n & 0x30) == 32) | composer.changed(animationSpec);
        Object object = composer.rememberedValue();
        // The state is kept across calls and only rebuilt when an input changed or nothing is
        // stored yet.
        if (bl2 || object == SlotMarkers.EMPTY) {
            DensityConverter converter = new DensityConverter(0, density);
            AnimatedValuesSource source = new AnimatedValuesSource(animatedValues, function1, converter, 0);
            object = new AnchoredState(source, StateDefaults.positionalThreshold, animationSpec);
            composer.updateRememberedValue(object);
        }
        return (AnchoredState)object;
    }
}
