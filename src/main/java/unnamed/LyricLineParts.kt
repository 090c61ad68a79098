/** The Compose pieces and lyrics classes LyricLineRenderer's lines name, handing on to Compose, and the lyric styles' own composables that it calls. */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer as ComposeComposer
import androidx.compose.ui.graphics.Shadow as ComposeShadow
import androidx.compose.ui.text.SpanStyle as ComposeSpanStyle
import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight
import androidx.compose.ui.unit.Density as ComposeDensity

/** Runs composable content in the composition of the composer given (the Java lines' calls of Compose's composables). */
@Suppress("UNCHECKED_CAST")
internal fun runComposable(composer: ComposeComposer, content: @Composable () -> Unit) {
    (content as (ComposeComposer, Int) -> Unit).invoke(Composer.unwrap(composer), 0)
}

internal fun Long.toColor() = Color(toULong())

/** A packed text size (as TextUnit packs one in sp) back as a TextUnit. */
internal fun Long.toTextUnit(): TextUnit = if (this ushr 32 == 1L) Float.fromBits(toInt()).sp else TextUnit.Unspecified

object ColorOps {
    @JvmStatic
    fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long {
        val c = color.toColor()
        return c.copy(
            alpha = if (mask and 1 != 0) c.alpha else alpha,
            red = if (mask and 2 != 0) c.red else red,
            green = if (mask and 4 != 0) c.green else green,
            blue = if (mask and 8 != 0) c.blue else blue,
        ).value.toLong()
    }

    @JvmStatic
    fun box(color: Long): Any = color.toColor()
}

/** A modifier as the lyric line's lines hold it (Compose's own, inside). */
open class ModifierChain(val modifier: Modifier) : Modifier by modifier {
    override fun equals(other: Any?) = other is ModifierChain && other.modifier == modifier
    override fun hashCode() = modifier.hashCode()

    companion object {
        @JvmStatic
        fun of(modifier: Modifier) = modifier as? ModifierChain ?: ModifierChain(modifier)
    }
}

/** The empty modifier (Modifier's companion); the home cards read it as `companion`. */
object ModifierCompanion : ModifierChain(Modifier) {
    @JvmField val companion: ModifierCompanion = this
}

object ModifierClip {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape) = ModifierChain(modifier.clip(shape))
}

object CornerShapes {
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object LayoutHelpers {
    @JvmStatic
    fun fillWidth(modifier: Modifier) = ModifierChain(modifier.fillMaxWidth())
}

@OptIn(ExperimentalFoundationApi::class)
object ClickModifiers {
    /** A tap and a long press (Compose's combinedClickable; mask 238 leaves labels, role and double tap out). */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onLongClick: (() -> Unit)?, onClick: () -> Unit, mask: Int) =
        ModifierChain(modifier.combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick))
}

object BrushExt {
    @JvmStatic
    fun background(color: Long, modifier: Modifier) = ModifierChain(modifier.background(color.toColor()))
}

object ModifierMargin {
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = ModifierChain(modifier.padding(horizontal.dp, vertical.dp))

