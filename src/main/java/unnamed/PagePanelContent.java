/*
 * Builds a panel as a three-argument Compose lambda over a Scope, with selection and content
 * driven by remembered coroutine-aware callbacks. It remembers a coroutine scope and two state
 * holders, one starting as null and one as false. These are shared between a SelectionEffect
 * launched on the modifier and a ContentLambda, and the content is then handed to scope.compose,
 * whose resulting Scope is returned. Both callbacks are cached in the composer and rebuilt only
 * when the inputs they capture change.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class PagePanelContent extends ComposableLambda implements ComposeContent {
    public final boolean enabled;
    public final PageColors colors;
    public final Function1 onChange;
    public final SuspendFunction2 content;
    public final Modifier modifier;
    public final Function0 onSelected;

    public PagePanelContent(Modifier modifier, Function0 function0, boolean z, PageColors pageColors, Function1 function1, SuspendFunction2 suspendFunction2) {
        // Arity 3 matches the scope, composer and changed-flags arguments of invoke.
        super(3);
        this.modifier = modifier;
        this.onSelected = function0;
        this.enabled = z;
        this.colors = pageColors;
        this.onChange = function1;
        this.content = suspendFunction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Scope scope = (Scope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        scope.getClass();
        // The outer group opened here is closed just before the return. Each inner group below
        // opens and closes in a pair, and this balance must hold for the composer's slot table.
        composer.startReplaceableGroup(1321786060);
        Object objRememberedValue = composer.rememberedValue();
        Object empty = ComposerConstants.EMPTY;
        if (objRememberedValue == empty) {
            // The coroutine scope is remembered once and reused, so both callbacks capture the
            // same scope across recompositions.
            ScopeHolder scopeHolder = new ScopeHolder(CoroutineLauncher.rememberScope(composer));
            composer.updateRememberedValue(scopeHolder);
            objRememberedValue = scopeHolder;
        }
        CoroutineScope coroutineScope = ((ScopeHolder) objRememberedValue).scope;
        composer.startReplaceableGroup(-98757340);
        Object objRememberedValue2 = composer.rememberedValue();
        if (objRememberedValue2 == empty) {
            // State holder starting at null, shared by SelectionEffect and ContentLambda.
            objRememberedValue2 = ComposerHelper.create(null);
            composer.updateRememberedValue(objRememberedValue2);
        }
        StateHolder stateHolder = (StateHolder) objRememberedValue2;
        composer.endReplaceableGroup(false);
        composer.startReplaceableGroup(-98754771);
        Object objRememberedValue3 = composer.rememberedValue();
        if (objRememberedValue3 == empty) {
            // State holder starting at false, also shared by both callbacks.
            objRememberedValue3 = ComposerHelper.create(Boolean.FALSE);
            composer.updateRememberedValue(objRememberedValue3);
        }
        StateHolder stateHolder2 = (StateHolder) objRememberedValue3;
        composer.endReplaceableGroup(false);
        composer.startReplaceableGroup(-98752375);
        boolean changed = composer.changedInstance(coroutineScope) | composer.changed(null);
        Function0 function0 = this.onSelected;
        boolean changed2 = changed | composer.changed(function0);
        Object objRememberedValue4 = composer.rememberedValue();
        // Rebuilt when the coroutine scope instance or onSelected changes.
        if (changed2 || objRememberedValue4 == empty) {
            SelectionEffect selectionEffect = new SelectionEffect(function0, stateHolder2, stateHolder, coroutineScope, 0);
            composer.updateRememberedValue(selectionEffect);
            objRememberedValue4 = selectionEffect;
        }
        Function1 effect = (Function1) objRememberedValue4;
        composer.endReplaceableGroup(false);
        // Attaches the effect to the modifier through CoroutineLauncher.launch on every run of
        // this lambda.
        CoroutineLauncher.launch(this.modifier, effect, composer);
        boolean z = this.enabled;
        Boolean boolValueOf = Boolean.valueOf(z);
        composer.startReplaceableGroup(-98737076);
        // ContentLambda captures enabled, colors, content, onChange, onSelected and the scope, so
        // a change in any of them replaces the cached instance.
        boolean changed3 = composer.changedBoolean(z) | composer.changedInstance(this.colors) | composer.changedInstance(coroutineScope) | composer.changed(null)
                | composer.changed(this.onChange) | composer.changed(function0) | composer.changed(this.content);
        Object objRememberedValue5 = composer.rememberedValue();
        if (changed3 || objRememberedValue5 == empty) {
            ContentLambda contentLambda = new ContentLambda(z, this.colors, this.content, this.onChange, stateHolder2, coroutineScope, stateHolder, function0, null);
            composer.updateRememberedValue(contentLambda);
            objRememberedValue5 = contentLambda;
        }
        SuspendFunction2 suspendFunction2 = (SuspendFunction2) objRememberedValue5;
        composer.endReplaceableGroup(false);
        DefaultConfig defaultConfig = ConfigDefaults.DEFAULT;
        // The modifier and the enabled flag go with the content into one request, and the returned
        // Scope is the result of this lambda.
        Scope result = scope.compose(new ComposeRequest(this.modifier, boolValueOf, null, new ComposeRequestHelper(suspendFunction2), 4));
        composer.endReplaceableGroup(false);
        return result;
    }
}
