/*
 * Supplies two composable content lambdas behind one Function3, with mode choosing the branch and
 * state holding that branch's input. Mode 0 takes a packed color and passes it, with the composer
 * and shifted change flags, to the content stored in a ComposableHolder. Any other mode reads a
 * SwipeToDismissBoxState and draws a full-width box with an animated background color. The box
 * holds a delete icon that fades in once the state leaves Settled. Both branches skip their body
 * when the composer reports nothing to redo.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import com.music.vivi.ui.screens.SettingsScreenKt;
import com.vivi.music.desktop.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DeleteIconLambda implements Function3 {
    /**
     * Chooses the branch in invoke: 0 for the color lambda, any other value for the swipe
     * background.
     */
    public final int mode;
    /**
     * A ComposableHolder when mode is 0 and a SwipeToDismissBoxState otherwise; invoke casts it
     * without checking.
     */
    public final Object state;

    public DeleteIconLambda(int i, Object obj) {
        this.mode = i;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        Object obj4 = this.state;
        switch (this.mode) {
            case 0:
                long color = ((PackedColor) obj).value;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // When the caller left the color's two change bits clear, the composer is asked
                // and records 4 if the color changed or 2 if it is the same.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(color) ? 4 : 2;
                }
                // Bit 0 is passed as the force flag, and the masked test lets shouldExecute run
                // the body unless the flags mark the input as unchanged.
                if (composer.shouldExecute((intValue & 19) != 18 ? true : z, intValue & 1)) {
                    // Shifts the flags left three bits and keeps mask 112, so a color flag of 4
                    // arrives as 32.
                    ComposeHelper.render(((ComposableHolder) obj4).content, (intValue << 3) & 112, color, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                RowScope ContentScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                SwipeToDismissBoxState animatedValues = (SwipeToDismissBoxState) obj4;
                // Throws NullPointerException for a null scope before anything is composed.
                ContentScope.getClass();
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    SwipeToDismissBoxValue transition = animatedValues.getDismissDirection();
                    long j;
                    // The direction's ordinal is looked up in TransitionMappings. Mapped value 1
                    // gives a transparent color and any other value gives the swipe background
                    // color, each inside its own replace group.
                    switch (TransitionMappings.$SwitchMap$unnamed$Transition[transition.ordinal()]) {
                        case 1:
                            composer2.startReplaceGroup(-1744779984);
                            composer2.endReplaceGroup();
                            j = SwipeBackgroundKt.transparentColor();
                            break;
                        default:
                            composer2.startReplaceGroup(-1744777238);
                            j = SwipeBackgroundKt.swipeBackgroundColor(composer2, 0);
                            composer2.endReplaceGroup();
                            break;
                    }
                    State animateColorAsState = SwipeBackgroundKt.animateColor(j, composer2, 0);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier background = SwipeBackgroundKt.background(SettingsScreenKt.paddingOf(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 4.0f), animateColorAsState);
                    MeasurePolicy rememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int hashCode = composer2.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer2, background);
                    ComposeUiNode.Companion.getClass();
                    // Opens the box's layout node, creating a new node while the composer is
                    // inserting and reusing the current one otherwise. The setters below then fill
                    // in its measure policy, locals, key hash and modifier before the icon is
                    // emitted inside it.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer2.useNode();
                    }
                    LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, composer2, rememberBoxMeasurePolicy);
                    LayoutNodes.set(NodeSetters.SET_LOCALS, composer2, currentCompositionLocalMap);
                    LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer2, Integer.valueOf(hashCode));

                    LayoutNodes.set(NodeSetters.SET_MODIFIER, composer2, materialize);
                    // Targets alpha 0 while the state is Settled and 1 for any other direction,
                    // with 0.01 as the visibility threshold, so the icon fades instead of jumping.
                    State iconAlpha = AnimateAsStateKt.animateFloatAsState(animatedValues.getDismissDirection() == SwipeToDismissBoxValue.Settled ? 0.0f : 1.0f, null, 0.01f, "iconAlpha", null, composer2, 3072, 22);
                    SwipeBackgroundKt.DeleteIcon(PainterResources_androidKt.painterResource(R.drawable.delete, composer2, 0), "Delete", AlphaKt.alpha(SwipeBackgroundKt.paddingEnd(modifierCompanion, 16.0f), ((Number) iconAlpha.getValue()).floatValue()), composer2, 0);
                    // Closes the node opened by startReusableNode, which makes the icon drawn
                    // above its child.
                    composer2.endNode();
                    return unit;
                }
                composer2.skipToGroupEnd();
                return unit;
        }
    }
}