    @JvmStatic
    fun paddingOnly(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        ModifierChain(modifier.padding(start.dp, top.dp, end.dp, bottom.dp))

    @JvmStatic
    fun graphicsLayer(modifier: Modifier, block: (GraphicsLayerScope) -> Unit) = ModifierChain(modifier.graphicsLayer(block))
}

object ColorSpaceAdapter {
    @JvmStatic
    fun blur(modifier: Modifier, radius: Float) = ModifierChain(modifier.blur(radius.dp))
}

/** A column's horizontal alignment, comparable to the named ones. */
class HorizontalAlignment(private val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment

object HorizontalAlignments {
    @JvmField val START = HorizontalAlignment(Alignment.Start)
    @JvmField val CENTER = HorizontalAlignment(Alignment.CenterHorizontally)
    @JvmField val END = HorizontalAlignment(Alignment.End)
}

/** A row's horizontal arrangement. */
class RowArrangement(arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement

object ContentAlignments {
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val START = RowArrangement(Arrangement.Start)
    @JvmField val CENTER = RowArrangement(Arrangement.Center)
    @JvmField val END = RowArrangement(Arrangement.End)
}

/** A column's measure policy, equal to another of the same policy. */
data class BoxMeasurePolicy(val policy: MeasurePolicy) : MeasurePolicy by policy

/** A font weight of the lyric styles. */
class FontWeight(@JvmField val weight: ComposeFontWeight) {
    companion object {
        @JvmField val SOFT = FontWeight(ComposeFontWeight.Normal)
    }
}

/** The lyric styles' weights: the sung word's, the sung line's, the coming words', and the inactive lines'. */
object FontWeights {
    @JvmStatic fun strong() = FontWeight(ComposeFontWeight.Bold)
    @JvmStatic fun base() = FontWeight(ComposeFontWeight.Medium)
    @JvmStatic fun light() = FontWeight(ComposeFontWeight.Normal)
    @JvmStatic fun faint() = FontWeight(ComposeFontWeight.Light)
}

/** A text shadow (the glow of a sung word): its radius, packed colour and packed offset. */
class Shadow(blurRadius: Float, color: Long, offset: Long) {
    @JvmField val shadow = ComposeShadow(color.toColor(), Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())), blurRadius)
}

/** A span style of a lyric line's words: colour or brush, weight and shadow (the mask's other parameters at their defaults). */
class SpanStyle(@JvmField val style: ComposeSpanStyle) {
    constructor(
        color: Long, fontSize: Long, weight: FontWeight?, fontStyle: Any?, synthesis: Any?, family: Any?, features: String?, letterSpacing: Long,
        baselineShift: Any?, transform: Any?, locales: Any?, background: Long, decoration: Any?, shadow: Shadow?, mask: Int,
    ) : this(ComposeSpanStyle(color = color.toColor(), fontWeight = weight?.weight, shadow = shadow?.shadow))

    constructor(brush: BrushList?, weight: FontWeight?, shadow: Shadow?, mask: Int) :
        this(ComposeSpanStyle(brush = brush?.brush, fontWeight = weight?.weight, shadow = shadow?.shadow))
}

/** A colour stop of a gradient. */
class FadeRange(@JvmField val stop: Pair<Float, Color>)

object LinkRanges {
    @JvmStatic
    fun stop(position: Float, color: Any): FadeRange = FadeRange(position to color as Color)
}

class BrushList(@JvmField val brush: Brush)

object Brushes {
    /** A left-to-right gradient through the stops. */
    @JvmStatic
    fun gradient(stops: Array<FadeRange>) = BrushList(Brush.horizontalGradient(*stops.map { it.stop }.toTypedArray()))
}

object TextSizes {
    /** A size in sp, packed as TextUnit packs it. */
    @JvmStatic
    fun sp(value: Float): Long = (1L shl 32) or (value.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun spOf(value: Int): Long = sp(value.toFloat())
}

/** A text alignment by its number: 1 left, 2 right, 3 centre, 4 justify, 5 start, 6 end. */
class TextDirectionUtil(@JvmField val value: Int) {
    val textAlign: TextAlign
        get() = when (value) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            5 -> TextAlign.Start
            6 -> TextAlign.End
            else -> TextAlign.Unspecified
        }

