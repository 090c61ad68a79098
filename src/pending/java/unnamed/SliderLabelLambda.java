package unnamed;

import com.vivi.music.desktop.R;

/**
 * Column with a label and a slider, chosen by tag: 0 shows a fixed label over a 2..24 slider, 1 a
 * seconds count over 1..15, any other tag the rounded value over 1..100.
 */
public final class SliderLabelLambda implements Function2 {
    public final int tag;
    public final float value;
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
        NodeConstructor nodeConstructor = MeasureConfig.NODE_CONSTRUCTOR;
        VerticalArrangement top = Arrangements.TOP;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Bit 0 forces the body to run; low bits equal to 2 let the composer skip this
                // group when nothing changed.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ColumnMeasurePolicy measurePolicy = ColumnLayouts.measurePolicy(top, Alignments.START, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals locals = composer.currentLocals();
                    Modifier materialized = ComposedModifiers.materialize(composer, modifier);
                    // The node must be started, then created or reused, before the setters run;
                    // composer.end(true) closes it, so the calls stay paired.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    LayoutNodes.set(NodeSetters.SET_LOCALS, composer, locals);
                    Integer integer = hashCode;
                    LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, integer);
                    // Runs after the hash setter so the node sees the new composite key.
                    LayoutNodes.updateCompositeKey(composer);
                    LayoutNodes.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    TextComposables.text(StringResources.string(R.string.player_thumbnail_shadow_depth_desc, composer), null,
                            0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    // Only this variant puts a gap between the label and the slider.
                    LayoutNodes.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                    Bounds bounds = new Bounds(2.0F, 24.0F);
                    SliderComposables.slider(this.value, this.onValueChange, null, false, bounds, 10, null, null, null,
                            composer, 196608, 460);
                    composer.end(true);
                } else {
                    // When skipped, the content from the previous composition stays in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ColumnMeasurePolicy measurePolicy = ColumnLayouts.measurePolicy(top, Alignments.START, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals locals = composer.currentLocals();
                    Modifier materialized = ComposedModifiers.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    LayoutNodes.set(NodeSetters.SET_LOCALS, composer, locals);
                    Integer integer = hashCode;
                    LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, integer);
                    LayoutNodes.updateCompositeKey(composer);
                    LayoutNodes.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    Object[] formatArgs = new Object[1];
                    float f = this.value;
                    // Truncates toward zero, so 4.9 shows as 4. The same int selects the plural
                    // form and fills the format argument, so both always agree.
                    int seconds = (int) f;
                    formatArgs[0] = seconds;
                    TextComposables.text(StringResources.plural(R.plurals.seconds, seconds, formatArgs, composer), null, 0L,
                            0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    Bounds bounds = new Bounds(1.0F, 15.0F);
                    SliderComposables.slider(f, this.onValueChange, null, false, bounds, 14, null, null, null, composer,
                            196608, 460);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ColumnMeasurePolicy measurePolicy = ColumnLayouts.measurePolicy(top, Alignments.START, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals locals = composer.currentLocals();
                    Modifier materialized = ComposedModifiers.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    LayoutNodes.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    LayoutNodes.set(NodeSetters.SET_LOCALS, composer, locals);
                    Integer integer = hashCode;
                    LayoutNodes.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, integer);
                    LayoutNodes.updateCompositeKey(composer);
                    LayoutNodes.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    float f = this.value;
                    // Rounded rather than truncated as in tag 1, so 4.6 shows as 5.
                    TextComposables.text(String.valueOf(PaintFactory.roundToInt(f)), null, 0L, 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    Bounds bounds = new Bounds(1.0F, 100.0F);
                    SliderComposables.slider(f, this.onValueChange, null, false, bounds, 0, null, null, null, composer, 0,
                            492);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
