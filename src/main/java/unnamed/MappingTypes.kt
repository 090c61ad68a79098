/** The types MappingFunction's cases read and build: transcript lines, node handles, LRC time stamps and JSON options. */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** A one-argument mapping, as the merged mapping lambdas are. */
interface Mapper : (Any?) -> Any?

/** A span of time in milliseconds. */
data class TimeRange(val start: Long, val end: Long)

/** A transcript line: its time span, its text and its start as shown (such as "0:05"). */
data class RangeEntry(val range: TimeRange, val text: String, val label: String)

/** A handle to a node of a tree. */
interface NodeHandle

/** A handle that holds its node and gives it back. */
class NodeHandleImpl(private val node: Any?) : NodeHandle {
    fun resolve(): Any? = node
}

/** A value that carries a text. */
class TextHolder(val text: String)

/** kotlinx.serialization's Json builder, under the name the configuration lambdas use. */
typealias JsonOptions = JsonBuilder

/** Builds a Json instance whose options the given lambda sets. */
object JsonFactory {
    @JvmStatic
    fun create(options: (JsonOptions) -> Any?): Json = Json { options(this) }
}

/** LRC time stamps: "[mm:ss.xx]" for a line, "<mm:ss.xx>" for a syllable (enhanced LRC). */
object LyricsTimeFormatter {
    @JvmStatic
    fun format(millis: Long, syllable: Boolean): String {
        val stamp = "%02d:%02d.%02d".format(millis / 60000, millis / 1000 % 60, millis % 1000 / 10)
        return if (syllable) "<$stamp>" else "[$stamp]"
    }
}

/** Text helpers under the names the mapping lambdas call. */
object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** Whether the text holds other, ignoring case when asked (the library mix's search). */
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** Kotlin's == on two values (Intrinsics.areEqual). */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun trim(text: String): CharSequence = text.trim()

    /** The string resource of the id in the composition's context (Compose's stringResource). */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun stringResource(id: Int, composer: androidx.compose.runtime.Composer): String =
        composer.consume(androidx.compose.ui.platform.LocalContext).getString(id)
}
