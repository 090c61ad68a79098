/** The types ConfigLambda's cases read and build: JsonElement's descriptor pieces, ktor's default Json options, list positions and argument markers. */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** kotlinx.serialization's builder of a class descriptor's elements. */
typealias DescriptorBuilder = ClassSerialDescriptorBuilder

/** The argument of ConfigLambda's second constructor, which it does not keep. */
typealias LambdaHost = Any

/** A descriptor made on first use, as kotlinx.serialization's `defer` makes JsonElement's element descriptors. */
@OptIn(ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
class DeferredDescriptor(compute: () -> SerialDescriptor) : SerialDescriptor {
    private val original by lazy(compute)
    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}

/** The descriptors of JsonElement's kinds: 2 JsonPrimitive, 3 JsonNull, 4 JsonLiteral, 5 JsonObject, 6 JsonArray. */
class DescriptorLambda(val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        2 -> JsonPrimitive.serializer().descriptor
        3 -> JsonNull.serializer().descriptor
        4 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        5 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}

/** JSON string quoting, as kotlinx.serialization prints a key. */
object JsonStrings {
    @JvmStatic
    fun appendQuoted(builder: StringBuilder, value: String) {
        builder.append(JsonPrimitive(value).toString())
    }
}

/** ktor's DefaultJson options, under the name its file facade has. */
object JsonSupportKt {
    @JvmStatic
    @OptIn(ExperimentalSerializationApi::class)
    fun a(builder: JsonBuilder) {
        builder.encodeDefaults = true
        builder.isLenient = true
        builder.allowSpecialFloatingPointValues = true
        builder.allowStructuredMapKeys = true
        builder.prettyPrint = false
        builder.useArrayPolymorphism = false
    }
}

/** The Json that the Last.fm client decodes with. */
object SharedJson {
    val instance = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }
}

/** The names ConfigLambda's case 13 looks up; the first commit fills in none. */
object KnownNames {
    val names: MutableSet<String> = HashSet()
}

/** An entry shown by its title. */
interface NamedEntry {
    val title: String
}

/** A list's first visible item and its scroll offset, as a saved list state restores them. */
data class FirstItemPosition(val index: Int, val offset: Int)

/** An item's index and scroll offset, as a saved grid state restores them. */
data class ItemScrollPosition(val index: Int, val offset: Int)

/** A lazy list item's content type: every item has the default one. */
enum class ItemContentType { DEFAULT }

/** The argument of ConfigLambda's case 28, which only checks its type. */
interface CallbackArgument

/** The argument of ConfigLambda's last case, which only checks its type. */
interface ScopeArgument
