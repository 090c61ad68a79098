/*
 * Draws, as a Compose lambda taking a Composer and its changed flags, a column for choosing a
 * cache size in megabytes from a fixed list of steps. The column shows the current size as text,
 * then a slider whose position is the index of currentValue in the step list, a usage bar, a
 * spacer and a used-versus-limit line built from usageState. Variant 0 offers an extra -1 step
 * shown as unlimited, while any other variant offers only sizes from 0 upward. Slider moves go to
 * a remembered SliderValueBlock, which receives the list, the label, the callback and the shared
 * states.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.LongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import com.music.vivi.ui.screens.SettingsScreenKt;
import com.vivi.music.desktop.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import java.util.List;

public final class CacheSizeSliderContent implements SuspendFunction2 {
    /**
     * Selects the step list and the text rules: 0 includes the -1 unlimited step and any other
     * value does not. It is also forwarded to SliderValueBlock as its trailing argument.
     */
    public final int variant;
    /**
     * The chosen size in megabytes. A value of 0 shows the disable text; in variant 0, -1 shows
     * the unlimited text and drops the limit from the usage line.
     */
    public final int currentValue;
    public final String label;
    public final SwitchedLambda onSliderChanged;
    /**
     * Read only through a remembered StateSelector that feeds UsageBar; a new instance of this
     * state causes that selector to be rebuilt.
     */
    public final State onValueChanged;
    /**
     * Bytes currently used. It is read on each run for the usage line and is also handed to
     * SliderValueBlock.
     */
    public final LongState usageState;
    /**
     * Neither this field nor the three MutableState fields are read here; they are passed
     * unchanged to SliderValueBlock.
     */
    public final LongState updateSelection;
    public final MutableState onDone;
    public final MutableState pendingState;
    public final MutableState visibleState;

    public CacheSizeSliderContent(int i, String str, SwitchedLambda switchedLambda, State indexState, LongState sliderState, LongState sliderState2, MutableState stateHolder, MutableState stateHolder2, MutableState stateHolder3, int i2) {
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
        Function0 measureConfig = ComposeUiNode.Companion.getConstructor();
        Arrangement.Vertical alignment = Arrangement.INSTANCE.getCenter();
        Modifier layout = Modifier.Companion;
        Object emptyMarker = Composer.Companion.getEmpty();
        State indexState = this.onValueChanged;
        int value = this.currentValue;
        switch (i) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // When the lowest two bits of the changed flags are not 2, the body must run.
                    // When they are 2, the composer may skip, in which case control goes to
                    // skipToGroupEnd below.
                    int intValue = (Integer) obj2;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The step list is built once for this slot and reused across
                        // recompositions; emptyMarker means nothing has been stored yet.
                        Object objRememberedValue = composer.rememberedValue();
                        if (objRememberedValue == emptyMarker) {
                            // Nine steps in megabytes, the last of which, -1, stands for
                            // unlimited. The slider works in indexes, so the order of this list
                            // sets the slider order.
                            objRememberedValue = CollectionsKt.listOf(new Integer[]{0, 128, 256, 512, 1024, 2048, 4096, 8192, -1});
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        List list = (List) objRememberedValue;
                        // Inlined column: a measure policy with centered vertical arrangement and
                        // start alignment, followed by a node that must be closed by endNode at
                        // the end of this branch.
                        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(alignment, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                        int iHashCode = composer.getCompoundKeyHash();
                        CompositionLocalMap recomposeScope = composer.getCurrentCompositionLocalMap();
                        Modifier scope = ComposedModifierKt.materializeModifier(composer, layout);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        // A new node is created only while the composer is inserting. On
                        // recomposition the existing node is reused, and the four setters below
                        // update its measure policy, locals, key hash and modifier.
                        if (composer.getInserting()) {
                            composer.createNode(measureConfig);
                        } else {
                            composer.useNode();
                        }
                        LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                        LayoutNodes.set(NodeSetters.SET_LOCALS, composer, recomposeScope);
                        Integer num = iHashCode;
                        LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, num);
                        LayoutNodes.set(NodeSetters.SET_MODIFIER, composer, scope);
                        String text;
                        // Label choice: -1 gives the unlimited text, 0 gives the disable text and
                        // any other value shows its size in bytes. Each branch has its own replace
                        // group key, so switching branches replaces that group's slots.
                        if (value != -1) {
                            if (value != 0) {
                                composer.startReplaceGroup(1282503415);
                                composer.endReplaceGroup();
                                // Converts megabytes to bytes. For 512, 512 * 1024 is computed as
                                // an int and then multiplied by 1024L as a long, giving 536870912.
                                text = FormatUtils.formatBytes(value * 1024 * 1024L);
                            } else {
                                composer.startReplaceGroup(1282498472); text = StringResources_androidKt.stringResource(R.string.disable, composer, 0); composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(1282500874); text = StringResources_androidKt.stringResource(R.string.unlimited, composer, 0); composer.endReplaceGroup();
                        }
                        SettingsScreenKt.SettingText(text, composer, 0);
                        // The slider position is the index of value in the list, as a float: 256
                        // gives 2.0, -1 gives 8.0, and a value not in the list gives -1.0.
                        float fIndexOf = list.indexOf(Integer.valueOf(value));
                        // The range runs from 0 to size - 1 with size - 2 intermediate steps, so
                        // every whole index is a stop; nine entries give range 0..8 with 7 steps.
                        int size = list.size() - 2;
                        float size2 = list.size() - 1;
                        ClosedFloatingPointRange floatRange = RangesKt.rangeTo(0.0f, size2);
                        // The change callback is rebuilt only when the list instance, the label or
                        // onSliderChanged changes; otherwise the remembered one keeps the states
                        // it captured.
                        boolean zChanged = composer.changedInstance(list) | composer.changed(this.label) | composer.changed(this.onSliderChanged);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (zChanged || objRememberedValue2 == emptyMarker) {
                            // The trailing 0 matches this branch's variant.
                            objRememberedValue2 = new SliderValueBlock(list, this.label, this.onSliderChanged, this.usageState, this.updateSelection, this.onDone, this.pendingState, this.visibleState, 0);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        // Slider with the index as its position, the remembered callback, the
                        // float range and the step count; its remaining parameters are left null.
                        SliderKt.Slider(fIndexOf, (Function1) objRememberedValue2, null, false, floatRange, size, null, null, null, composer, 0, 460);
                        // UsageBar reads through a StateSelector over indexState, which is rebuilt
                        // only when indexState changes.
                        boolean zChanged2 = composer.changed(indexState);
                        Object objRememberedValue3 = composer.rememberedValue();
                        if (zChanged2 || objRememberedValue3 == emptyMarker) {
                            objRememberedValue3 = new StateSelector(indexState, 24);
                            composer.updateRememberedValue(objRememberedValue3);
                        }
                        CacheSizePartsKt.UsageBar((Function0) objRememberedValue3, SizeKt.fillMaxWidth(layout, 1.0f), composer, 0);
                        SpacerKt.Spacer(SettingsScreenKt.heightOf(layout, 2.0f), composer, 0);
                        // Variant 0 with -1 shows only the used bytes. Otherwise it shows used /
                        // limit: for example, usage 104857600 and value 256 give
                        // formatBytes(104857600) + " / " + formatBytes(268435456).
                        CacheSizePartsKt.StyledText(value == -1 ? FormatUtils.formatBytes(this.usageState.getLongValue()) : FormatUtils.formatBytes(this.usageState.getLongValue()) + " / " + FormatUtils.formatBytes(value * 1024 * 1024L),
                                MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall(),
                                composer, 0);
                        // Closes the node opened by startReusableNode; it must come after all
                        // children so that they attach to this column.
                        composer.endNode();
                    } else {
                        // Nothing changed and skipping is allowed, so the previous output of this
                        // group is kept.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Object objRememberedValue = composer.rememberedValue();
                        if (objRememberedValue == emptyMarker) {
                            // Eight steps from 0 to 8192 megabytes with no unlimited entry, so
                            // index 0 is disable and the slider range is 0..7 with 6 steps.
                            objRememberedValue = CollectionsKt.listOf(new Integer[]{0, 128, 256, 512, 1024, 2048, 4096, 8192});
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        List list = (List) objRememberedValue;
                        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(alignment, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                        int iHashCode = composer.getCompoundKeyHash();
                        CompositionLocalMap recomposeScope = composer.getCurrentCompositionLocalMap();
                        Modifier scope = ComposedModifierKt.materializeModifier(composer, layout);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(measureConfig);
                        } else {
                            composer.useNode();
                        }
                        LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                        LayoutNodes.set(NodeSetters.SET_LOCALS, composer, recomposeScope);
                        Integer num = iHashCode;
                        LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, num);
                        LayoutNodes.set(NodeSetters.SET_MODIFIER, composer, scope);
                        String text;
                        // Only 0 gets its own text here; every other value, including one outside
                        // the list, is shown as bytes.
                        if (value == 0) {
                            composer.startReplaceGroup(13828425); text = StringResources_androidKt.stringResource(R.string.disable, composer, 0); composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(13830905);
                            composer.endReplaceGroup();
                            text = FormatUtils.formatBytes(value * 1024 * 1024L);
                        }
                        SettingsScreenKt.SettingText(text, composer, 0);
                        float fIndexOf = list.indexOf(Integer.valueOf(value));
                        int size = list.size() - 2;
                        float size2 = list.size() - 1;
                        ClosedFloatingPointRange floatRange = RangesKt.rangeTo(0.0f, size2);
                        boolean zChanged = composer.changedInstance(list) | composer.changed(this.label) | composer.changed(this.onSliderChanged);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (zChanged || objRememberedValue2 == emptyMarker) {
                            // Takes the same inputs as the variant 0 branch, with 1 as the
                            // trailing argument.
                            objRememberedValue2 = new SliderValueBlock(list, this.label, this.onSliderChanged, this.usageState, this.updateSelection, this.onDone, this.pendingState, this.visibleState, 1);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        SliderKt.Slider(fIndexOf, (Function1) objRememberedValue2, null, false, floatRange, size, null, null, null, composer, 0, 460);
                        boolean zChanged2 = composer.changed(indexState);
                        Object objRememberedValue3 = composer.rememberedValue();
                        if (zChanged2 || objRememberedValue3 == emptyMarker) {
                            // Same selector over indexState as above, with 25 in place of 24.
                            objRememberedValue3 = new StateSelector(indexState, 25);
                            composer.updateRememberedValue(objRememberedValue3);
                        }
                        CacheSizePartsKt.UsageBar((Function0) objRememberedValue3, SizeKt.fillMaxWidth(layout, 1.0f), composer, 0);
                        SpacerKt.Spacer(SettingsScreenKt.heightOf(layout, 2.0f), composer, 0);
                        // Always shows used / limit, because this list has no unlimited step.
                        CacheSizePartsKt.StyledText(FormatUtils.formatBytes(this.usageState.getLongValue()) + " / " + FormatUtils.formatBytes(value * 1024 * 1024L),
                                MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall(), composer, 0);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
