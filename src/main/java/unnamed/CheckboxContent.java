/*
 * Supplies the body of a box-scoped composable as a three-argument function taking the BoxScope,
 * the Composer and the changed-flags int. Each run reads the Boolean held in checkedState, aligns
 * a modifier to the box's top end and passes checkbox, that Boolean and the modifier to k27.a.c.
 * caseIndex 0 also adds top padding from CheckboxRowKt.systemBarsTopPadding; any other value
 * leaves it out. The state is read inside the composable body, so a change to it can recompose
 * this content.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CheckboxContent implements Function3 {
    /**
     * Picks the branch in invoke; only 0 differs, and every other value takes the default branch.
     */
    public final int caseIndex;
    public final t27 checkbox;
    public final State checkedState;

    public CheckboxContent(t27 checkbox, State checkedState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.checkbox = checkbox;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        Modifier.Companion modifier = Modifier.Companion;
        Unit result = Unit.INSTANCE;
        State state = this.checkedState;
        switch (this.caseIndex) {
            case 0: {
                BoxScope box = (BoxScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                // When bits 1 and 2 are both clear, the caller gave no state for box. It becomes 4
                // if composer.changed(box) reports a change, else 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(box) ? 4 : 2;
                }
                // Mask 19 keeps bits 16, 2 and 1, so the test is false only when exactly 16 and 2
                // are set. For example, changed 18 gives 18 and the body may be skipped, while
                // changed 4 (box changed) gives 0 and the body runs.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    k27 checkboxDefaults = k27.a;
                    boolean checked = ((Boolean) state.getValue()).booleanValue();
                    Alignment contentAlignment = Alignment.Companion.getTopEnd();
                    Modifier checkboxModifier = box.align(modifier, contentAlignment);
                    // This padding is the only difference from the default branch: the system bars' top inset.
                    Modifier modifierWithPadding = CheckboxRowKt.systemBarsTopPadding(checkboxModifier, composer, 0);
                    checkboxDefaults.c(this.checkbox, checked, modifierWithPadding, 0L, 0L, 0.0f, composer, 0, 120);
                } else {
                    // When shouldExecute returns false, the group is skipped and what it emitted
                    // last time is kept.
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                BoxScope box = (BoxScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(box) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    k27 checkboxDefaults = k27.a;
                    boolean checked = ((Boolean) state.getValue()).booleanValue();
                    Alignment contentAlignment = Alignment.Companion.getTopEnd();
                    Modifier checkboxModifier = box.align(modifier, contentAlignment);
                    checkboxDefaults.c(this.checkbox, checked, checkboxModifier, 0L, 0L, 0.0f, composer, 0, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
