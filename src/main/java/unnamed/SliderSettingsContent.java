/*
 * Composes one of four settings panels into a ColumnScope, chosen by variant: each builds a column
 * layout node by hand with paddingOf(16) on its modifier, then shows a title, a value label and a
 * full-width Slider, all reading the shared MutableFloatState. The cases differ only in string
 * resources, label format, slider range, step count and the vw variant given as the change
 * callback. Each case remembers its callback in the composer slot so later recompositions reuse
 * one instance, and each returns Unit whether it drew or skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import com.music.vivi.ui.screens.SettingsScreenKt;
import com.vivi.music.desktop.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import java.util.Arrays;

public final class SliderSettingsContent implements Function3 {
    /**
     * Fixed at construction; 0, 1 and 2 pick their own cases and every other value takes the
     * default case.
     */
    public final int variant;
    /**
     * Read for the slider position and the value label, and passed into each vw callback.
     */
    public final MutableFloatState state;

    public SliderSettingsContent(MutableFloatState state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit;
        // Sentinel that rememberedValue returns while the slot holds nothing yet; compared by
        // identity in each case.
        Object emptyMarker = Composer.Companion.getEmpty();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
        MutableFloatState sliderState = this.state;
        unit = Unit.INSTANCE;
        int which = this.variant;
        boolean z = false;
        switch (which) {
            case 0:
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                scope.getClass();
                // The skip test looks at bits 1 and 16 of the changed flags: 16 alone (16 & 17 ==
                // 16) makes the first argument false and lets the composer skip, while 17 or 0
                // keeps it true so the body runs.
                if (composer.shouldExecute((intValue & 17) != 16 ? true : z, intValue & 1)) {
                    Alignment.Horizontal alignment = Alignment.Companion.getStart();
                    Modifier modifier = Modifier.Companion;
                    Modifier paddedModifier = SettingsScreenKt.paddingOf(modifier, 16.0f);
                    // Top arrangement with start alignment; the policy is computed on each pass
                    // and set on the node below.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 48);
                    int hashCode = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    // materializeModifier resolves composed modifiers within this composer before
                    // the node receives them.
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    // Opens a node that endNode must close after the children; a skipped pass
                    // never opens it, so it has nothing to close.
                    composer.startReusableNode();
                    // A new node is created only while the composer is inserting; otherwise the
                    // node already at this position is reused.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The four node properties are written after either branch, so a reused node
                    // also gets the current policy, locals, key hash and modifier.
                    LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    LayoutNodes.set(NodeSetters.SET_LOCALS, composer, localMap);
                    LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(hashCode));
                    LayoutNodes.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    // The title is looked up from a string resource through the composer on every
                    // pass.
                    String title = StringResources_androidKt.stringResource(R.string.swipe_sensitivity, composer, 0);
                    Typography themeLocal = MaterialTheme.INSTANCE.getTypography(composer, 0);
                    SettingsScreenKt.StyledText(title, SettingsScreenKt.paddingBottom(modifier, 16.0f), themeLocal.getHeadlineSmall(), composer, 0);
                    // The percent shown is the state times 100, rounded: 0.426 gives 43 as the
                    // format argument.
                    SettingsScreenKt.StyledText(StringResources_androidKt.stringResource(R.string.sensitivity_percentage, new Object[]{MathKt.roundToInt(sliderState.getFloatValue() * 100.0f)}, composer, 0), SettingsScreenKt.paddingBottom(modifier, 16.0f), themeLocal.getBodyLarge(), composer, 0);
                    float value = sliderState.getFloatValue();
                    // Range 0 to 1 matches the percent label, so the slider's far end reads 100.
                    ClosedFloatingPointRange range = RangesKt.rangeTo(0.0f, 1.0f);
                    Modifier fillModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
                    Object onValueChange = composer.rememberedValue();
                    // Builds the callback only on the first pass; later passes get the stored
                    // instance back, so the Slider sees the same lambda each time.
                    if (onValueChange == emptyMarker) {
                        onValueChange = new vw(sliderState, 2);
                        composer.updateRememberedValue(onValueChange);
                    }
                    // Step count 0 here, so the slider moves continuously across the range.
                    SliderKt.Slider(value, (Function1) onValueChange, fillModifier, false, range, 0, null, null, null, composer, 432, 488);
                    // Closes the node opened by startReusableNode; it must run before returning so
                    // the composer's node nesting stays balanced.
                    composer.endNode();
                    return unit;
                }
                // Skip path: leaves this group's nodes as they were and still returns Unit.
                composer.skipToGroupEnd();
                return unit;
            case 1:
                ColumnScope scope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                scope2.getClass();
                // Same skip test as case 0, written without the ternary.
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    Alignment.Horizontal alignment2 = Alignment.Companion.getStart();
                    Modifier modifier2 = Modifier.Companion;
                    Modifier paddedModifier2 = SettingsScreenKt.paddingOf(modifier2, 16.0f);
                    MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement, alignment2, composer2, 48);
                    int hashCode2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, paddedModifier2);
                    ComposeUiNode.Companion.getClass();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, composer2, measurePolicy2);
                    LayoutNodes.set(NodeSetters.SET_LOCALS, composer2, localMap2);
                    LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer2, Integer.valueOf(hashCode2));
                    LayoutNodes.set(NodeSetters.SET_MODIFIER, composer2, materialized2);
                    String title2 = StringResources_androidKt.stringResource(R.string.lyrics_text_size, composer2, 0);
                    Typography themeLocal2 = MaterialTheme.INSTANCE.getTypography(composer2, 0);
                    SettingsScreenKt.StyledText(title2, SettingsScreenKt.paddingBottom(modifier2, 16.0f), themeLocal2.getHeadlineSmall(), composer2, 0);
                    // The label rounds the raw state value, so 23.6 reads "24 sp".
                    SettingsScreenKt.StyledText(MathKt.roundToInt(sliderState.getFloatValue()) + " sp", SettingsScreenKt.paddingBottom(modifier2, 16.0f), themeLocal2.getBodyLarge(), composer2, 0);
                    float value2 = sliderState.getFloatValue();
                    ClosedFloatingPointRange range2 = RangesKt.rangeTo(16.0f, 36.0f);
                    Modifier fillModifier2 = SizeKt.fillMaxWidth(modifier2, 1.0f);
                    Object onValueChange2 = composer2.rememberedValue();
                    if (onValueChange2 == emptyMarker) {
                        // Variant 0 of vw here, where case 0 used 2; each panel gets its own
                        // callback variant.
                        onValueChange2 = new vw(sliderState, 0);
                        composer2.updateRememberedValue(onValueChange2);
                    }
                    // Steps 19 over 16 to 36 gives 21 stops one sp apart: (36 − 16) / (19 + 1) =
                    // 1.
                    SliderKt.Slider(value2, (Function1) onValueChange2, fillModifier2, false, range2, 19, null, null, null, composer2, 197040, 456);
                    composer2.endNode();
                    return unit;
                }
                composer2.skipToGroupEnd();
                return unit;
            case 2:
                ColumnScope scope3 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                scope3.getClass();
                if (composer3.shouldExecute((intValue3 & 17) != 16 ? true : z, intValue3 & 1)) {
                    Alignment.Horizontal alignment3 = Alignment.Companion.getStart();
                    Modifier modifier3 = Modifier.Companion;
                    Modifier paddedModifier3 = SettingsScreenKt.paddingOf(modifier3, 16.0f);
                    MeasurePolicy measurePolicy3 = ColumnKt.columnMeasurePolicy(arrangement, alignment3, composer3, 48);
                    int hashCode3 = composer3.getCompoundKeyHash();
                    CompositionLocalMap localMap3 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifierKt.materializeModifier(composer3, paddedModifier3);
                    ComposeUiNode.Companion.getClass();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, composer3, measurePolicy3);
                    LayoutNodes.set(NodeSetters.SET_LOCALS, composer3, localMap3);
                    LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer3, Integer.valueOf(hashCode3));
                    LayoutNodes.set(NodeSetters.SET_MODIFIER, composer3, materialized3);
                    String title3 = StringResources_androidKt.stringResource(R.string.lyrics_line_spacing, composer3, 0);
                    Typography themeLocal3 = MaterialTheme.INSTANCE.getTypography(composer3, 0);
                    SettingsScreenKt.StyledText(title3, SettingsScreenKt.paddingBottom(modifier3, 16.0f), themeLocal3.getHeadlineSmall(), composer3, 0);
                    // Formats with the default locale to one decimal, so 1.5 shows "1.5x", or
                    // "1,5x" where the locale uses a decimal comma.
                    SettingsScreenKt.StyledText(String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(sliderState.getFloatValue())}, 1)) + "x", SettingsScreenKt.paddingBottom(modifier3, 16.0f), themeLocal3.getBodyLarge(), composer3, 0);
                    float value3 = sliderState.getFloatValue();
                    ClosedFloatingPointRange range3 = RangesKt.rangeTo(1.0f, 4.0f);
                    Modifier fillModifier3 = SizeKt.fillMaxWidth(modifier3, 1.0f);
                    Object onValueChange3 = composer3.rememberedValue();
                    if (onValueChange3 == emptyMarker) {
                        // Variant 1 of vw for this panel.
                        onValueChange3 = new vw(sliderState, 1);
                        composer3.updateRememberedValue(onValueChange3);
                    }
                    // Steps 59 over 1 to 4 gives 61 stops 0.05 apart: (4 − 1) / (59 + 1) = 0.05.
                    SliderKt.Slider(value3, (Function1) onValueChange3, fillModifier3, false, range3, 59, null, null, null, composer3, 197040, 456);
                    composer3.endNode();
                    return unit;
                }
                composer3.skipToGroupEnd();
                return unit;
            // Any variant other than 0, 1 or 2 lands here.
            default:
                ColumnScope scope4 = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                scope4.getClass();
                if (composer4.shouldExecute((intValue4 & 17) != 16 ? true : z, intValue4 & 1)) {
                    Alignment.Horizontal alignment4 = Alignment.Companion.getStart();
                    Modifier modifier4 = Modifier.Companion;
                    Modifier paddedModifier4 = SettingsScreenKt.paddingOf(modifier4, 16.0f);
                    MeasurePolicy measurePolicy4 = ColumnKt.columnMeasurePolicy(arrangement, alignment4, composer4, 48);
                    int hashCode4 = composer4.getCompoundKeyHash();
                    CompositionLocalMap localMap4 = composer4.getCurrentCompositionLocalMap();
                    Modifier materialized4 = ComposedModifierKt.materializeModifier(composer4, paddedModifier4);
                    ComposeUiNode.Companion.getClass();
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, composer4, measurePolicy4);
                    LayoutNodes.set(NodeSetters.SET_LOCALS, composer4, localMap4);
                    LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer4, Integer.valueOf(hashCode4));
                    LayoutNodes.set(NodeSetters.SET_MODIFIER, composer4, materialized4);
                    String title4 = StringResources_androidKt.stringResource(R.string.scrobble_delay_percent, composer4, 0);
                    Typography themeLocal4 = MaterialTheme.INSTANCE.getTypography(composer4, 0);
                    // This panel's title uses titleMedium, where the other three use
                    // headlineSmall.
                    SettingsScreenKt.StyledText(title4, SettingsScreenKt.paddingBottom(modifier4, 16.0f), themeLocal4.getTitleMedium(), composer4, 0);
                    // Reuses the sensitivity_percentage resource for its label, so a state of 0.6
                    // passes 60 as the argument.
                    SettingsScreenKt.StyledText(StringResources_androidKt.stringResource(R.string.sensitivity_percentage, new Object[]{MathKt.roundToInt(sliderState.getFloatValue() * 100.0f)}, composer4, 0), SettingsScreenKt.paddingBottom(modifier4, 16.0f), themeLocal4.getBodyLarge(), composer4, 0);
                    float value4 = sliderState.getFloatValue();
                    // The slider cannot go below 0.3 or above 0.95, so the label ranges from 30 to
                    // 95.
                    ClosedFloatingPointRange range4 = RangesKt.rangeTo(0.3f, 0.95f);
                    Modifier fillModifier4 = SizeKt.fillMaxWidth(modifier4, 1.0f);
                    Object onValueChange4 = composer4.rememberedValue();
                    if (onValueChange4 == emptyMarker) {
                        // Variant 6 of vw, again distinct from the other panels.
                        onValueChange4 = new vw(sliderState, 6);
                        composer4.updateRememberedValue(onValueChange4);
                    }
                    // Step count 0 as in case 0, so movement within the range is continuous.
                    SliderKt.Slider(value4, (Function1) onValueChange4, fillModifier4, false, range4, 0, null, null, null, composer4, 432, 488);
                    composer4.endNode();
                    return unit;
                }
                composer4.skipToGroupEnd();
                return unit;
        }
    }
}
