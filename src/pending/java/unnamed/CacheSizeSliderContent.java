package unnamed;

import com.vivi.music.desktop.R;

import java.util.List;

/**
 * Slider content for a size limit given in megabytes. Variant 0 has an extra -1 step shown as
 * unlimited; the other variant stops at 8192. The label, callbacks and state holders are passed
 * through to SliderValueBlock.
 */
public final class CacheSizeSliderContent implements SuspendFunction2 {
    public final int variant;
    public final int currentValue;
    public final String label;
    public final SwitchedLambda onSliderChanged;
    public final IndexState onValueChanged;
    public final SliderState usageState;
    public final SliderState updateSelection;
    public final StateHolder onDone;
    public final StateHolder pendingState;
    public final StateHolder visibleState;

    public CacheSizeSliderContent(int i, String str, SwitchedLambda switchedLambda, IndexState indexState, SliderState sliderState, SliderState sliderState2, StateHolder stateHolder, StateHolder stateHolder2, StateHolder stateHolder3, int i2) {
        this.variant = i2;
        this.currentValue = i;
        this.label = str;
        this.onSliderChanged = switchedLambda;
        this.onValueChanged = indexState;
        this.usageState = sliderState;
        this.updateSelection = sliderState2;
        this.onDone = stateHolder;
        this.pendingState = stateHolder2;
        this.visibleState = stateHolder3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        MeasureConfig measureConfig = MeasureConfigs.DEFAULT;
        Alignment alignment = AlignmentDefaults.center;
        Layout layout = Layout.Default;
        EmptyMarker emptyMarker = ComposerConstants.EMPTY;
        IndexState indexState = this.onValueChanged;
        int value = this.currentValue;
        switch (i) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Whether the body runs depends on the low bits of the changed flags. When
                    // skipped, skipToGroupEnd keeps the slot table aligned.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Object objRememberedValue = composer.rememberedValue();
                        if (objRememberedValue == emptyMarker) {
                            // The slider position is an index into this list, so order matters.
                            // Here 0 is index 0 and -1 is index 8. The list is built once and then
                            // remembered.
                            objRememberedValue = ListFactory.of(new Integer[]{0, 128, 256, 512, 1024, 2048, 4096, 8192, -1});
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        List list = (List) objRememberedValue;
                        ColumnPolicy policy = ColumnLayout.policy(alignment, SpacingDefaults.Start, composer, 0);
                        int iHashCode = Long.hashCode(composer.compositeKeyHash);
                        RecomposeScope recomposeScope = composer.currentRecomposeScope();
                        Scope scope = ComposeSupport.materialize(composer, layout);
                        NodeFactory.INSTANCE.getClass();
                        composer.endDefaults();
                        // A node is created only while inserting. On recomposition the existing
                        // node is reused.
                        if (composer.inserting) {
                            composer.createNode(measureConfig);
                        } else {
                            composer.skipCurrentGroup();
                        }
                        Updater.set(UpdaterKeys.SetModifier, composer, policy);
                        Updater.set(UpdaterKeys.SetRecomposeScope, composer, recomposeScope);
                        Integer num = iHashCode;
                        Updater.set(UpdaterKeys.SetCompositeKeyHash, composer, num);
                        Updater.init(composer);
                        Updater.set(UpdaterKeys.SetMeasurePolicy, composer, scope);
                        String text;
                        // -1 shows the unlimited text, 0 shows the disable text, and any other
                        // value shows a byte size.
                        if (value != -1) {
                            if (value != 0) {
                                composer.startReplaceableGroup(1282503415);
                                composer.endReplaceableGroup(false);
                                // value * 1024 is int math, and the final 1024L widens it to long.
                                // For 8192 that is 8,388,608 and then 8,589,934,592 bytes. The int
                                // step overflows only above 2,097,151.
                                text = FormatUtils.formatBytes(value * 1024 * 1024L);
                            } else {
                                text = ResourceStrings.stringResource(composer, 1282498472, R.string.disable, composer, false);
                            }
                        } else {
                            text = ResourceStrings.stringResource(composer, 1282500874, R.string.unlimited, composer, false);
                        }
                        Text.show(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                        // indexOf gives -1 for a value not in the list, which puts the position
                        // below the 0..size-1 range. With 9 entries the range is 0..8 and 7 is
                        // passed as the step count.
                        float fIndexOf = list.indexOf(Integer.valueOf(value));
                        int size = list.size() - 2;
                        float size2 = list.size() - 1;
                        FloatRange floatRange = new FloatRange(0.0f, size2);
                        // Only the list, label and onSliderChanged are compared. A new usageState,
                        // updateSelection or holder instance alone does not rebuild the callback.
                        boolean zChanged = composer.changedInstance(list) | composer.changed(this.label) | composer.changed(this.onSliderChanged);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (zChanged || objRememberedValue2 == emptyMarker) {
                            // The trailing 0 picks the SliderValueBlock variant that matches this
                            // branch's list.
                            objRememberedValue2 = new SliderValueBlock(list, this.label, this.onSliderChanged, this.usageState, this.updateSelection, this.onDone, this.pendingState, this.visibleState, 0);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        Slider.show(fIndexOf, (Function1) objRememberedValue2, null, false, floatRange, size, null, null, null, composer, 0, 460);
                        boolean zChanged2 = composer.changed(indexState);
                        Object objRememberedValue3 = composer.rememberedValue();
                        if (zChanged2 || objRememberedValue3 == emptyMarker) {
                            objRememberedValue3 = new StateSelector(indexState, 24);
                            composer.updateRememberedValue(objRememberedValue3);
                        }
                        Button.show((Function0) objRememberedValue3, Modifiers.weight(layout, 1.0f), 0L, 0L, 1, 0.0f, null, composer, 48, 108);
                        Updater.spacer(composer, Padding.size(layout, 2.0f));
                        // For unlimited only the usage is shown. Otherwise the text reads "usage /
                        // limit", with both sides formatted as bytes.
                        Text.show(value == -1 ? FormatUtils.formatBytes(this.usageState.getLongValue()) : MathUtil.concat(FormatUtils.formatBytes(this.usageState.getLongValue()), " / ", FormatUtils.formatBytes(value * 1024 * 1024L)), null,
                                0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Theme) composer.consume(LocalTheme.KEY)).typography.color,
                                composer, 0, 0, 131070);
                        composer.endReplaceableGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Object objRememberedValue = composer.rememberedValue();
                        if (objRememberedValue == emptyMarker) {
                            // This list has no unlimited step, so 0 is the only value given its
                            // own text.
                            objRememberedValue = ListFactory.of(new Integer[]{0, 128, 256, 512, 1024, 2048, 4096, 8192});
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        List list = (List) objRememberedValue;
                        ColumnPolicy policy = ColumnLayout.policy(alignment, SpacingDefaults.Start, composer, 0);
                        int iHashCode = Long.hashCode(composer.compositeKeyHash);
                        RecomposeScope recomposeScope = composer.currentRecomposeScope();
                        Scope scope = ComposeSupport.materialize(composer, layout);
                        NodeFactory.INSTANCE.getClass();
                        composer.endDefaults();
                        if (composer.inserting) {
                            composer.createNode(measureConfig);
                        } else {
                            composer.skipCurrentGroup();
                        }
                        Updater.set(UpdaterKeys.SetModifier, composer, policy);
                        Updater.set(UpdaterKeys.SetRecomposeScope, composer, recomposeScope);
                        Integer num = iHashCode;
                        Updater.set(UpdaterKeys.SetCompositeKeyHash, composer, num);
                        Updater.init(composer);
                        Updater.set(UpdaterKeys.SetMeasurePolicy, composer, scope);
                        String text;
                        if (value == 0) {
                            text = ResourceStrings.stringResource(composer, 13828425, R.string.disable, composer, false);
                        } else {
                            composer.startReplaceableGroup(13830905);
                            composer.endReplaceableGroup(false);
                            text = FormatUtils.formatBytes(value * 1024 * 1024L);
                        }
                        Text.show(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                        float fIndexOf = list.indexOf(Integer.valueOf(value));
                        int size = list.size() - 2;
                        float size2 = list.size() - 1;
                        FloatRange floatRange = new FloatRange(0.0f, size2);
                        boolean zChanged = composer.changedInstance(list) | composer.changed(this.label) | composer.changed(this.onSliderChanged);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (zChanged || objRememberedValue2 == emptyMarker) {
                            // The trailing 1 picks the SliderValueBlock variant that matches this
                            // shorter list.
                            objRememberedValue2 = new SliderValueBlock(list, this.label, this.onSliderChanged, this.usageState, this.updateSelection, this.onDone, this.pendingState, this.visibleState, 1);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        Slider.show(fIndexOf, (Function1) objRememberedValue2, null, false, floatRange, size, null, null, null, composer, 0, 460);
                        boolean zChanged2 = composer.changed(indexState);
                        Object objRememberedValue3 = composer.rememberedValue();
                        if (zChanged2 || objRememberedValue3 == emptyMarker) {
                            objRememberedValue3 = new StateSelector(indexState, 25);
                            composer.updateRememberedValue(objRememberedValue3);
                        }
                        Button.show((Function0) objRememberedValue3, Modifiers.weight(layout, 1.0f), 0L, 0L, 1, 0.0f, null, composer, 48, 108);
                        Updater.spacer(composer, Padding.size(layout, 2.0f));
                        Text.show(MathUtil.concat(FormatUtils.formatBytes(this.usageState.getLongValue()), " / ", FormatUtils.formatBytes(value * 1024 * 1024L)), null, 0L, 0L, null, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, ((Theme) composer.consume(LocalTheme.KEY)).typography.color, composer, 0, 0, 131070);
                        composer.endReplaceableGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
