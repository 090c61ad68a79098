/*
 * Implements one Function1 whose behaviour is fixed by an integer, so a single class serves as
 * many unrelated callbacks. These include search-run mapping, float-pair packing, serializer
 * lookup, HTTP client setup, a gradient overlay, artist field reads and a speed dial query. Each
 * call casts its argument to the type its branch expects and returns that branch's result, or Unit
 * where the branch only has side effects. The HTTP branches chain through new instances: 16 hands
 * off to 17 and 18, and 17 builds its JSON settings through 19.
 */
package unnamed

import com.obdenix.innertubex.utils.byteToHex
import com.music.innertube.models.Artist
import com.music.innertube.models.Run
import com.music.innertube.pages.SearchPage
import com.music.innertube.pages.SearchSuggestionPage
import com.music.innertube.pages.SearchSummaryPage
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.SpeedDialItem

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.serializer as serializerForType

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * The index is set once at construction and picks the branch on every call. Any unmatched value,
 * negatives included, falls to the Artist name branch, and an argument of the wrong type fails
 * with a ClassCastException at its branch's cast.
 */
class MixedLambdaFunction(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val o = p1
        return when (caseIndex) {
            0 -> SearchPage.mapRun(o as Run)
            1 -> SearchSuggestionPage.mapRun(o as Run)
            2 -> SearchSummaryPage.convertRun(o as Run)
            3 -> SearchSummaryPage.transformRun(o as Run)
            4 -> SearchSummaryPage.readRun(o as Run)
            5 -> SearchSummaryPage.selectRun(o as Run)
            // Stores Unit under the flag key, so the key's presence, not a value, carries the
            // meaning.
            6 -> { val receiver = o as PropertyReceiver; receiver.set(PropertyKeys.flagKey, Unit); Unit }
            7 -> {
                val point = o as PackedPair
                val packed = point.packed
                // Both halves holding the NaN pattern mark an unspecified value
                if ((0x7fffffff7fffffff and packed) != 9205357640488583168L) {
                    // The upper 32 bits become the first float and the lower 32 the second,
                    // reversing branch 8.
                    FloatPair(
                        Float.fromBits((packed shr 32).toInt()),
                        Float.fromBits((point.packed and 0xffffffffL).toInt())
                    )
                } else {
                    unspecifiedPair
                }
            }
            // The first float's raw bits go to the high word and the second's, masked to stop sign
            // extension, to the low word; FloatPair(1f, 2f) packs to 0x3F80000040000000.
            8 -> { val pair = o as FloatPair; val high = pair.first.toRawBits().toLong(); val low = (pair.second.toRawBits().toLong() and 0xffffffffL); PackedPair((low or (high shl 32))) }
            9 -> { val source = o as IterableSource; source.iterator() }
            10 -> o
            11 -> o == null
            12 -> serializerForType(o as KType)
            // When no serializer is found, an interface still gets an InterfaceSerializer while
            // any other class yields null.
            13 -> { val kClass = o as KClass<*>; val serializer = lookupSerializer(kClass);
                if (serializer == null) { if (javaClassOf(kClass).isInterface) InterfaceSerializer(kClass) else null as TypeSerializer? } else serializer }
            // Same lookup as branch 13, but a found or interface serializer is wrapped by
            // nullableOf; null passes through.
            14 -> { val kClass = o as KClass<*>; val serializer = lookupSerializer(kClass);
                (if (serializer == null) { if (javaClassOf(kClass).isInterface) InterfaceSerializer(kClass) else null as TypeSerializer? } else serializer)?.let { nullableOf(it) } }
            15 -> byteToHex(o as Byte)
            16 -> {
                val config = o as HttpClientConfig<CIOEngineConfig>
                config.install(ContentNegotiation, MixedLambdaFunction(17) as ContentNegotiationConfig.() -> Unit)
                // With expectSuccess off, Ktor does not throw on non-2xx responses, so callers
                // must check the status themselves.
                config.expectSuccess = false
                config.engine(MixedLambdaFunction(18) as CIOEngineConfig.() -> Unit)
                Unit
            }
            17 -> {
                val config = o as ContentNegotiationConfig
                // The Json instance takes branch 19's options, so parsing tolerates unknown keys
                // and lenient input.
                config.json(buildJson(MixedLambdaFunction(19)))
                Unit
            }
            18 -> {
                val config = o as CIOEngineConfig
                // The value is in milliseconds, so a request is cut off after 30 seconds.
                config.requestTimeout = 30000L
                Unit
            }
            19 -> {
                val options = o as JsonOptions
                options.isLenient = true
                options.ignoreUnknownKeys = true
                options.encodeDefaults = true
                Unit
            }
            20 -> {
                val scope = o as CanvasScope
                // Content is drawn first so the gradient rectangle is painted over it rather than
                // under it.
                scope.drawContent()
                val colors = arrayOf(ColorValue(ColorValue.shadeStart), ColorValue(ColorValue.shadeEnd))
                fillRect(scope, gradientOf(listOfValues(colors), 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 6, 62)
                Unit
            }
            21 -> (o as ArtistEntity).name
            22 -> { val scope = o as HandlerScope; defaultHandler; Unit }
            // Collapses the selection at the end of the text, so "abc" gives both ends at 3.
            23 -> { val text = o as String; val length = text.length; TextState(text, packRange(length, length), 4) }
            24 -> (o as ArtistEntity).id
            25 -> (o as ArtistEntity).name
            26 -> (o as ArtistEntity).name
            27 -> (o as ArtistEntity).name
            28 -> {
                val connection = o as DbConnection
                // The finally block closes the statement even when a column lookup or row read
                // throws.
                val statement = connection.prepare("SELECT * FROM speed_dial_item ORDER BY createDate ASC")
                try {
                    // Column positions are resolved by name once before stepping, so a missing
                    // column fails before any row is read.
                    val idIndex = columnIndexOrThrow(statement, "id")
                    val secondaryIdIndex = columnIndexOrThrow(statement, "secondaryId")
                    val titleIndex = columnIndexOrThrow(statement, "title")
                    val subtitleIndex = columnIndexOrThrow(statement, "subtitle")
                    val thumbnailUrlIndex = columnIndexOrThrow(statement, "thumbnailUrl")
                    val typeIndex = columnIndexOrThrow(statement, "type")
                    val explicitIndex = columnIndexOrThrow(statement, "explicit")
                    val createDateIndex = columnIndexOrThrow(statement, "createDate")
                    val list = ArrayList<SpeedDialItem>()
                    // Each step advances one row in createDate order, and an empty table yields an
                    // empty list.
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        // secondaryId, subtitle and thumbnailUrl are checked with isNull and
                        // become null; the other text columns are read directly.
                        val secondaryId = if (statement.isNull(secondaryIdIndex)) null else statement.getText(secondaryIdIndex)
                        val title = statement.getText(titleIndex)
                        val subtitle = if (statement.isNull(subtitleIndex)) null else statement.getText(subtitleIndex)
                        val thumbnailUrl = if (statement.isNull(thumbnailUrlIndex)) null else statement.getText(thumbnailUrlIndex)
                        val type = statement.getText(typeIndex)
                        // The flag is stored as an integer where any nonzero value means true, so
                        // 1 gives true and 0 gives false.
                        val explicit = statement.getLong(explicitIndex).toInt() != 0
                        val createDate = statement.getLong(createDateIndex)
                        list.add(SpeedDialItem(id, secondaryId, title, subtitle, thumbnailUrl, type, explicit, createDate))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            else -> (o as Artist).name
        }
    }
}
