/*
 * Callback whose job depends on kind. Kind 0 marks a form field node as changed, passes the held
 * field state to the node's change listener and refreshes the node's semantics. Any other kind
 * reads a toggle autofill value and sets the field to On or Off. The Boolean it returns says
 * whether an autofill value was applied, and kind 0 always returns false.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import androidx.compose.ui.state.ToggleableState;
import kotlin.jvm.functions.Function1;

public final class AutofillToggleHandler implements Function1 {
    public final int kind;
    public final FieldState field;

    public AutofillToggleHandler(FieldState field, int kind) {
        this.kind = kind;
        this.field = field;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean z = false;
        boolean z2 = true;
        ToggleableState toggleState = ToggleableState.Off;
        ToggleableState toggleState2 = ToggleableState.On;
        int i = this.kind;
        FieldState field = this.field;
        switch (i) {
            case 0:
                FormScope formScope = (FormScope) arg;
                FieldNode fieldNode = (FieldNode) formScope;
                // The node is flagged before its listener runs, and semantics are invalidated only
                // after the listener returns.
                fieldNode.changed = true;
                fieldNode.onChange.invoke(field);
                NodeUtils.requireLayoutNode(fieldNode).invalidateSemantics();
                return Boolean.FALSE;
            case 1:
                AutofillValue autofillValue = ((AutofillEvent) arg).value;
                // A non-toggle value maps to null, which leaves the field untouched and returns
                // false. A toggle value of true becomes On and false becomes Off.
                Boolean toggleValue = autofillValue.isToggle() ? autofillValue.getToggleValue() : null;
                if (toggleValue == null) {
                    z2 = false;
                } else {
                    AutofillUtils.setToggleState(field, toggleValue.booleanValue() ? toggleState2 : toggleState);
                }
                return Boolean.valueOf(z2);
            default:
                // Same outcome as kind 1: the result starts at false and turns true only when a
                // toggle value was applied.
                AutofillValue autofillValue2 = ((AutofillEvent) arg).value;
                Boolean toggleValue2 = autofillValue2.isToggle() ? autofillValue2.getToggleValue() : null;
                if (toggleValue2 != null) {
                    AutofillUtils.setToggleState(field, toggleValue2.booleanValue() ? toggleState2 : toggleState);
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
