/*
 * Runs one composable, callback or drawing body chosen by the $arity code, with two captured
 * values in this$0 and this$1 cast to the types that branch needs. The composable branches take a
 * ComposerImpl and changed flags and run only when shouldExecute allows; otherwise they skip to
 * the group end. Branch 4 takes two strings from an import dialog, and branch 8 takes a draw scope
 * and a Context to paint a text field. Branch 2 emits two Box nodes, LeadingButton then
 * TrailingButton, each holding one slot's content. Every call returns Unit.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.vivi.music.desktop.R;

import kotlin.Unit;

public final class ComposableLambda2 implements SuspendFunction2 {
    /**
     * Selects the branch; codes without their own case, such as 6 and 10, fall to the default
     * branch, so their captures must be a SurfaceShape and a ContentFunction.
     */
    public final int $arity;
    public final Object this$0;
    public final Object this$1;

    public ComposableLambda2(Object obj, Object obj2, int i) {
        this.$arity = i;
        this.this$0 = obj;
        this.this$1 = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The node constructor and the empty modifier are shared by branches 2 and 9, the two that
        // create layout nodes.
        NodeConstructor constructor = MeasureConfig.Constructor;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        switch (this.$arity) {
            case 0: {
                Brush brush = (Brush) this.this$0;
                ColorHolder colorHolder = (ColorHolder) this.this$1;
                ComposerImpl $this$Canvas = (ComposerImpl) obj;
                int $changed2 = ((Integer) obj2).intValue();
                // shouldExecute gets bit 0 of $changed and whether its low two bits differ from 2;
                // when it returns false, skipToGroupEnd keeps the previous output.
                if ($this$Canvas.shouldExecute($changed2 & 1, ($changed2 & 3) != 2)) {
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
                ComposerImpl $this$ItemComposable = (ComposerImpl) obj;
                int $changed3 = ((Integer) obj2).intValue();
                if ($this$ItemComposable.shouldExecute($changed3 & 1, ($changed3 & 3) != 2)) {
                    // The scope is null-checked before the item content receives it with flags 0.
                    itemScope.getClass();
                    function3.invoke(itemScope, $this$ItemComposable, 0);
                } else {
                    $this$ItemComposable.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.this$0;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.this$1;
                ComposerImpl composer = (ComposerImpl) obj;
                int $changed4 = ((Integer) obj2).intValue();
                // Both slot contents are invoked with changed flags 0.
                Integer zero = 0;
                if (composer.shouldExecute($changed4 & 1, ($changed4 & 3) != 2)) {
                    // First slot: a Box node tagged LeadingButton and aligned to the center start;
                    // its content runs inside the node, and end(true) closes it before the second
                    // slot starts.
                    Modifier named = ModifierUtils.named(emptyModifier, "LeadingButton");
                    Alignment centerStart = AlignmentConstants.centerStart;
                    MeasurePolicy materializeMaybe = BoxKt.boxMeasurePolicy(centerStart, true);
                    // The compound key hash is a long folded to an int by Long.hashCode, the XOR
                    // of its high and low 32 bits: 0x0000000100000002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier materializeModifier2 = ModifierUtils.materialize(composer, named);
                    ComposeDefaults.instance.getClass();
                    composer.startReusableNode();
                    // A fresh node is created while inserting; on recomposition the existing node
                    // is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updater.set(setMeasurePolicy, composer, materializeMaybe);
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    Updater.set(setLocalMap, composer, compositionLocalMap);
                    NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                    Updater.set(setCompositeKeyHash, composer, Integer.valueOf(hashCode));
                    Updater.finishUpdate(composer);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    Updater.set(setModifier, composer, materializeModifier2);
                    composableLambdaImpl.invoke(composer, zero);
                    composer.end(true);
                    // The second slot repeats these steps with the TrailingButton tag, except that
                    // its key hash goes through NodeUpdates.applyCompositeKeyHash and no
                    // finishUpdate call is made.
                    Modifier named3 = ModifierUtils.named(emptyModifier, "TrailingButton");
                    MeasurePolicy materializeMaybe2 = BoxKt.boxMeasurePolicy(centerStart, true);
                    int hashCode2 = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap compositionLocalMap2 = composer.currentCompositionLocalMap();
                    Modifier materializeModifier3 = ModifierUtils.materialize(composer, named3);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, materializeMaybe2);
                    Updater.set(setLocalMap, composer, compositionLocalMap2);
                    NodeUpdates.applyCompositeKeyHash(hashCode2, composer, setCompositeKeyHash, composer);
                    Updater.set(setModifier, composer, materializeModifier3);
                    composableLambdaImpl2.invoke(composer, zero);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                Function0 function0 = (Function0) this.this$0;
                SuspendFunction2 function2 = (SuspendFunction2) this.this$1;
                ComposerImpl $this$SideEffect = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                // The incoming flags are only null-checked; launch gets
                // ChangedFlags.changedFor(7).
                SideEffects.launch(function0, function2, $this$SideEffect, ChangedFlags.changedFor(7));
                break;
            }
            case 4: {
                ImportViewModel importViewModel = (ImportViewModel) this.this$0;
                SnapshotMutableStateImpl dialogState = (SnapshotMutableStateImpl) this.this$1;
                String video = (String) obj;
                String autoRefresh = (String) obj2;
                // Both strings are null-checked first; the dialog then closes on every submit,
                // blank or not.
                video.getClass();
                autoRefresh.getClass();
                dialogState.setValue(Boolean.FALSE);
                // For a non-blank first string, ImportCoroutine runs in the view model's scope on
                // the io dispatcher element.
                if (!StringUtils.isBlank(video)) {
                    CloseableScope scope = ViewModelKt.viewModelScope(importViewModel);
                    DispatcherElement element = CoroutineContexts.io;
                    CoroutineLauncher.launch(scope, element, null, new ImportCoroutine(importViewModel, video, autoRefresh, null, 27), 2);
                }
                break;
            }
            case 5: {
                CacheInfo cacheInfo = (CacheInfo) this.this$0;
                IndexState sizeState = (SnapshotMutableStateImpl) this.this$1;
                ComposerImpl $this$Row = (ComposerImpl) obj;
                int $changed5 = ((Integer) obj2).intValue();
                if ($this$Row.shouldExecute($changed5 & 1, ($changed5 & 3) != 2)) {
                    // The message is filled with the cache size formatted as bytes and the state's
                    // value cast to String; every other text parameter is left null, zero or
                    // false.
                    TextFieldImplKt.text(StringResources.stringResource(R.string.cache_size_warning_message,
                            new Object[]{NumberFormatter.formatBytes(cacheInfo.sizeBytes()), (String) sizeState.getValue()}, $this$Row), null, 0L, 0L, null, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, null, $this$Row, 0, 0, 262142);
                } else {
                    $this$Row.skipToGroupEnd();
                }
                break;
            }
            case 7: {
                Function3 function3 = (Function3) this.this$0;
                ItemState itemState = (ItemState) this.this$1;
                ComposerImpl $this$ItemComposable2 = (ComposerImpl) obj;
                int $changed6 = ((Integer) obj2).intValue();
                if ($this$ItemComposable2.shouldExecute($changed6 & 1, ($changed6 & 3) != 2)) {
                    // Flags 6 are passed, and the state is not null-checked.
                    function3.invoke(itemState, $this$ItemComposable2, 6);
                } else {
                    $this$ItemComposable2.skipToGroupEnd();
                }
                break;
            }
            case 8: {
                TextFieldState state = (TextFieldState) this.this$0;
                CoroutineScope coroutineScope = (CoroutineScope) this.this$1;
                DrawScope $this$drawBehind = (DrawScope) obj;
                Context context = (Context) obj2;
                // Focus and text are read up front; a null annotated text leaves text null, which
                // later rules out both the delegate path and the selection drawing.
                boolean focused = state.isFocused();
                AnnotatedText annotatedText = state.getText();
                String text;
                if (annotatedText != null) {
                    text = annotatedText.text;
                } else {
                    text = null;
                }
                TextRange selection = state.selection;
                TextRange transformedRange;
                if (selection != null) {
                    long packed = selection.packedValue;
                    TextMeasurer textMeasurer = state.measurer;
                    // The packed selection holds its start in the high 32 bits and its end in the
                    // low 32; each is mapped through the measurer's transformOffset and packed
                    // again. For (3L << 32) | 7, offsets 3 and 7 are transformed.
                    long transformed = ComposerHelper.packRange(textMeasurer.transformOffset((int) (packed >> 32)), textMeasurer.transformOffset((int) (packed & 0xffffffffL)));
                    transformedRange = new TextRange(transformed);
                } else {
                    transformedRange = null;
                }
                TextPainter nativeTextPainter = state.painter;
                // renderAction is built once and is either handed to the delegate painter or
                // invoked directly below.
                TextRenderAction renderAction = new TextRenderAction(8, state, coroutineScope, context);
                TextPainterConfig painterConfig = TextPainters.defaultPainter;
                // The delegate path needs API 28 or later, text, a selection and a
                // TextPainterDelegate painter; the selection is then drawn after the painter has
                // run.
                if (Build.VERSION.SDK_INT >= 28 && text != null && transformedRange != null && nativeTextPainter != null && nativeTextPainter instanceof TextPainterDelegate) {
                    ((TextPainterDelegate) nativeTextPainter).paint($this$drawBehind, text, transformedRange.packedValue, renderAction);
                    TextDecorations.drawSelection($this$drawBehind, context, focused, text, transformedRange.packedValue);
                } else {
                    // Fallback: render directly, then draw the selection only when both text and a
                    // selection exist.
                    renderAction.invoke($this$drawBehind);
                    if (text != null && transformedRange != null) {
                        TextDecorations.drawSelection($this$drawBehind, context, focused, text, transformedRange.packedValue);
                    }
                }
                break;
            }
            case 9: {
                SnapshotMutableStateImpl mutableState = (SnapshotMutableStateImpl) this.this$0;
                SuspendFunction2 content = (SuspendFunction2) this.this$1;
                ComposerImpl $this$Box = (ComposerImpl) obj;
                int $changed7 = ((Integer) obj2).intValue();
                if ($this$Box.shouldExecute($changed7 & 1, ($changed7 & 3) != 2)) {
                    // The onPlaced callback is remembered: it is built only while the slot holds
                    // ComposerConstants.empty and reused afterward, so recomposition does not
                    // allocate a new one.
                    Object it$ivv = $this$Box.rememberedValue();
                    if (it$ivv == ComposerConstants.empty) {
                        it$ivv = new SetValueLambda(mutableState, 19);
                        $this$Box.updateRememberedValue(it$ivv);
                    }
                    Modifier modifierOnPlaced = ModifierExtensions.onPlaced(emptyModifier, (Function1) it$ivv);
                    Alignment topCenter = AlignmentConstants.center;
                    MeasurePolicy materializeMaybe3 = BoxKt.boxMeasurePolicy(topCenter, false);
                    int hashCode3 = Long.hashCode($this$Box.compositeKeyHash);
                    CompositionLocalMap compositionLocalMap3 = $this$Box.currentCompositionLocalMap();
                    Modifier materializeModifier4 = ModifierUtils.materialize($this$Box, modifierOnPlaced);
                    ComposeDefaults.instance.getClass();
                    $this$Box.startReusableNode();
                    if ($this$Box.inserting) {
                        $this$Box.createNode(constructor);
                    } else {
                        $this$Box.useNode();
                    }
                    Updater.set(NodeSetters.setMeasurePolicy, $this$Box, materializeMaybe3);
                    Updater.set(NodeSetters.setLocalMap, $this$Box, compositionLocalMap3);
                    Updater.set(NodeSetters.setCompositeKeyHash, $this$Box, Integer.valueOf(hashCode3));
                    Updater.finishUpdate($this$Box);
                    Updater.set(NodeSetters.setModifier, $this$Box, materializeModifier4);
                    // After the node's setters run, content is handed to
                    // ContentInvoker.invokeAndEnd with flags 0.
                    ContentInvoker.invokeAndEnd(0, content, $this$Box, true);
                } else {
                    $this$Box.skipToGroupEnd();
                }
                break;
            }
            default: {
                SurfaceShape surfaceShape = (SurfaceShape) this.this$0;
                ContentFunction contentFunction = (ContentFunction) this.this$1;
                ComposerImpl $this$Surface2 = (ComposerImpl) obj;
                int $changed8 = ((Integer) obj2).intValue();
                if ($this$Surface2.shouldExecute($changed8 & 1, ($changed8 & 3) != 2)) {
                    // contentFunction reaches Surface through ContentWrapper inside a composable
                    // lambda with a fixed key; the shape goes in the seventh argument.
                    SurfaceKt.Surface(null, ColorConstants.composableLambda(-653365175, true, new ContentWrapper(contentFunction), $this$Surface2), null, 0.0f, null, null, surfaceShape, null, $this$Surface2, 390);
                } else {
                    $this$Surface2.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the fourth argument is kept, as the branch code.
     */
    public ComposableLambda2(Object obj, Object obj2, int i, int i2) {
        this.$arity = i2;
        this.this$0 = obj;
        this.this$1 = obj2;
    }
}
