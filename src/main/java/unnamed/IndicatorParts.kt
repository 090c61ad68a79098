@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// The parts of material3's IndicatorLineNode (PlayerViewModel) that its Java body can't reach:
// the focus tracking, colour and width animation coroutines, the focus collector, and the boxed
// Dp and Color values (Dp.box-impl/Color.box-impl and the internal indicatorColor aren't callable from Java).
package unnamed

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.snap
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.tokens.FilledTextFieldTokens
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

fun boxDp(value: Float): Any = Dp(value)
fun boxColor(value: Long): Any = Color(value.toULong())
fun colorConverter(value: Long): TwoWayConverter<Color, AnimationVector4D> = Color.VectorConverter(Color(value.toULong()).colorSpace)
fun indicatorColor(colors: TextFieldColors, enabled: Boolean, isError: Boolean, focused: Boolean): Long =
    colors.indicatorColor(enabled, isError, focused).value.toLong()

/** getColors: the given colours, else the text field defaults of the theme. */
fun colorsOf(node: PlayerViewModel): TextFieldColors = node.settings
    ?: with(TextFieldDefaults) { node.currentValueOf(LocalColorScheme).defaultTextFieldColors(node.currentValueOf(LocalTextSelectionColors)) }

/** getShape: the given shape, else the filled text field's container shape. */
fun indicatorShape(node: PlayerViewModel): Shape =
    node.dispatcher ?: node.currentValueOf(LocalShapes).fromToken(FilledTextFieldTokens.ContainerShape)

/** IndicatorLineNode's coroutines: 0 animates the colour, 1 the width, 2 tracks focus (onAttach). */
class LoaderLambda(private val node: PlayerViewModel, unused: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> (node.cachedState!! as androidx.compose.animation.core.Animatable<Color, AnimationVector4D>).animateTo(
                Color(indicatorColor(colorsOf(node), node.isEnabled, node.isVisible, node.isLoading).toULong()),
                if (node.isEnabled) node.currentValueOf(MaterialTheme.LocalMotionScheme).fromToken(MotionSchemeKeyTokens.FastEffects) else snap())
            1 -> (node.stateHolder as androidx.compose.animation.core.Animatable<Dp, *>).animateTo(
                Dp(if (node.isLoading && node.isEnabled) node.maxZoom else node.minZoom),
                if (node.isEnabled) node.currentValueOf(MaterialTheme.LocalMotionScheme).fromToken(MotionSchemeKeyTokens.FastSpatial) else snap())
            else -> suspendCoroutineUninterceptedOrReturn<Unit> { PlayerViewModel.collectItems(node, it) }
        }
    }
}

/** trackFocusState's collector: keeps the open focus interactions, re-animates when focus flips. */
class ItemCollector(private val items: MutableList<Interaction>, private val node: PlayerViewModel, kind: Int) :
    FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is FocusInteraction.Focus -> items.add(value)
            is FocusInteraction.Unfocus -> items.remove(value.focus)
        }
        val isFocused = items.isNotEmpty()
        if (isFocused != node.isLoading) {
            node.isLoading = isFocused
            node.launchLoaders()
        }
    }
}
