/*
 * Runs one composable or callback body chosen by the $arity code given at construction, with two
 * captured values held in this$0 and this$1. invoke receives either a Composer with its changed
 * flags or, for the import submit, two strings; it casts the captures to the types that branch
 * needs and always returns Unit. Most composable branches run their body only when the composer's
 * shouldExecute allows it, and otherwise call skipToGroupEnd so the group keeps what it emitted
 * last time.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnPlacedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.ViewModelKt;

import com.music.vivi.ui.screens.SettingsScreenKt;
import com.vivi.music.desktop.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

// The branches that the build runs (0: a surface of a shape and a color, BackgroundKt.background; 1 and 7: an item's
// content lambda run with its scope; 3: SideEffects.launch's restart; 4: the Spotify login dialog's submit on the
// import page; 5: the storage page's warning that the song cache holds more than its new limit; 6: a drawable
// rendered as an image, PainterRenderer.render's restart, which nothing of the build shows yet; 9: a centered Box whose
// onPlaced callback keeps the placed coordinates in a state; 10: the home page's snackbar host run again,
// MathUtil.bindContent's restart; any other: the app's own Surface with a shape and a content, SurfaceKt.Surface);
// 0, 1, 3, 7, 9 and the default are made by no line of the build yet. The others (2: SplitButton's layout; 8: text
// field drawing) wait in src/pending/java/unnamed/ComposableLambda2.java.
public final class ComposableLambda2 implements SuspendFunction2 {
    /**
     * Branch selector for invoke, fixed for the life of the object.
     */
    public final int $arity;
    /**
     * Each branch casts this$0 and this$1 to its own types, so captures that do not match $arity
     * fail with ClassCastException.
     */
    public final Object this$0;
    public final Object this$1;

    public ComposableLambda2(Object obj, Object obj2, int i) {
        this.$arity = i;
        this.this$0 = obj;
        this.this$1 = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The node constructor and the empty modifier are read on every call, but only branch 9
        // uses them.
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        Modifier emptyModifier = Modifier.Companion;
        switch (this.$arity) {
            case 0: {
                Shape brush = (Shape) this.this$0;
                ColorHolder colorHolder = (ColorHolder) this.this$1;
                Composer $this$Canvas = (Composer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                // shouldExecute gets whether the low two bits of $changed differ from 2, plus bit
                // 0 of $changed; when it returns false, skipToGroupEnd keeps the group's earlier
                // output.
                if ($this$Canvas.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    // The packed color is passed as the color itself and also through
                    // ColorUtils.colorFor to derive the next argument.
                    long color = colorHolder.value;
                    BackgroundKt.background(null, brush, color, ColorUtils.colorFor(color, $this$Canvas), 0.0f, 0.0f, null, ShapeConstants.defaultShape, $this$Canvas, 12582912, 65);
                } else {
                    $this$Canvas.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Function3 function3 = (Function3) this.this$0;
                ItemScope itemScope = (ItemScope) this.this$1;
                Composer $this$ItemComposable = (Composer) obj;
                int $changed3 = ((Integer) obj2).intValue();
                if ($this$ItemComposable.shouldExecute(($changed3 & 3) != 2, $changed3 & 1)) {
                    // The scope is null-checked before the item content receives it with changed
                    // flags 0.
                    itemScope.getClass();
                    function3.invoke(itemScope, $this$ItemComposable, 0);
                } else {
                    $this$ItemComposable.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                Function0 function0 = (Function0) this.this$0;
                SuspendFunction2 function2 = (SuspendFunction2) this.this$1;
                Composer $this$SideEffect = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming flags are only null-checked; SideEffects.launch gets fresh flags
                // from ChangedFlags.changedFor(7) instead.
                SideEffects.launch(function0, function2, $this$SideEffect, ChangedFlags.changedFor(7));
                break;
            }
            case 4: {
                ImportViewModel importViewModel = (ImportViewModel) this.this$0;
                MutableState<Boolean> dialogState = (MutableState<Boolean>) this.this$1;
                String video = (String) obj;
                String autoRefresh = (String) obj2;
                // Both strings are null-checked first, so a null argument throws
                // NullPointerException before the dialog state is touched.
                video.getClass();
                autoRefresh.getClass();
                // The dialog closes on every submit, even when the first string is blank and
                // nothing is launched.
                dialogState.setValue(Boolean.FALSE);
                // A blank first string, empty or only spaces, skips the import; otherwise
                // ImportCoroutine runs in the view model's scope on the main dispatcher and is
                // cancelled when that view model is cleared.
                if (!StringsKt.isBlank(video)) {
                    CoroutineScope scope = ViewModelKt.getViewModelScope(importViewModel);
                    CoroutineLauncher.launch(scope, Dispatchers.getMain(), null, new ImportCoroutine(importViewModel, video, autoRefresh, null, 27), 2);
                }
                break;
            }
            case 5: {
                CacheInfo cacheInfo = (CacheInfo) this.this$0;
                State<String> sizeState = (State<String>) this.this$1;
                Composer $this$Row = (Composer) obj;
                int $changed5 = ((Integer) obj2).intValue();
                if ($this$Row.shouldExecute(($changed5 & 3) != 2, $changed5 & 1)) {
                    // The message is filled with the cache's current size formatted as bytes and
                    // the text held by sizeState; reading the state during composition makes this
                    // Row recompose when it changes.
                    SettingsScreenKt.SettingText(StringResources_androidKt.stringResource(R.string.cache_size_warning_message,
                            new Object[]{FormatUtils.formatBytes(cacheInfo.sizeBytes()), sizeState.getValue()}, $this$Row, 0), $this$Row, 0);
                } else {
                    $this$Row.skipToGroupEnd();
                }
                break;
            }
            case 6: {
                PainterRenderer painterRenderer = (PainterRenderer) this.this$0;
                Drawable drawable = (Drawable) this.this$1;
                Composer $this$Canvas2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // As in branch 3, the incoming flags are only null-checked, and the renderer gets
                // ChangedFlags.changedFor(49).
                painterRenderer.render(drawable, $this$Canvas2, ChangedFlags.changedFor(49));
                break;
            }
            case 7: {
                Function3 function3 = (Function3) this.this$0;
                ItemState itemState = (ItemState) this.this$1;
                Composer $this$ItemComposable2 = (Composer) obj;
                int $changed6 = ((Integer) obj2).intValue();
                if ($this$ItemComposable2.shouldExecute(($changed6 & 3) != 2, $changed6 & 1)) {
                    // Unlike branch 1, the state is passed without a null check and the item
                    // content gets changed flags 6.
                    function3.invoke(itemState, $this$ItemComposable2, 6);
                } else {
                    $this$ItemComposable2.skipToGroupEnd();
                }
                break;
            }
            case 9: {
                MutableState<Object> mutableState = (MutableState<Object>) this.this$0;
                Function2 content = (Function2) this.this$1;
                Composer $this$Box = (Composer) obj;
                int $changed7 = ((Integer) obj2).intValue();
                if ($this$Box.shouldExecute(($changed7 & 3) != 2, $changed7 & 1)) {
                    // The onPlaced callback is created once, while the slot still holds
                    // Composer.Empty, and is reused on later recompositions.
                    Object it$ivv = $this$Box.rememberedValue();
                    if (it$ivv == Composer.Companion.getEmpty()) {
                        it$ivv = new StateAction(19, mutableState);
                        $this$Box.updateRememberedValue(it$ivv);
                    }
                    Modifier modifierOnPlaced = OnPlacedModifierKt.onPlaced(emptyModifier, (Function1) it$ivv);
                    // The alignment read here is Center, so the content sits centered in the Box.
                    Alignment topCenter = Alignment.Companion.getCenter();
                    MeasurePolicy materializeMaybe3 = BoxKt.maybeCachedBoxMeasurePolicy(topCenter, false);
                    // The key hash and composition locals are read before the node starts so that
                    // they describe this call site; the setters below store them on the node.
                    int hashCode3 = $this$Box.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap3 = $this$Box.getCurrentCompositionLocalMap();
                    Modifier materializeModifier4 = ComposedModifierKt.materializeModifier($this$Box, modifierOnPlaced);
                    // While the composer is inserting, a new layout node is built from the
                    // constructor; on recomposition useNode reuses the node already in the slot
                    // table.
                    $this$Box.startReusableNode();
                    if ($this$Box.getInserting()) {
                        $this$Box.createNode(constructor);
                    } else {
                        $this$Box.useNode();
                    }
                    LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, $this$Box, materializeMaybe3);
                    LayoutNodes.set(NodeSetters.SET_LOCALS, $this$Box, compositionLocalMap3);
                    LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, $this$Box, Integer.valueOf(hashCode3));
                    LayoutNodes.set(NodeSetters.SET_MODIFIER, $this$Box, materializeModifier4);
                    // content runs between startReusableNode and endNode, so whatever it emits
                    // becomes children of this Box; it receives flags 0.
                    content.invoke($this$Box, 0);
                    $this$Box.endNode();
                } else {
                    $this$Box.skipToGroupEnd();
                }
                break;
            }
            case 10: {
                Callbacks callbacks = (Callbacks) this.this$0;
                Modifier modifier = (Modifier) this.this$1;
                Composer $this$Surface = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags are only null-checked here as well; bindContent gets
                // ChangedFlags.changedFor(7).
                MathUtil.bindContent(callbacks, modifier, $this$Surface, ChangedFlags.changedFor(7));
                break;
            }
            default: {
                Shape surfaceShape = (Shape) this.this$0;
                Function2 contentFunction = (Function2) this.this$1;
                Composer $this$Surface2 = (Composer) obj;
                int $changed8 = ((Integer) obj2).intValue();
                if ($this$Surface2.shouldExecute(($changed8 & 3) != 2, $changed8 & 1)) {
                    // contentFunction reaches Surface only through ContentWrapper inside a
                    // composable lambda made with a fixed key; the shape goes in Surface's seventh
                    // argument, and the other optional arguments are null or zero.
                    SurfaceKt.Surface(null, (Function2) ColorConstants.composableLambda(-653365175, true, new ContentWrapper(contentFunction), $this$Surface2), null, 0.0f, null, null, surfaceShape, null, $this$Surface2, 390);
                } else {
                    $this$Surface2.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The third argument is not stored; only the fourth selects the branch.
     */
    public ComposableLambda2(Object obj, Object obj2, int i, int i2) {
        this.$arity = i2;
        this.this$0 = obj;
        this.this$1 = obj2;
    }
}
