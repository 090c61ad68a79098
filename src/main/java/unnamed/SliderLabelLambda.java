/*
 * Composable body that emits a Column holding a label and a Slider bound to value and
 * onValueChange, with tag picking one of three variants. Tag 0 shows a description string, an
 * 8-unit spacer and a slider over 2 to 24; tag 1 shows a plural seconds label and a slider over 1
 * to 15; any other tag shows the rounded value and a slider over 1 to 100. The lambda keeps no
 * state of its own: the slider reports moves through onValueChange, and the caller must rebuild it
 * with the new value for the thumb to follow.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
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
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class SliderLabelLambda implements Function2 {
    /**
     * 0 and 1 select the first two variants; every other value selects the last.
     */
    public final int tag;
    /**
     * Current slider position, also used to build the tag 1 and default labels.
     */
    public final float value;
    /**
     * Receives each new slider value; the caller owns the state.
     */
    public final Function1 onValueChange;

    public SliderLabelLambda(float value, Function1 onValueChange, int tag) {
        this.tag = tag;
        this.value = value;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.tag;
        Unit unit = Unit.INSTANCE;
        // Node constructor, top arrangement and the plain modifier are shared by all three
        // branches.
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Modifier modifier = Modifier.Companion;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // (intValue & 3) != 2 tells the composer whether inputs may have changed; when
                // shouldExecute returns false, skipToGroupEnd keeps the group's earlier output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
                    int hashCode = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    // A reusable node is inserted on first composition and reused on
                    // recomposition; the four setters then update its measure policy, locals, key
                    // hash and modifier before any child is emitted.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    LayoutNodes.set(NodeSetters.SET_LOCALS, composer, locals);
                    Integer integer = hashCode;
                    LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, integer);
                    LayoutNodes.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    SettingsScreenKt.SettingText(StringResources_androidKt.stringResource(R.string.player_thumbnail_shadow_depth_desc, composer, 0), composer, 0);
                    // Spacer of height 8 between the description and the slider.
                    SpacerKt.Spacer(SettingsScreenKt.heightOf(modifier, 8.0F), composer, 0);
                    ClosedFloatingPointRange bounds = RangesKt.rangeTo(2.0F, 24.0F);
                    // The sixth argument is the step count: 10 steps split 2 to 24 into 11
                    // intervals, so the thumb stops on the even values 2, 4, up to 24.
                    SliderKt.Slider(this.value, this.onValueChange, null, false, bounds, 10, null, null, null,
                            composer, 196608, 460);
                    // endNode closes the column after its children, pairing with startReusableNode
                    // above.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
                    int hashCode = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    LayoutNodes.set(NodeSetters.SET_LOCALS, composer, locals);
                    Integer integer = hashCode;
                    LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, integer);
                    LayoutNodes.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    Object[] formatArgs = new Object[1];
                    float f = this.value;
                    // The label truncates: a value of 7.9 reads as 7 seconds.
                    int seconds = (int) f;
                    formatArgs[0] = seconds;
                    // The same count both selects the plural form and fills its placeholder.
                    SettingsScreenKt.SettingText(StringResources_androidKt.pluralStringResource(R.plurals.seconds, seconds, formatArgs, composer, 0), composer, 0);
                    ClosedFloatingPointRange bounds = RangesKt.rangeTo(1.0F, 15.0F);
                    SliderKt.Slider(f, this.onValueChange, null, false, bounds, 14, null, null, null, composer,
                            196608, 460);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
                    int hashCode = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    LayoutNodes.set(NodeSetters.SET_LOCALS, composer, locals);
                    Integer integer = hashCode;
                    LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, integer);
                    LayoutNodes.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    float f = this.value;
                    // Rounded, so 7.5 shows as 8 and 7.4 as 7.
                    SettingsScreenKt.SettingText(String.valueOf(MathKt.roundToInt(f)), composer, 0);
                    ClosedFloatingPointRange bounds = RangesKt.rangeTo(1.0F, 100.0F);
                    // A step count of 0 makes this slider continuous over 1 to 100.
                    SliderKt.Slider(f, this.onValueChange, null, false, bounds, 0, null, null, null, composer, 0,
                            492);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
