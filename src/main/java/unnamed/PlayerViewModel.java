/*
 * A Compose modifier node that reads composition locals, delegates drawing to a cached draw node
 * and holds two animations. The constructor builds a Dp animation and the draw delegate. onAttach
 * starts a coroutine, keeps its Job, and builds the second animation once, from the given text
 * field colors or from defaults derived from the current color scheme. launchLoaders starts two
 * further coroutines, and collectItems clears isLoading and then collects the interaction source's
 * stream into a fresh list.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.ui.draw.CacheDrawModifierNode;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.unit.Dp;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Job;

public final class PlayerViewModel extends DelegatingNode implements CompositionLocalConsumerModifierNode {
    public final Animatable stateHolder;
    public InteractionSource itemsFlow;
    public boolean isLoading;
    public boolean isEnabled;
    public boolean isVisible;
    public Animatable cachedState;
    public Job refreshJob;
    public Shape dispatcher;
    public float minZoom;
    public float maxZoom;
    public TextFieldColors settings;
    public final CacheDrawModifierNode uiState;

    public PlayerViewModel(boolean isEnabled, boolean isVisible, InteractionSource itemsFlow, TextFieldColors settings, Shape brush) {
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.itemsFlow = itemsFlow;
        this.maxZoom = 2.0f;
        this.minZoom = 1.0f;
        this.settings = settings;
        this.dispatcher = brush;
        // isLoading is still false when this runs, so the animation starts from boxDp(1.0f)
        // regardless of isEnabled.
        this.stateHolder = new Animatable(IndicatorPartsKt.boxDp((this.isLoading && isEnabled) ? 2.0f : 1.0f), VectorConvertersKt.getVectorConverter(Dp.Companion), null, "Animatable");
        CacheDrawModifierNode createAbsent = DrawModifierKt.CacheDrawModifierNode((kotlin.jvm.functions.Function1) new SwitchedLambda(26, this));
        // Delegating ties the cached draw node to this node's lifecycle, and the field keeps a
        // reference to it.
        delegate(createAbsent);
        this.uiState = createAbsent;
    }

    @Override
    public final void onAttach() {
        // Each attach launches a new coroutine and overwrites refreshJob with its Job.
        this.refreshJob = CoroutineLauncher.launch(getCoroutineScope(), null, null, new LoaderLambda(this, null, 2), 3);
        // cachedState is built only on the first attach; later attaches keep the existing
        // animation and its current value.
        if (this.cachedState == null) {
            TextFieldColors settings = this.settings;
            // Null settings fall back to defaults computed from the current color scheme and text
            // selection colors, which can only be read while the node is attached.
            if (settings == null) {
                ColorScheme current = CompositionLocalConsumerModifierNodeKt.currentValueOf(this, ColorSchemeKt.getLocalColorScheme());
                TextSelectionColors config = CompositionLocalConsumerModifierNodeKt.currentValueOf(this, TextSelectionColorsKt.getLocalTextSelectionColors());
                settings = TextFieldDefaults.INSTANCE.defaultTextFieldColors$material3(current, config);
            }

            long flags = IndicatorPartsKt.indicatorColor(settings, this.isEnabled, this.isVisible, this.isLoading);
            this.cachedState = new Animatable(IndicatorPartsKt.boxColor(flags), IndicatorPartsKt.colorConverter(flags), null, "Animatable");
        }
    }

    public final void launchLoaders() {
        // Neither launched Job is kept, unlike the one started in onAttach.
        CoroutineLauncher.launch(getCoroutineScope(), null, null, new LoaderLambda(this, null, 0), 3);
        CoroutineLauncher.launch(getCoroutineScope(), null, null, new LoaderLambda(this, null, 1), 3);
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        // Returning false means modifier updates do not invalidate this node automatically.
        return false;
    }

    public static final Object collectItems(PlayerViewModel viewModel, Continuation continuation) {
        // isLoading is cleared before collection begins. The list is created per call and handed
        // to the collector together with the view model.
        viewModel.isLoading = false;
        ArrayList items = new ArrayList();
        Object collect = viewModel.itemsFlow.getInteractions().collect(new ItemCollector(items, viewModel, 6), continuation);
        // The suspension marker is passed through so the caller suspends; any other result means
        // collection finished, and Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
