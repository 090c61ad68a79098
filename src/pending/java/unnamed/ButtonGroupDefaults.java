/*
 * Supplies default values for a button group: a fixed spacing, a default shape, three shape
 * presets that pair an inner and an outer shape with that default, and a composable for the
 * more-options item. moreOptionsButton follows the Compose restart-group pattern. It merges the
 * changed flags, fills in defaults from the theme when it runs the defaults pass, emits the item
 * with a text label and a background lambda, and registers a MoreOptionsUpdate so that
 * recomposition calls it again with the same arguments.
 */
package unnamed;

import com.vivi.music.desktop.R;

/**
 * Defaults for button group composables: spacing, the default shape,
 * shape presets and the "more options" button.
 */
public final class ButtonGroupDefaults {
  public static final ButtonGroupDefaults INSTANCE = new ButtonGroupDefaults();
  public static final float spacing;
  public static final ButtonShape defaultShape;

  static {
    new ButtonSpec(12.0F, true, new DefaultCallback());
    CornerSize small = ShapeTokens.small;
    // spacing is always 2.0F. defaultShape is read from ButtonShapeDefaults once, when this class
    // initializes.
    spacing = 2.0F;
    defaultShape = ButtonShapeDefaults.shape;
  }

  /**
   * Returns a new triple of (inner shape, outer shape, default shape) with full start/end corners.
   */
  public static TripleKey primaryColors() {
    ShapeRadius pill = ShapeRadii.full;
    CornerSize small = ShapeTokens.small;
    // The inner and outer shapes differ only in their two middle corners, small against large.
    ButtonShape primaryInnerShape = new ButtonShape(pill, small, small, pill);
    CornerSize large = ShapeTokens.large;
    ButtonShape primaryOuterShape = new ButtonShape(pill, large, large, pill);
    return new TripleKey(primaryInnerShape, primaryOuterShape, defaultShape);
  }

  /**
   * Returns a new triple of (inner shape, outer shape, default shape) with uniform corners.
   */
  public static TripleKey secondaryColors() {
    // The inner shape is the shared ShapeRadii.none value rather than a newly built shape.
    ButtonShape secondaryInnerShape = ShapeRadii.none;
    CornerSize large = ShapeTokens.large;
    ButtonShape secondaryOuterShape = new ButtonShape(large, large, large, large);
    return new TripleKey(secondaryInnerShape, secondaryOuterShape, defaultShape);
  }

  /**
   * Returns a new triple of (inner shape, outer shape, default shape) with full end corners.
   */
  public static TripleKey tertiaryColors() {
    ShapeRadius pill = ShapeRadii.full;
    CornerSize small = ShapeTokens.small;
    // Mirror of the primary preset: the pill corners move to the two middle arguments, and the
    // small or large corners move to the ends.
    ButtonShape tertiaryInnerShape = new ButtonShape(small, pill, pill, small);
    CornerSize large = ShapeTokens.large;
    ButtonShape tertiaryOuterShape = new ButtonShape(large, pill, pill, large);
    return new TripleKey(tertiaryInnerShape, tertiaryOuterShape, defaultShape);
  }

  /**
   * "More options" button in a button group with checked state.
   */
  public final void moreOptionsButton(ButtonGroupScope scope, Modifier modifier,
      boolean checked, Brush brush, FourColorSet colors, Composer composer, int changed) {
    // The key identifies this restart group, and endRestartGroup below closes it on both paths.
    composer.startRestartGroup(1050099185);

    int scopeChanged;
    // When the caller supplied no bits for scope in mask 6, scope is compared: 4 if it changed, 2
    // if it is the same.
    if ((changed & 6) == 0) {
      scopeChanged = (composer.changed(scope) ? 4 : 2) | changed;
    } else {
      scopeChanged = changed;
    }
    // Adds 0x1b0 always, plus 0x400 when changed has no bits in 0xc00. Example: changed 0 with an
    // unchanged scope gives 2 | 0x5b0 = 0x5b2.
    int dirty = scopeChanged | 0x1b0;
    if ((changed & 0xc00) == 0) {
      dirty = scopeChanged | 0x5b0;
    }
    // Adds 0x2000 when changed has no bits in 0x6000, and always adds 0x30000. Continuing the
    // example, 0x5b2 becomes 0x325b2.
    dirty = 0x30000 | ((changed & 0x6000) == 0 ? dirty | 0x2000 : dirty);

    Modifier finalModifier;
    boolean finalChecked;
    Brush finalBrush;
    FourColorSet finalColors;

    // Continuing the example, 0x12493 & 0x325b2 = 0x12492 = 74898, so the second argument is false
    // and bit 0 of dirty is clear.
    if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
      composer.startDefaults();
      // When bit 0 of changed is set and the defaults are still valid, the caller's values are
      // kept and the defaults block is skipped.
      if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
        composer.skipToGroupEnd();
        finalModifier = modifier;
        finalChecked = checked;
        finalBrush = brush;
        finalColors = colors;
      } else {
        // In the defaults pass, brush, colors, modifier and checked all take these values: a
        // remembered brush, colors from the current color scheme, an empty modifier and true.
        finalBrush = BrushDefaults.rememberBrush(6, composer);
        finalColors = ColorDefaults.fromColorScheme(
            ((ColorSchemeProvider) composer.consume(LocalProviders.colorScheme)).colorScheme);
        finalModifier = ModifierDefaults.empty;
        finalChecked = true;
      }
      composer.endDefaults();

      // The localized label goes both to the text content and to the background lambda.
      String moreOptionsText = StringResources.stringResource(
          R.string.m3c_button_group_more_options, composer);
      // The two composableLambda keys are fixed values, so each lambda keeps its identity across
      // recompositions.
      ButtonGroupComposables.item(
          ButtonGroupSpec.create(384, composer),
          ComposableLambdas.composableLambda(-1592749658, true,
              new TextContent(moreOptionsText, 3), composer),
          ButtonGroupComposables.rememberState(composer),
          null, false,
          ComposableLambdas.composableLambda(-519192434, true,
              new MusicBackground(scope, finalModifier, finalChecked, finalBrush, finalColors, moreOptionsText), composer),
          composer, 100663344, 248);
    } else {
      // When skipping, the incoming arguments are kept so that the restart lambda passes them back
      // unchanged.
      composer.skipToGroupEnd();
      finalModifier = modifier;
      finalChecked = checked;
      finalBrush = brush;
      finalColors = colors;
    }

    RecomposeScope scope2 = composer.endRestartGroup();
    if (scope2 != null) {
      // The update captures the final values, the original changed flags and branch 1, so a
      // recomposition of this scope calls back with the same inputs.
      scope2.block = new MoreOptionsUpdate(this, scope, finalModifier, finalChecked, finalBrush, finalColors, changed, 1);
    }
  }
}
