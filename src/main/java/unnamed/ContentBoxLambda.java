/*
 * Stores every DatePicker argument at construction so the picker can be composed again later from
 * invoke, which takes the Composer as its first argument and reads but discards the second.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes material3's DatePicker (state, modifier, formatter, colours, title, headline, mode
 * toggle, focus requester) with the captured arguments, none defaulted, and a fixed changed-flags value. The
 * trailing constructor int is not stored.
 */
public final class ContentBoxLambda implements SuspendFunction2 {
    public final /* synthetic */ DatePickerState layoutState;
    public final /* synthetic */ Modifier dispatcher;
    public final /* synthetic */ DatePickerFormatter modifierState;
    public final /* synthetic */ DatePickerColors contentA;
    /**
     * Typed as SuspendFunction2 but cast to Function2 at invoke, so each must also implement
     * Function2.
     */
    public final /* synthetic */ SuspendFunction2 contentB;
    public final /* synthetic */ SuspendFunction2 contentC;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ FocusRequester shape;

    /**
     * Parameters are taken in the same order DatePicker expects them.
     */
    public ContentBoxLambda(DatePickerState layoutSpec, Modifier dispatcher, DatePickerFormatter modifierHolder, DatePickerColors content, SuspendFunction2 content2, SuspendFunction2 content3, boolean z, FocusRequester shapeSpec, int i) {
        this.layoutState = layoutSpec;
        this.dispatcher = dispatcher;
        this.modifierState = modifierHolder;
        this.contentA = content;
        this.contentB = content2;
        this.contentC = content3;
        this.enabled = z;
        this.shape = shapeSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer or the cast throws.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The caller's int is ignored; the changed flags come from this fixed constant through
        // updateChangedFlags instead, so every call reports the same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1572865);
        // contentB and contentC fill the two composable slots, and enabled feeds the boolean that
        // follows them.
        DatePickerKt.DatePicker(layoutState, dispatcher, modifierState, contentA, (Function2) contentB, (Function2) contentC, enabled, shape, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