    companion object {
        @JvmStatic
        fun of(value: Int) = TextDirectionUtil(value)
    }
}

/** The composition's density, for a size in sp as dp. */
class Density(private val density: ComposeDensity) {
    fun spToDp(sp: Long): Float = with(density) { sp.toTextUnit().toDp().value }
}

private val LocalLyricDensity = compositionLocalWithComputedDefaultOf { Density(LocalDensity.currentValue) }

object CompositionLocals {
    @JvmStatic
    fun localDensity(): CompositionLocal<Density> = LocalLyricDensity
}

/** The rows' vertical alignment in a flow row's spacing (top). */
class LineAlignment {
    val alignment: Alignment.Vertical = Alignment.Top
}

/** A vertical arrangement spaced by [space] dp. */
class SpacedArrangement(space: Float, rtlMirrored: Boolean, alignment: LineAlignment) : Arrangement.Vertical by Arrangement.spacedBy(space.dp, alignment.alignment)

/** An animated float (Compose's Animatable). */
class AnimatedFloat(@JvmField val animatable: Animatable<Float, AnimationVector1D>) {
    fun currentValue(): Any = animatable.value
}

object Animatables {
    @JvmStatic
    fun create(value: Float) = AnimatedFloat(Animatable(value))
}

/** The sung line's effects: kind 2 fills the line (0 to 1), kind 3 pulses its glow for as long as it is sung. */
class PulseEffect(private val value: AnimatedFloat, completion: Continuation<*>?, private val kind: Int) : EffectBlock {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val block: suspend () -> Unit = {
            if (kind == 2) {
                value.animatable.snapTo(0f)
                value.animatable.animateTo(1f, tween(1200, easing = LinearEasing))
            } else {
                value.animatable.animateTo(1f, infiniteRepeatable(tween(1500), RepeatMode.Reverse))
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** The sung line's bounce: the layer scaled. */
class ScaleBlock(private val scale: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.scaleX = scale
        layer.scaleY = scale
    }
}

/** A line's layer: its animated alpha and scale, the scale shrunk by [lineScale] for background lines. */
class AppleV2Content(private val line: LyricLine, private val lineScale: Float, private val alpha: IndexState, private val scale: IndexState) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = (alpha.value as Number).toFloat()
        layer.scaleX = (scale.value as Number).toFloat() * lineScale
        layer.scaleY = (scale.value as Number).toFloat() * lineScale
    }
}

/** The lyrics' animation style, as a state. */
class LyricsStyle(@JvmField val state: State<LyricsAnimation>) {
    companion object {
        /** The METRO_LYRICS style, as MultiCaseSuspendLambda kind 13 compares the style state to it. */
        @JvmField val METRO_LYRICS = LyricsAnimation.METRO_LYRICS
    }
}

/** A state of the lyrics page read as a number (the playback position). */
class FontFamilyState(@JvmField val state: State<*>)

/** The values of the lyrics page's states, as LyricLineRenderer reads them. */
object LyricLineUtils {
    @JvmStatic fun animationOf(style: LyricsStyle): LyricsAnimation = style.state.value
    @JvmStatic fun alignmentOf(state: StateHolder) = state.value as LyricsAlignment
    @JvmStatic fun checkEmphasis(state: StateHolder) = state.value == true
    @JvmStatic fun checkInstrumental(state: StateHolder) = state.value == true
    @JvmStatic fun checkBreathing(state: StateHolder) = state.value == true
    @JvmStatic fun checkDuet(state: StateHolder) = state.value == true
    @JvmStatic fun checkBackgroundVocal(state: StateHolder) = state.value == true
    @JvmStatic fun checkTagged(state: StateHolder) = state.value == true
    @JvmStatic fun checkOverlapping(state: StateHolder) = state.value == true
    @JvmStatic fun blurActive(state: StateHolder) = state.value == true
    @JvmStatic fun fontSize(state: StateHolder) = (state.value as Number).toFloat()
    @JvmStatic fun lineSpacingValue(state: StateHolder) = (state.value as Number).toFloat()
    @JvmStatic fun lastIndex(state: IndexState) = (state.value as Number).toInt()
    @JvmStatic fun blurModifier(state: IndexState) = (state.value as Number).toFloat()
    @JvmStatic fun romanOf(state: State<*>) = state.value as String?
    @JvmStatic fun translationOf(state: State<*>) = state.value as String?
    @JvmStatic fun timeOffset(state: FontFamilyState) = (state.state.value as Number).toLong()
}

object LocalTheme {
    /** The theme's primary colour, packed. */
    @JvmStatic
    fun primary(composer: ComposeComposer): Long {
        var color = 0L
        runComposable(composer) { color = MaterialTheme.colorScheme.primary.value.toLong() }
        return color
    }
}

/** Text for TextComposable: plain or styled, with the default bits of Text's parameters in [mask]. */
object LyricTexts {
    @JvmStatic
    fun text(styled: AnnotatedString?, text: String, modifier: Modifier?, color: Long, fontSize: Long, weight: FontWeight?, align: TextDirectionUtil?, lineHeight: Long, mask: Int, composer: ComposeComposer) =
        runComposable(composer) {
            val c = if (mask and 4 != 0) Color.Unspecified else color.toColor()
            val size = if (mask and 16 != 0) TextUnit.Unspecified else fontSize.toTextUnit()
            val w = if (mask and 64 != 0) null else weight?.weight
            val a = if (mask and 1024 != 0 || align == null) TextAlign.Unspecified else align.textAlign
            val height = if (mask and 2048 != 0) TextUnit.Unspecified else lineHeight.toTextUnit()
            val m: Modifier = modifier ?: Modifier
            if (styled != null) Text(styled, m, color = c, fontSize = size, fontWeight = w, textAlign = a, lineHeight = height)
            else Text(text, m, color = c, fontSize = size, fontWeight = w, textAlign = a, lineHeight = height)
        }
}

private fun LyricsAlignment.textAlign() = when (this) {
    LyricsAlignment.LEFT -> TextAlign.Left
    LyricsAlignment.CENTER -> TextAlign.Center
    LyricsAlignment.RIGHT -> TextAlign.Right
}

private fun LyricsAlignment.horizontal() = when (this) {
    LyricsAlignment.LEFT -> Alignment.Start
    LyricsAlignment.CENTER -> Alignment.CenterHorizontally
    LyricsAlignment.RIGHT -> Alignment.End
}

/** How far the line is sung, from its start to the next line's (4 s for the last line). */
private fun progressOf(line: LyricLine, nextStart: Long?, positionMs: Long): Float {
    val length = ((nextStart ?: (line.startTime() + 4000L)) - line.startTime()).coerceAtLeast(1L)
    return ((positionMs - line.startTime()).toFloat() / length).coerceIn(0f, 1f)
}

/** A line of the whole-line styles: tap seeks, long press picks, a picked line is tinted, far lines blurred by distance. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LineColumn(
    alignment: LyricsAlignment, modifier: Modifier?, tinted: Boolean, blurred: Boolean, distance: Int, spacing: Float,
    onClick: () -> Unit, onLongClick: () -> Unit, content: @Composable () -> Unit,
) {
    val tint = if (tinted) MaterialTheme.colorScheme.primary.copy(alpha = 0.3f) else Color.Transparent
    Column(
        (modifier ?: Modifier).fillMaxWidth().clip(RoundedCornerShape(8.dp)).combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .background(tint).padding(24.dp, (8 * spacing).dp).blur(if (blurred) (distance.coerceAtMost(4) * 1.5f).dp else 0.dp),
        horizontalAlignment = alignment.horizontal(),
    ) { content() }
}

/** Under a line: its romanization (when shown) and its translation (when shown), smaller and fainter. */
@Composable
private fun SecondaryLines(line: LyricLine, showRomanization: Boolean, showTranslation: Boolean, color: Color, fontSize: Float, align: TextAlign) {
    val romanized by line.key().collectAsState()
    val translation by line.translation.collectAsState()
    if (showRomanization) romanized?.let { Text(it, Modifier.padding(top = 2.dp), color = color.copy(alpha = 0.6f), fontSize = 18.sp, textAlign = align) }
    if (showTranslation) translation?.let { Text(it, Modifier.fillMaxWidth().padding(top = 4.dp), color = color.copy(alpha = 0.8f), fontSize = (fontSize * 0.7f).sp, textAlign = align) }
}

/** The VIVIMUSIC_1 style: the sung line fills from left to right as it is sung, the others faint. */
object VivimusicLyricLine {
    @JvmStatic
    fun render(
        line: LyricLine, nextStart: Long?, positionMs: Long, synced: Boolean, active: Boolean, distance: Int, alignment: LyricsAlignment,
        background: Long, showRomanization: Boolean, showTranslation: Boolean, fontSize: Float, spacing: Float, onClick: () -> Unit,
        onLongClick: () -> Unit, selected: Boolean, picking: Boolean, blur: Boolean, textColor: Long, modifier: Modifier?,
        composer: ComposeComposer, changed: Int,
    ) = runComposable(composer) {
        val color = textColor.toColor()
        val fill = if (!synced) 1f else if (active) progressOf(line, nextStart, positionMs) else 0f
        LineColumn(alignment, modifier, selected && picking, blur && synced && !active, distance, spacing, onClick, onLongClick) {
            val faint = color.copy(alpha = 0.45f)
            val brush = Brush.horizontalGradient(0f to color, fill to color, (fill + 0.01f).coerceAtMost(1f) to faint, 1f to faint)
            Text(
                line.text(),
                style = TextStyle(brush = brush, fontSize = fontSize.sp, fontWeight = if (active) ComposeFontWeight.Bold else ComposeFontWeight.Medium,
                    textAlign = alignment.textAlign(), lineHeight = (fontSize * spacing.coerceAtLeast(1.3f)).sp),
            )
            SecondaryLines(line, showRomanization, showTranslation, color, fontSize, alignment.textAlign())
        }
    }
}

/** The METRO_LYRICS style: the sung line in the accent colour, background vocals smaller and shown only around their line. */
object MetroLyricLine {
    @JvmStatic
    fun render(
        line: LyricLine, nextStart: Long?, positionMs: Long, activeColor: Long, synced: Boolean, active: Boolean, distance: Int,
        alignment: LyricsAlignment, background: Long, showRomanization: Boolean, showTranslation: Boolean, onClick: () -> Unit,
        onLongClick: () -> Unit, selected: Boolean, picking: Boolean, blur: Boolean, textColor: Long, visible: Boolean, modifier: Modifier?,
        composer: ComposeComposer, changed: Int, changed1: Int, mask: Int,
    ) = runComposable(composer) {
        if (visible) {
            val color = textColor.toColor()
            val style = if (line.isBackground()) MaterialTheme.typography.titleMedium else MaterialTheme.typography.headlineSmall
            LineColumn(alignment, modifier, selected && picking, blur && synced && !active, distance, 1f, onClick, onLongClick) {
                Text(
                    line.text(), color = if (active && synced) activeColor.toColor() else color.copy(alpha = 0.6f), style = style,
                    fontWeight = if (active) ComposeFontWeight.Bold else ComposeFontWeight.Medium, textAlign = alignment.textAlign(),
                )
                SecondaryLines(line, showRomanization, showTranslation, color, style.fontSize.value, alignment.textAlign())
            }
        }
    }
}

/** The LYRICS_V2 style: the line's words lit as the (slightly early) position reaches them; sung lines stay half lit. */
object LyricsV2Renderer {
    @JvmStatic
    fun render(
        line: LyricLine, active: Boolean, passed: Boolean, positionMs: Long, textColor: Long, fontSize: Float, lineHeight: Float,
        showTranslation: Boolean, alignment: HorizontalAlignment, textAlign: Int, composer: ComposeComposer, changed: Int,
    ) = runComposable(composer) {
        val color = textColor.toColor()
        val align = TextDirectionUtil(textAlign).textAlign
        val words = line.words()
        val text = AnnotatedString.Builder().apply {
            if (words.isNullOrEmpty()) {
                pushStyle(ComposeSpanStyle(color = color.copy(alpha = if (active) 1f else if (passed) 0.6f else 0.4f)))
                append(line.text())
                pop()
            } else {
                words.forEachIndexed { i, word ->
                    val lit = active && positionMs >= (word.start() * 1000).toLong()
                    pushStyle(ComposeSpanStyle(color = color.copy(alpha = if (lit) 1f else if (passed) 0.6f else 0.4f)))
                    append(word.text())
                    pop()
                    if (i < words.size - 1) append(" ")
                }
            }
        }.toAnnotatedString()
        Text(text, fontSize = fontSize.sp, fontWeight = if (active) ComposeFontWeight.Bold else ComposeFontWeight.Medium, textAlign = align, lineHeight = lineHeight.sp)
        if (showTranslation) {
            val translation by line.translation.collectAsState()
            translation?.let { Text(it, Modifier.fillMaxWidth().padding(top = 4.dp), color = color.copy(alpha = 0.8f), fontSize = (fontSize * 0.7f).sp, textAlign = align) }
        }
    }
}

/** The APPLE_V2 style's words in their flow row: each word lit from its start to its end as the line is sung, then its translation. */
class AppleV2Words(
    private val words: List<*>, private val line: LyricLine, private val positionMs: Long, private val active: Boolean, private val textColor: Long,
    private val fontSize: StateHolder, private val showTranslation: IndexState, private val textAlign: Int, private val spacing: StateHolder,
) : Function3<FlowRowScope, ComposeComposer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: ComposeComposer, changed: Int) = runComposable(composer) {
        val color = textColor.toColor()
        val size = LyricLineUtils.fontSize(fontSize)
        val elapsed = positionMs - line.startTime()
        words.forEach { item ->
            val word = item as TimedWord
            val alpha = when {
                !active -> 0.55f
                elapsed >= word.end -> 1f
                elapsed >= word.start -> 0.4f + 0.6f * ((elapsed - word.start).toFloat() / (word.end - word.start).coerceAtLeast(1L))
                else -> 0.4f
            }
            Text(word.text + " ", color = color.copy(alpha = alpha), fontSize = size.sp, fontWeight = if (active) ComposeFontWeight.Bold else ComposeFontWeight.Medium,
                lineHeight = (size * LyricLineUtils.lineSpacingValue(spacing).coerceAtLeast(1.3f)).sp)
        }
        if (showTranslation.value == true) {
            val translation by line.translation.collectAsState()
            translation?.let { Text(it, Modifier.fillMaxWidth().padding(top = 4.dp), color = color.copy(alpha = 0.8f), fontSize = (size * 0.7f).sp, textAlign = TextDirectionUtil(textAlign).textAlign) }
        }
    }
}
