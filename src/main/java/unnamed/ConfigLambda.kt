/*
 * Packs many small one-argument functions into one class, chosen by the kind fixed at
 * construction. Each invoke casts its argument to the type that kind expects and returns a derived
 * value or Unit. Some kinds build others: kind 14 installs kinds 15 and 16, kind 15 builds its
 * Json with kind 17, and kind 19 installs kinds 20 and 21. Passing the wrong argument type for a
 * kind fails at the cast.
 */
package unnamed

import com.music.innertube.models.Artist
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.utils.potoken.formatByte
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement

class ConfigLambda(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Ignores both arguments and always builds kind 28, whose invoke only casts its argument and
     * returns Unit.
     */
    constructor(kind: Int, host: LambdaHost) : this(28)

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // Kinds 0 to 7 only read a name or title. Kinds 0, 1, 4 and 5 behave alike, as do 2
            // and 3, and 6 and 7.
            0 -> {
                return (p0 as ArtistEntity).name
            }

            1 -> {
                return (p0 as ArtistEntity).name

            }

            2 -> {
                return (p0 as Artist).name

            }

            3 -> {
                return (p0 as Artist).name

            }

            4 -> {
                return (p0 as ArtistEntity).name

            }

            5 -> {
                return (p0 as ArtistEntity).name

            }

            6 -> {
                return (p0 as NamedEntry).title

            }

            7 -> {
                return (p0 as NamedEntry).title

            }

            8 -> {
                return formatByte(p0 as Byte)

            }

            // Adds five named child descriptors in this fixed order, each built lazily from a
            // DescriptorLambda kind.
            9 -> {
                p0 as DescriptorBuilder
                p0.element("JsonPrimitive", DeferredDescriptor(DescriptorLambda(2)))
                p0.element("JsonNull", DeferredDescriptor(DescriptorLambda(3)))
                p0.element("JsonLiteral", DeferredDescriptor(DescriptorLambda(4)))
                p0.element("JsonObject", DeferredDescriptor(DescriptorLambda(5)))
                p0.element("JsonArray", DeferredDescriptor(DescriptorLambda(6)))
                return Unit
            }

            // Writes the key through JsonStrings.appendQuoted, then a colon, then the value's
            // string form.
            10 -> {
                val (key, value) = p0 as Map.Entry<String, JsonElement>
                return StringBuilder().apply {
                    JsonStrings.appendQuoted(this, key)
                    append(':')
                    append(value)
                }.toString()

            }

            11 -> {
                return JsonSupportKt.a(p0 as JsonBuilder)

            }

            // True for any string longer than one character and for a single digit, so "a" gives
            // false, "7" gives true and "" gives false.
            12 -> {
                val string = p0 as String
                return string.length > 1 || string.any { it.isDigit() }

            }

            13 -> {
                return KnownNames.names.contains(p0 as String)

            }

            // With expectSuccess true, non-success responses throw. JSON decoding comes from kind
            // 15, and gzip and deflate decoding from kind 16.
            14 -> {
                (p0 as HttpClientConfig<*>).apply {
                    expectSuccess = true
                    install(ContentNegotiation, ConfigLambda(15) as ContentNegotiationConfig.() -> Unit)
                    install(ContentEncoding, ConfigLambda(16) as ContentEncodingConfig.() -> Unit)
                }
                return Unit

            }

            // One Json instance is registered for JSON, HTML and plain-text bodies, so responses
            // labelled with those text types are still decoded as JSON.
            15 -> {
                val config = p0 as ContentNegotiationConfig
                val json = JsonFactory.create(ConfigLambda(17))
                config.json(json)
                config.json(json, ContentType.Text.Html)
                config.json(json, ContentType.Text.Plain)
                return Unit

            }

            16 -> {
                val config = p0 as ContentEncodingConfig
                config.gzip()
                config.deflate()
                return Unit

            }

            17 -> {
                (p0 as JsonBuilder).apply {
                    c = true
                    b = false
                    a = true
                }
                return Unit

            }

            18 -> {
                (p0 as JsonBuilder).apply {
                    d = true
                    c = true
                }
                return Unit

            }

            // Unlike kind 14, expectSuccess is false, so non-success responses reach the caller
            // instead of throwing. Requests default to the base URL set by kind 21 and use the
            // shared Json from kind 20.
            19 -> {
                (p0 as HttpClientConfig<*>).apply {
                    install(ContentNegotiation, ConfigLambda(20) as ContentNegotiationConfig.() -> Unit)
                    defaultRequest(ConfigLambda(21) as DefaultRequest.DefaultRequestBuilder.() -> Unit)
                    expectSuccess = false
                }
                return Unit

            }

            20 -> {
                (p0 as ContentNegotiationConfig).json(SharedJson.instance)
                return Unit

            }

            21 -> {
                (p0 as DefaultRequest.DefaultRequestBuilder).url("https://ws.audioscrobbler.com/2.0/")
                return Unit

            }

            // Joins key and value with no separator, so key "a" with value 1 gives "a1".
            22 -> {
                val (key, value) = p0 as Map.Entry<*, *>
                return "" + key + value

            }

            // Gives two-digit lowercase hex and formats a Byte as unsigned, so 10 gives "0a" and
            // -1 gives "ff".
            23 -> {
                return String.format("%02x", p0 as Byte)

            }

            // The first two list elements become the position's two Int fields through
            // Number.toInt.
            24 -> {
                val (i, j) = p0 as List<*>
                return FirstItemPosition((i as Number).toInt(), (j as Number).toInt())

            }

            // Kinds 25 and 26 ignore the index: every item gets the default content type, and kind
            // 26 always returns -1.
            25 -> {
                p0 as Int
                return ItemContentType.DEFAULT

            }

            26 -> {
                p0 as Int
                return -1

            }

            27 -> {
                val (i, j) = p0 as List<*>
                return ItemScrollPosition((i as Number).toInt(), (j as Number).toInt())

            }

            // Kind 28 and every unlisted kind only check the argument type and do nothing else.
            28 -> {
                p0 as CallbackArgument?
                return Unit

            }

            else -> {
                p0 as ScopeArgument?
                return Unit

            }
        }

    }

}
