/*
 * Composable two-argument lambda whose kind chooses what to render. Kinds 0 through 27, and any
 * unlisted kind, wrap a remembered content lambda in PlayerScaffold.show, passing the stored
 * boolean and action. Kind 28 draws a Material 3 Checkbox instead. Each invocation receives the
 * Composer and the changed mask and renders only when shouldExecute allows; otherwise it calls
 * skipToGroupEnd. The stored boolean goes both to the scaffold and into the content lambda, so
 * both see the same value within one invocation.
 */
package unnamed;

import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerActionLambda implements Function2 {
    /**
     * Picks the branch in invoke; values above 28 or below 0 take the trailing default branch.
     */
    public final int kind;
    /**
     * Passed to the scaffold as its first argument and captured by each content lambda; kind 28
     * uses it as the checkbox's checked state.
     */
    public final boolean enabled;
    /**
     * Handed through unchanged: it is the scaffold's second argument for most kinds and the
     * checkbox's change callback for kind 28.
     */
    public final Function1 action;

    /**
     * The argument order differs from the field order: kind, then action, then the boolean.
     */
    public PlayerActionLambda(int n, Function1 function1, boolean bl2) {
        this.kind = n;
        this.enabled = bl2;
        this.action = function1;
    }

    /**
     * object is the Composer and object2 the boxed changed mask; each branch returns Unit whether
     * it renders or skips.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Serves as the false result in each shouldExecute test and is never reassigned.
        boolean defaultValue = false;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // The first argument is true unless the low two bits of changed equal 2. For
                // example, changed 2 gives 2 & 3 = 2, so the argument is false, while changed 0 or
                // 3 gives true. Bit 0 of changed is passed as the second argument.
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    // The integer key identifies this remembered lambda in the slot table and
                    // differs in every branch, so branches never share a remembered instance. The
                    // inline assignment copies the field into a local that is used here and by the
                    // scaffold call.
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-2022054475, true, new BooleanContentLambda(enabled = this.enabled, 8), composer, 54);
                    // Only the boolean, the action and the content lambda vary between scaffold
                    // branches; the null, false and null slots and the masks 3072 and 116 are the
                    // same in every one.
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                // When execution is not needed, skipToGroupEnd keeps what this group emitted
                // before, and no new lambda is remembered.
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 1 renders BooleanContentLambda variant 19. Only this variant number and the
            // lambda key separate it from kind 0, so a change to the shared flow must be repeated
            // in every branch.
            case 1: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-1387755466, true, new BooleanContentLambda(enabled = this.enabled, 19), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 2 uses variant 26. The variant numbers do not follow the kind order, so each
            // branch has to be read on its own rather than derived from its neighbour.
            case 2: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-1913469864, true, new BooleanContentLambda(enabled = this.enabled, 26), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 3 uses variant 14. Because the lambda is remembered with tracking on, each
            // invocation updates it with the new block, so a changed boolean reaches the content
            // without a new key.
            case 3: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(134083293, true, new BooleanContentLambda(enabled = this.enabled, 14), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 4 uses variant 11; the 54 passed when remembering is the changed mask for that
            // call and is the same in all branches.
            case 4: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-2051900333, true, new BooleanContentLambda(enabled = this.enabled, 11), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 5 uses variant 13. Swapping variant numbers between branches would swap the
            // content shown for two kinds while keeping each kind's scaffold call.
            case 5: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-1784080199, true, new BooleanContentLambda(enabled = this.enabled, 13), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 6 is the first to wrap ActionContentLambda, variant 0, instead of
            // BooleanContentLambda; its shouldExecute test drops the ternary but evaluates the
            // same condition.
            case 6: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(795288506, true, new ActionContentLambda(enabled = this.enabled, 0), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 7 uses BooleanContentLambda variant 10 and passes the same stored boolean to
            // both the content and the scaffold.
            case 7: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-56539971, true, new BooleanContentLambda(enabled = this.enabled, 10), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 8 uses variant 21; like the others it returns Unit straight after the scaffold
            // call, so branches never fall through.
            case 8: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-1420893829, true, new BooleanContentLambda(enabled = this.enabled, 21), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 9 uses variant 22. The trailing branch below also covers any kind without a
            // case here, rendering ActionContentLambda variant 7 instead.
            case 9: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(1158474876, true, new BooleanContentLambda(enabled = this.enabled, 22), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 10 uses variant 16. Callers must pass a Composer and a boxed Integer, because
            // any other types throw ClassCastException at the casts.
            case 10: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-557123715, true, new BooleanContentLambda(enabled = this.enabled, 16), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 11 uses variant 23; a null second argument would fail when changed is unboxed,
            // so the mask must always be supplied.
            case 11: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-1263335723, true, new BooleanContentLambda(enabled = this.enabled, 23), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 12 uses variant 29, the highest BooleanContentLambda variant in this switch.
            case 12: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(676606393, true, new BooleanContentLambda(enabled = this.enabled, 29), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 13 uses variant 24; as with every kind, skipping leaves previously remembered
            // content in the slot table untouched.
            case 13: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(1547427992, true, new BooleanContentLambda(enabled = this.enabled, 24), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 14 uses variant 7. Across the branches, BooleanContentLambda variants 4 through
            // 29 each appear once, so a new kind that reuses one would duplicate another kind's
            // content.
            case 14: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-1204195024, true, new BooleanContentLambda(enabled = this.enabled, 7), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 15 uses variant 18; the key passed here must stay unique among the branches so
            // that remembered lambdas never share a slot identity.
            case 15: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-333373425, true, new BooleanContentLambda(enabled = this.enabled, 18), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 16 uses variant 12; the scaffold receives the stored action exactly as it was
            // given to the constructor.
            case 16: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(537448174, true, new BooleanContentLambda(enabled = this.enabled, 12), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 17 uses variant 4, the lowest BooleanContentLambda variant here.
            case 17: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(502368434, true, new BooleanContentLambda(enabled = this.enabled, 4), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 18 uses variant 9; bit 0 of changed is forwarded unchanged to shouldExecute in
            // this and every other branch.
            case 18: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(223022081, true, new BooleanContentLambda(enabled = this.enabled, 9), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 19 uses variant 17; a changed value of 2, for example, makes the test false and
            // takes the skip path below.
            case 19: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(1320339970, true, new BooleanContentLambda(enabled = this.enabled, 17), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 20 uses variant 5; a changed value of 1 gives 1 & 3 = 1, so the body runs and
            // bit 0 passes as 1.
            case 20: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-1877309437, true, new BooleanContentLambda(enabled = this.enabled, 5), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 21 uses variant 28. The kind is final and read once at the top of invoke, so an
            // instance always takes the branch fixed at construction.
            case 21: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-779991548, true, new BooleanContentLambda(enabled = this.enabled, 28), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 22 uses variant 20; a changed value of 6 gives 6 & 3 = 2, so this kind also
            // takes the skip path for it.
            case 22: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(317326341, true, new BooleanContentLambda(enabled = this.enabled, 20), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 23 uses variant 27; no branch depends on another's result, so branches can be
            // reordered without changing behaviour.
            case 23: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-1008878497, true, new BooleanContentLambda(enabled = this.enabled, 27), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 24 uses variant 15, the last BooleanContentLambda branch before the second
            // ActionContentLambda case.
            case 24: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(88439392, true, new BooleanContentLambda(enabled = this.enabled, 15), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 25 wraps ActionContentLambda variant 1; it is the second of three paths that
            // use that type instead of BooleanContentLambda.
            case 25: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(1185757281, true, new ActionContentLambda(enabled = this.enabled, 1), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 26 uses BooleanContentLambda variant 6 and returns to the shared scaffold flow.
            case 26: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-2011892126, true, new BooleanContentLambda(enabled = this.enabled, 6), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 27 uses variant 25 and is the last kind routed through PlayerScaffold.show
            // before the checkbox branch.
            case 27: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    boolean enabled;
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(-634305180, true, new BooleanContentLambda(enabled = this.enabled, 25), composer, 54);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 28 skips the scaffold and remembers no content lambda; it draws a Checkbox
            // directly.
            case 28: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
                    // The stored boolean is the checked state and the action is the change
                    // callback. Changed 0 and default mask 60 leave modifier, enabled, colors and
                    // interaction source at their defaults, so the explicit false for enabled is
                    // replaced by the default.
                    CheckboxKt.Checkbox(this.enabled, this.action, null, false, null, null, composer, 0, 60);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
        // Any kind outside 0 to 28 reaches this trailing branch, which wraps ActionContentLambda
        // variant 7 in the scaffold.
        Composer composer = (Composer) object;
        int changed = (Integer) object2;
        if (composer.shouldExecute((changed & 3) != 2 ? true : defaultValue, changed & 1)) {
            boolean enabled;
            Function2 content = ComposableLambdaKt.rememberComposableLambda(1559840537, true, new ActionContentLambda(enabled = this.enabled, 7), composer, 54);
            PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
