/*
 * Re-runs one of three composable functions with captured arguments, chosen by switchIndex: 0
 * calls Log2.render, 1 calls ContentBox.render, and any other index calls ActionBar.show. The five
 * argument slots are typed Object and cast in each branch, so a slot means something different in
 * each case. The first constructor fixes index 0 with typed parameters. The second accepts any
 * index, and its caller must supply argument types that match that branch or invoke fails with
 * ClassCastException. Each branch takes the Composer from the first invoke argument, reads but
 * discards the second, and passes the stored flags with bit 0 set through updateChangedFlags,
 * along with extraFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.slots.ActionBar;
import unnamed.slots.AnyLambda;
import unnamed.slots.ContentBox;
import unnamed.slots.ContentSpec;
import unnamed.slots.Dispatcher;
import unnamed.slots.Log2;
import unnamed.slots.TextAlignment;

public final class ScreenContentLambda implements SuspendFunction2 {
    public final /* synthetic */ int switchIndex;
    public final /* synthetic */ Dispatcher dispatcher;
    public final /* synthetic */ Object argument1;
    public final /* synthetic */ Object argument2;
    public final /* synthetic */ Object argument3;
    public final /* synthetic */ Object argument4;
    public final /* synthetic */ Object argument5;
    public final /* synthetic */ int flags;
    public final /* synthetic */ int extraFlags;

    /**
     * Always index 0, so these typed parameters line up with the casts in case 0.
     */
    public ScreenContentLambda(Dispatcher dispatcher, Brush brush, TextStyle textStyle, TextAlignment textAlignment, ColorScheme colorScheme, ComposeContent composeContent, int i, int i2) {
        this.switchIndex = 0;
        this.dispatcher = dispatcher;
        this.argument1 = brush;
        this.argument2 = textStyle;
        this.argument3 = textAlignment;
        this.argument4 = colorScheme;
        this.argument5 = composeContent;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        // Four slots are read once up front; argument5 is read inside each branch.
        Object obj3 = this.argument4;
        Object obj4 = this.argument1;
        Object obj5 = this.argument3;
        Object obj6 = this.argument2;
        switch (i) {
            case 0:
                Brush brush = (Brush) obj4;
                TextStyle textStyle = (TextStyle) obj6;
                TextAlignment textAlignment = (TextAlignment) obj5;
                ColorScheme colorScheme = (ColorScheme) obj3;
                ComposeContent composeContent = (ComposeContent) this.argument5;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Forces bit 0 on; stored flags 6 become 7 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Log2.render(dispatcher, brush, textStyle, textAlignment, colorScheme, composeContent, composer, updateChangedFlags, this.extraFlags);
                return unit;
            case 1:
                // Here argument1 must be a ComposableLambdaImpl, argument2 to argument4
                // SuspendFunction2 values, and argument5 a ContentSpec.
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) obj4;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) obj6;
                SuspendFunction2 suspendFunction22 = (SuspendFunction2) obj5;
                SuspendFunction2 suspendFunction23 = (SuspendFunction2) obj3;
                ContentSpec contentSpec = (ContentSpec) this.argument5;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ContentBox.render(composableLambdaImpl, dispatcher, suspendFunction2, suspendFunction22, suspendFunction23, contentSpec, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return unit;
            default:
                ((Number) obj2).intValue();
                // argument1 and argument2 are Strings, argument3 a SuspendFunction2, and argument4
                // and argument5 Function0 values.
                ActionBar.show((String) obj4, dispatcher, (String) obj6, (SuspendFunction2) obj5, (Function0) obj3, (Function0) this.argument5, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return unit;
        }
    }

    /**
     * Parameter order differs from the first constructor: argument1 comes before the dispatcher.
     */
    public ScreenContentLambda(Object argument1, Dispatcher dispatcher, Object argument2, SuspendFunction2 argument3, AnyLambda argument4, Object argument5, int flags, int extraFlags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.argument1 = argument1;
        this.dispatcher = dispatcher;
        this.argument2 = argument2;
        this.argument3 = argument3;
        this.argument4 = argument4;
        this.argument5 = argument5;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
