/** The library pieces MixedLambdaFunction's cases use, under the names its lines give them. */
package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

typealias IterableSource = Iterable<Any?>
typealias TypeSerializer = KSerializer<out Any?>
typealias CanvasScope = ContentDrawScope
typealias DbConnection = SQLiteConnection

/** The semantics key case 6 sets. */
object PropertyKeys {
    val flagKey = SemanticsPropertyKey<Unit>("flag")
}

/** Two floats packed in one long, the first in the high half. */
class PackedPair(val packed: Long)

class FloatPair(val first: Float, val second: Float)

/** The pair an unspecified packed value reads as. */
val unspecifiedPair = FloatPair(Float.NaN, Float.NaN)

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
fun lookupSerializer(kClass: KClass<*>): TypeSerializer? = kClass.serializerOrNull()

fun javaClassOf(kClass: KClass<*>): Class<*> = kClass.java

@Suppress("UNCHECKED_CAST")
fun InterfaceSerializer(kClass: KClass<*>): TypeSerializer = PolymorphicSerializer(kClass as KClass<Any>)

@Suppress("UNCHECKED_CAST")
fun nullableOf(serializer: TypeSerializer): TypeSerializer = (serializer as KSerializer<Any>).nullable

fun buildJson(block: (JsonOptions) -> Any?): Json = Json { block(this) }

/** A color of the fade gradient. */
class ColorValue(val color: Color) {
    companion object {
        val shadeStart = Color.Black
        val shadeEnd = Color.Transparent

        /** Color.Transparent, packed. */
        @JvmStatic
        fun transparent(): Long = Color.Transparent.value.toLong()
    }
}

fun listOfValues(colors: Array<ColorValue>): List<Color> = colors.map { it.color }

/** A vertical gradient; mask 14 leaves start, end and tile mode at their defaults. */
fun gradientOf(colors: List<Color>, startY: Float, endY: Float, mask: Int): Brush =
    if (mask and 14 == 14) Brush.verticalGradient(colors) else Brush.verticalGradient(colors, startY, endY)

/** Fills the scope with the brush; blend mode 6 is DstIn, so the gradient masks what is drawn. */
fun fillRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, blendMode: Int, mask: Int) =
    scope.drawRect(brush, blendMode = if (blendMode == 6) BlendMode.DstIn else BlendMode.SrcOver)

class HandlerScope

val defaultHandler: Any? = null

fun packRange(start: Int, end: Int): TextRange = TextRange(start, end)

/** Mask 4 leaves the composition range unset. */
fun TextState(text: String, selection: TextRange, mask: Int): TextFieldValue = TextFieldValue(text, selection)

fun columnIndexOrThrow(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

/** Text field values for Java callers. */
object TextValues {
    /** An empty value, its cursor at 0. */
    @JvmStatic fun empty(): TextFieldValue = TextFieldValue()
}
