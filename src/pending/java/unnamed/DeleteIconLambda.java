package unnamed;

import com.vivi.music.desktop.R;

/**
 * Mode 0 renders the held content with a color. Other modes draw a padded row whose background and
 * delete icon fade with the transition state.
 */
public final class DeleteIconLambda implements ComposeContent {
    public final int mode;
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
                // When the caller has not set the change bits (mask 6), this records them from the
                // color: 4 if it changed, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(color) ? 4 : 2;
                }
                // Skips when the masked bits equal 18, meaning the input is unchanged and a skip
                // is allowed.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18 ? true : z)) {
                    // Moves the change bits into the callee's slot. For example, 4 << 3 = 32,
                    // which falls inside mask 112.
                    ComposeHelper.render(((ComposableHolder) obj4).content, (intValue << 3) & 112, color, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ContentScope ContentScope = (ContentScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                AnimatedValues animatedValues = ((PlaybackState) obj4).animatedValues;
                ContentScope.getClass();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    Transition transition = (Transition) ((DerivedValueState) animatedValues.transitionState).getValue();
                    long j;
                    switch (TransitionMappings.$SwitchMap$unnamed$Transition[transition.ordinal()]) {
                        case 1:
                            // Each branch has its own replace-group key, so switching transition
                            // swaps groups instead of misreading stored slots.
                            composer2.startReplaceGroup(-1744779984);
                            composer2.endReplaceableGroup(false);
                            j = PackedColor.TRANSPARENT;
                            break;
                        default:
                            composer2.startReplaceGroup(-1744777238);
                            j = ((LocalTheme) composer2.consume(ThemeLocals.Colors)).colors.backgroundColor;
                            composer2.endReplaceableGroup(false);
                            break;
                    }
                    // The background animates toward the target color rather than jumping.
                    IndexState animateColorAsState = ColorAnimations.animateColorAsState(j, null, "", composer2, 384, 10);
                    ModifierCompanion modifierCompanion = ModifierCompanion.Companion;
                    // Full width, with 16 horizontal and 4 vertical padding.
                    Modifier background = Background.background(PaddingKt.paddingHorizontalVertical(SizeKt.fraction(modifierCompanion, 1.0f), 16.0f, 4.0f), ((PackedColor) animateColorAsState.getValue()).value, PaddingKt.RectangleShape);
                    MeasurePolicy rememberBoxMeasurePolicy = BoxKt.boxMeasurePolicy(Alignment.TopStart, false);
                    int hashCode = Long.hashCode(composer2.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composer2.currentCompositionLocalMap();
                    Modifier materialize = ComposedModifier.materialize(composer2, background);
                    Checks.instance.getClass();
                    composer2.startDefaults();
                    // A new node is created only while inserting; otherwise the existing node is
                    // reused. The updates that follow then apply to whichever node is current.
                    if (composer2.inserting) {
                        composer2.createNode(MeasureConfig.CONSTRUCTOR);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(ComposeNode.SetMeasurePolicy, composer2, rememberBoxMeasurePolicy);
                    Updater.set(ComposeNode.SetCompositionLocalMap, composer2, currentCompositionLocalMap);
                    Updater.set(ComposeNode.SetCompositeKeyHash, composer2, Integer.valueOf(hashCode));
                    Updater.endNode(composer2);
                    Updater.set(ComposeNode.SetModifier, composer2, materialize);
                    // The icon is invisible once the transition is Settled and fully opaque
                    // otherwise.
                    IndexState iconAlpha = AnimateFloatKt.animateFloat(((Transition) ((DerivedValueState) animatedValues.transitionState).getValue()) == Transition.Settled ? 0.0f : 1.0f, null, "iconAlpha", composer2, 3072, 22);
                    IconKt.Icon(Geometry.painterResource(R.drawable.delete, 0, composer2), "Delete", Log2.alpha(PaddingKt.paddingFrom(modifierCompanion, 0.0f, 0.0f, 16.0f, 0.0f, 11), ((Number) iconAlpha.getValue()).floatValue()), ((LocalTheme) composer2.consume(ThemeLocals.Colors)).colors.iconColor, composer2, 56, 0);
                    composer2.endReplaceableGroup(true);
                    return unit;
                }
                composer2.skipToGroupEnd();
                return unit;
        }
    }
}
