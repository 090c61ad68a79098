/*
 * Composable body for a player display inside a BoxScope. It opens a layout node and provides the
 * measure policy, locals, hash and modifier to it. It then picks progress colors from the theme
 * palette, or leaves the first two unspecified when a header is shown. Next it wraps the player
 * insets differently depending on whether controls are shown. Finally it renders a Surface holding
 * an icon slot and a PlayerControls slot, then closes the group it opened.
 */
package unnamed;

import com.music.vivi.MainActivity;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;

public final class PlayerContentLambda2 implements ComposeContent {
    public final boolean showHeader;
    public final boolean showControls;
    public final WindowInsets playerState;
    public final Artwork artwork;
    public final Integer iconRes;
    public final boolean isExpanded;
    public final MenuState menuState;
    public final boolean isEnabled;
    public final IndexState actions;
    public final QuickPicksViewModel navigator;

    public PlayerContentLambda2(boolean showHeader, boolean showControls, WindowInsets playerState, Artwork artwork, Integer iconRes, boolean isExpanded, MenuState menuState, boolean isEnabled, IndexState actions, QuickPicksViewModel navigator) {
        this.showHeader = showHeader;
        this.showControls = showControls;
        this.playerState = playerState;
        this.artwork = artwork;
        this.iconRes = iconRes;
        this.isExpanded = isExpanded;
        this.menuState = menuState;
        this.isEnabled = isEnabled;
        this.actions = actions;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        BoxScope $this$PlayerDisplay = (BoxScope) obj;
        // Every composer call below goes through this LyricComposer wrapper around the raw Compose
        // composer.
        Composer $composer = new LyricComposer((androidx.compose.runtime.Composer) obj1);
        ((Integer) obj2).getClass();
        // Reads MainActivity's static state before composing
        int stableFlags = MainActivity.stableFlags;
        $this$PlayerDisplay.getClass();
        LayoutAlignment alignment = Alignments.CENTER;
        MeasurePolicy measureBlocks = Layouts.rememberLayout(Arrangements.DEFAULT, alignment, $composer, 0);
        int materialized = $composer.getCompoundKeyHash();
        CompositionLocalMap density = $composer.getCurrentCompositionLocalMap();
        ColorScheme scheme = ColorScheme.DEFAULT;
        Modifier effectiveModifier = TextStyles.resolve($composer, scheme);
        $composer.startReplaceGroup();

        // On first composition the ROOT node is created; on recomposition the existing node is
        // reused. Either way the node must exist before the locals below are attached to it.
        if ($composer.getInserting()) {
            $composer.createNode(MeasureConfig.ROOT);
        } else {
            $composer.useNode();
        }

        // These four values are attached to the node just entered, before any child content is
        // emitted.
        LocalProvider.provide(Locals.MEASURE, $composer, measureBlocks);
        LocalProvider.provide(Locals.DENSITY, $composer, density);
        LocalProvider.provide(Locals.HASH, $composer, materialized);
        LocalProvider.provide(Locals.MODIFIER, $composer, effectiveModifier);

        boolean showHeadline = showHeader;

        long trackColor;
        // With the header shown, track and indicator colors stay UNSPECIFIED; otherwise both take
        // palette a30. Each branch opens a replaceable group with its own key so the composer can
        // tell which branch ran, and every group is closed before the branch ends.
        if (showHeadline) {
            $composer.startReplaceableGroup(-1694442678);
            $composer.endGroup(false);
            trackColor = PackedColor.UNSPECIFIED;
        } else {
            $composer.startReplaceableGroup(-1694441492);
            trackColor = ((AppTheme) $composer.consume(LocalColors.current)).palette.a30;
            $composer.endGroup(false);
        }

        long indicatorColor;
        if (showHeadline) {
            $composer.startReplaceableGroup(-1694438326);
            $composer.endGroup(false);
            indicatorColor = PackedColor.UNSPECIFIED;
        } else {
            $composer.startReplaceableGroup(-1694437140);
            indicatorColor = ((AppTheme) $composer.consume(LocalColors.current)).palette.a30;
            $composer.endGroup(false);
        }

        LocalKey colorsKey = LocalColors.current;
        long colors$iv$iv = ((AppTheme) $composer.consume(colorsKey)).palette.a10;
        long colors$iv$iv2 = ((AppTheme) $composer.consume(colorsKey)).palette.a20;

        // Palette a20 is passed both third and fifth, with a10 fourth; the trailing 32 is handed
        // on unchanged.
        ProgressColors progressColors = ProgressDefaults.colors$default(trackColor, indicatorColor, ((AppTheme) $composer.consume(colorsKey)).palette.a20, colors$iv$iv, colors$iv$iv2, $composer, 32);

        WindowInsets state = playerState;
        Insets insets;
        WindowInsets wrapper;
        // With controls, the insets are wrapped with 9 and then padded by Paddings.all(0, 0, 14);
        // without controls, they are wrapped once with 15 and get no extra padding.
        if (showControls) {
            Shape shape = RoundedShapes.small;
            insets = Paddings.all(0.0F, 0.0F, 14);
            wrapper = new PlayerStateWrapper(state, 9);
            wrapper = new PaddedPlayerState(insets, wrapper);
        } else {
            wrapper = new PlayerStateWrapper(state, 15);
        }

        Modifier stateLayer = ModifierUtils.background(scheme, wrapper);

        // Both slots are composable lambdas with fixed keys, so they keep their identity across
        // recompositions; 3462 and 304 are passed through as given.
        Surface.render(ColorConstants.composable(1179814185, true, new IconContent(18, iconRes), $composer), stateLayer, Checks2.roundedShape,
                ColorConstants.composable(-555304236, true, new PlayerControls(isExpanded, menuState, isEnabled, actions, navigator), $composer), 0.0F, null, progressColors, artwork, null, $composer, 3462, 304);

        // Closes the replace group started before the node was created; the two calls must stay
        // paired.
        $composer.endGroup(true);

        return Unit.INSTANCE;
    }
}
