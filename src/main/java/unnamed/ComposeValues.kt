/** Java's door to Compose's value classes: the files hold them as packed longs, these take and give the real types. */
@file:JvmName("ComposeValues")

package unnamed

import android.graphics.Shader
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorModel
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@JvmName("sp")
fun sp(value: Int): TextUnit = value.sp

@JvmName("textUnitEquals")
fun textUnitEquals(first: TextUnit, second: TextUnit): Boolean = first == second

@JvmName("textUnitToString")
fun textUnitToString(unit: TextUnit): String = unit.toString()

@JvmName("hasModel")
fun hasModel(space: ColorSpace, model: ColorModel): Boolean = space.model == model

/** Red, green, blue or alpha (index 0 to 3) of a color, in its own color space. */
@JvmName("colorComponent")
fun colorComponent(color: Color, index: Int): Float = when (index) {
    0 -> color.component1()
    1 -> color.component2()
    2 -> color.component3()
    else -> color.component4()
}

/** A color of [result] from XYZ values read in [space] (ColorSpace.xyzaToColor). */
@JvmName("xyzaToColor")
fun xyzaToColor(space: ColorSpace, x: Float, y: Float, z: Float, alpha: Float, result: ColorSpace): Color {
    val values = space.fromXyz(x, y, z)
    return Color(values[0], values[1], values[2], alpha, result)
}

/** A snapshot state holding a size, as ShaderSpan keeps the size it is drawn at. */
@JvmName("sizeState")
fun sizeState(size: Size): MutableState<Size> = mutableStateOf(size)

/** The span's shader: made by its brush for the size it is drawn at, none while that size is unknown or empty. */
fun shaderState(span: ShaderSpan): State<Shader?> = derivedStateOf {
    val size = span.`colorState$delegate`.value as Size
    if (size.isUnspecified || size.isEmpty()) null else span.brush.createShader(size)
}

@JvmName("colorEquals")
fun colorEquals(first: Color, second: Color): Boolean = first == second

/** A position in [source]'s space seen from [target] (LayoutCoordinates.localPositionOf). */
@JvmName("localPositionOf")
fun localPositionOf(target: LayoutCoordinates, source: LayoutCoordinates, position: Offset): Offset =
    target.localPositionOf(source, position)

/** The character offset nearest to a position in the text (MultiParagraph.getOffsetForPosition). */
@JvmName("offsetForPosition")
fun offsetForPosition(layout: TextLayoutResult, position: Offset): Int = layout.multiParagraph.getOffsetForPosition(position)

@JvmName("textLayoutInput")
fun textLayoutInput(
    text: AnnotatedString, style: TextStyle, placeholders: List<AnnotatedString.Range<Placeholder>>, maxLines: Int,
    softWrap: Boolean, overflow: TextOverflow, density: Density, direction: LayoutDirection, resolver: FontFamily.Resolver,
    constraints: Constraints,
) = TextLayoutInput(text, style, placeholders, maxLines, softWrap, overflow, density, direction, resolver, constraints)

@JvmName("multiParagraph")
fun multiParagraph(intrinsics: MultiParagraphIntrinsics, constraints: Constraints, maxLines: Int, overflow: TextOverflow) =
    MultiParagraph(intrinsics, constraints, maxLines, overflow)

@JvmName("textLayoutResult")
fun textLayoutResult(input: TextLayoutInput, paragraph: MultiParagraph, size: IntSize) = TextLayoutResult(input, paragraph, size)
