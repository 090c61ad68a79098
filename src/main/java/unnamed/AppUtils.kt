/*
 * Collects app-wide helpers and several Compose screens: settings-preference accessors, an APK
 * update check with version comparison, thumbnail URL resizing, lyrics-track matching,
 * HTML-to-AnnotatedString conversion, and a small JSON-driven UI renderer. Several helpers build
 * on each other. toAnnotatedString calls extractLinks, checkForApkUpdate falls back on
 * isNewerVersion and normalizeVersion, and findBestMatchingTrack scores with similarity or hands
 * off to findTrackByDuration. For the JSON renderer, parseRemoteElement builds a RemoteElement
 * tree that RenderRemoteElement and RemoteRowChild then draw recursively. The update code and
 * UpdaterScreen share state only through the "settings" preferences file, where setUpdateAvailable
 * writes the flag that isUpdateAvailable reads.
 */
@file:JvmName("AppUtils")
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.music.lrclib.models.Track
import com.vivi.music.desktop.BuildConfig
import com.vivi.music.desktop.R
import java.io.File
import java.net.URL
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import racra.compose.smooth_corner_rect_library.AbsoluteSmoothCornerShape
import unnamed.PreferenceKeys.LanguageCodeToName

/**
 * Version feed that checkForApkUpdate reads; its JSON is expected to carry version, versionCode,
 * title, builtAt and a files array.
 */
private const val UPDATE_API_URL = "https://raw.githubusercontent.com/example-dev/vivi-music-de/apk-latest/.releases/apk/latest/version.json"

/**
 * Every settings accessor here opens the same private "settings" file; an absent key yields the
 * default given in the call, so automatic checks are on until the user turns them off.
 */
fun isAutoUpdateCheckEnabled(context: Context): Boolean =
    context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        .getBoolean("auto_update_check", true)

/**
 * Read counterpart of setUpdateAvailable; false until something stores true.
 */
fun isUpdateAvailable(context: Context): Boolean =
    context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        .getBoolean("update_available", false)

/**
 * apply() writes in the background, so a read right after this call in the same process already
 * sees the new value, but a crash before the write finishes can lose it.
 */
fun setUpdateAvailable(context: Context, available: Boolean) {
    context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        .edit().putBoolean("update_available", available).apply()
}

/**
 * Absent key means enabled.
 */
fun isDownloadNotificationsEnabled(context: Context): Boolean =
    context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        .getBoolean("download_notifications", true)

/**
 * Absent key means enabled.
 */
fun isUpdateNotificationsEnabled(context: Context): Boolean =
    context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        .getBoolean("update_notifications", true)

/**
 * The elvis covers a null stored value; with the key absent, getString already returns "fork".
 */
fun getUpdateSource(context: Context): String =
    context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        .getString("update_source", "fork") ?: "fork"

/**
 * Only the exact string "fork" selects the first repository; any other stored value, including
 * typos, falls through to the second.
 */
fun getUpdateRepo(context: Context): String = when (getUpdateSource(context)) {
    "fork" -> "example-dev/vivi-music-de"
    else -> "example-owner/vivi-music"
}

/**
 * Changes only the Resources of the given context, so other contexts keep their locale until this
 * is called on them too.
 */
fun applyLocale(context: Context, locale: Locale?) {
    // Copies the live configuration so setLocale does not mutate the object the Resources still
    // holds.
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(locale)
    @Suppress("DEPRECATION")
    context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
}

/**
 * Converts a Long read as an unsigned 64-bit value. Example: -1 gives upper 2^53-1 and lower 2047,
 * and (2^53-1)*2048+2047 = 2^64-1, which rounds to about 1.8446744073709552E19.
 */
fun unsignedLongToDouble(value: Long): Double {
    // The top 53 bits fit a double's mantissa exactly, so only the final addition can round.
    val upper = value ushr 11
    val lower = value and 0x7FF
    return upper.toDouble() * 2048.0 + lower.toDouble()
}

// Formats the value as an unsigned number in the given radix.
fun ulongToString(radix: Int, value: Long): String {
    // Non-negative values print the same signed or unsigned.
    if (value >= 0L) {
        return value.toString(radix)
    }
    // A negative Long stands for a value of 2^63 or more, which no signed division can handle
    // directly.
    val base = radix.toLong()
    // Halving with ushr makes the dividend non-negative; dividing and doubling back gives a
    // quotient that is either exact or one too small.
    var quotient = (value ushr 1) / base shl 1
    // Traced for radix 10 and value -1: quotient is 1844674407370955160, and the wrapped product
    // makes the remainder 15.
    var remainder = value - quotient * base
    // A remainder of at least base means the quotient was one short; here 15 becomes 5 and the
    // quotient becomes 1844674407370955161.
    if (remainder >= base) {
        remainder -= base
        quotient += 1L
    }
    // The remainder is now below base, so it is a single digit; the example yields
    // "18446744073709551615".
    return quotient.toString(radix) + remainder.toString(radix)
}

/**
 * Guard for element-by-element checks: returns quietly for a non-null element and otherwise throws
 * NullPointerException naming the offending index.
 */
fun checkElementNotNull(index: Int, element: Any?) {
    if (element != null) {
        return
    }
    throw NullPointerException("at index $index")
}

/**
 * Parses the text as HTML, copies the resulting bold, italic, link, relative-size and colour spans
 * onto an AnnotatedString, then marks plain-text URLs. Links carry a "URL" string annotation, the
 * tag callers must query to find the target.
 */
fun toAnnotatedString(linkTextColor: Color, text: String): AnnotatedString {
    // HTML parsing collapses raw newlines into spaces, so they become <br> tags first to keep the
    // line breaks.
    val htmlFormatted = text.replace("\n", "<br>")
    // FROM_HTML_MODE_COMPACT keeps block elements separated by single newlines rather than blank
    // lines.
    val spanned = Html.fromHtml(htmlFormatted, Html.FROM_HTML_MODE_COMPACT)

    return buildAnnotatedString {
        // Span offsets from getSpans refer to this same character sequence, so they can be applied
        // to the appended text unchanged.
        val plainText = spanned.toString()
        append(plainText)

        // Querying with Any returns spans of every type; those not matched below are ignored.
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)

            // Each branch adds a style range; overlapping spans stack, and later styles win for
            // the properties they set.
            when (span) {
                is StyleSpan -> {
                    // StyleSpan values other than these three produce no style.
                    when (span.style) {
                        android.graphics.Typeface.BOLD -> addStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold),
                            start = start,
                            end = end
                        )

                        android.graphics.Typeface.ITALIC -> addStyle(
                            style = SpanStyle(fontStyle = FontStyle.Italic),
                            start = start,
                            end = end
                        )

                        android.graphics.Typeface.BOLD_ITALIC -> addStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Italic
                            ),
                            start = start,
                            end = end
                        )
                    }
                }

                is URLSpan -> {
                    // HTML anchors get the link colour plus an underline.
                    addStyle(
                        style = SpanStyle(
                            color = linkTextColor,
                            textDecoration = TextDecoration.Underline
                        ), start = start, end = end
                    )
                    // The annotation holds the raw href, so relative hrefs stay relative.
                    addStringAnnotation(
                        tag = "URL",
                        annotation = span.url,
                        start = start,
                        end = end
                    )
                }

                is RelativeSizeSpan -> {
                    // sizeChange is a multiplier such as 1.5, which em expresses relative to the
                    // inherited font size.
                    addStyle(
                        style = SpanStyle(fontSize = span.sizeChange.em),
                        start = start,
                        end = end
                    )
                }

                is ForegroundColorSpan -> {
                    // The span stores an ARGB int, which Color(Int) reads directly.
                    addStyle(
                        style = SpanStyle(color = Color(span.foregroundColor)),
                        start = start,
                        end = end,
                    )
                }
            }
        }

        // Plain-text links that the HTML did not mark up
        extractLinks(plainText).forEach { (range, url) ->
            addStyle(
                style = SpanStyle(
                    color = linkTextColor,
                    textDecoration = TextDecoration.Underline
                ),
                start = range.first,
                end = range.last + 1
            )
            // The range from extractLinks is inclusive, hence the +1 for the exclusive end that
            // the builder expects; text already inside an HTML anchor can receive a second style
            // and annotation here.
            addStringAnnotation(
                tag = "URL",
                annotation = url,
                start = range.first,
                end = range.last + 1
            )
        }
    }
}

/**
 * Builds a RemoteElement tree depth-first from JSON. Type defaults to "text", an empty url becomes
 * null, and a missing "modifier" or "children" key becomes null, not an empty value.
 */
fun parseRemoteElement(json: JsonObject): RemoteElement {
    val values = json.values
    val type = json.optString("type", "text")
    // Turns an empty string into null, so callers test one absent case only.
    val url = json.optString("url", "")!!.takeIf { it.isNotEmpty() }
    // Each numeric modifier field is read only when its key exists, so absent keys become null;
    // fillMaxWidth uses optBoolean and always yields a Boolean.
    val modifier = if (values.containsKey("modifier")) {
        val modifierJson = json.getJsonObject("modifier")
        val modifierValues = modifierJson.values
        RemoteModifier(
            if (modifierValues.containsKey("weight")) modifierJson.getDouble("weight").toFloat() else null,
            if (modifierValues.containsKey("height")) modifierJson.getInt("height") else null,
            modifierJson.optBoolean("fillMaxWidth"),
            if (modifierValues.containsKey("padding")) modifierJson.getInt("padding") else null,
            if (modifierValues.containsKey("aspectRatio")) modifierJson.getDouble("aspectRatio").toFloat() else null,
        )
    } else {
        null
    }
    // Stays null when there is no "children" key, but becomes an empty list for an empty array.
    var children: ArrayList<RemoteElement>? = null
    if (values.containsKey("children")) {
        val array = json.getJsonArray("children")
        children = ArrayList()
        // Recurses for each child in array order; nesting depth is limited only by the call stack.
        for (i in 0 until array.values.size) {
            children.add(parseRemoteElement(array.getJsonObject(i)))
        }
    }
    return RemoteElement(type!!, url, modifier, children)
}

/**
 * Rewrites a thumbnail URL to request a size close to the target. Google-CDN style URLs get
 * explicit w/h parameters, ytimg-style URLs are mapped to a fixed set of webp sizes, and every
 * other URL is returned unchanged.
 */
fun resizeThumbnailUrl(url: String, targetWidth: Int?, targetHeight: Int?): String {
    // A URL also counts as CDN-style when it carries a size token such as "=w120" or "=s88".
    val isGoogleCdn = url.contains("googleusercontent.com") || url.contains("ggpht.com") ||
            Pattern.compile("=[wshd]\\d+").matcher(url).find()
    // Checked only when the CDN test fails, so a URL matching both is handled as CDN-style.
    val isYtimg = url.contains("ytimg") || url.contains("youtube.com") || url.contains("/vi/")

    // A null preferences object counts as data saver off.
    val isDataSaver = AppPreferences.preferences?.get(DataSaverKey) == true

    // Both targets must be non-null for these URLs, because the !! below throws
    // NullPointerException otherwise.
    if (isGoogleCdn) {
        // Data saver caps each side at 150 and otherwise raises it to at least 544. For example,
        // width 200 becomes 150 with the saver and 544 without it, and 800 stays 800 without it.
        val width = if (isDataSaver) {
            if (targetWidth!! > 150) minOf(targetWidth, 150) else targetWidth
        } else {
            if (targetWidth!! < 544) maxOf(targetWidth, 544) else targetWidth
        }
        val height = if (isDataSaver) {
            if (targetHeight!! > 150) minOf(targetHeight, 150) else targetHeight
        } else {
            if (targetHeight!! < 544) maxOf(targetHeight, 544) else targetHeight
        }

        // When a "w<n>-h<n>" token already exists, every such token is replaced and the rest of
        // the URL is kept.
        return if (Pattern.compile("w\\d+-h\\d+").matcher(url).find()) {
            url.replace(Regex("w\\d+-h\\d+"), "w$width-h$height")
        } else {
            // Otherwise everything from the first "=w", "=s", "=h" or "=d" is dropped and a fresh
            // size token plus fixed options is appended.
            val baseUrl = url.split("=[wshd]".toRegex(), limit = 2)[0]
            "$baseUrl=w$width-h$height-p-l90-rj"
        }
    }

    // Only the width picks the size here; targetHeight is ignored.
    if (isYtimg) {
        // Accepts both "/vi/<id>/" and "/vi_webp/<id>/" paths and takes the first segment after
        // them as the video id.
        val videoIdMatcher = Pattern.compile("/vi(?:_webp)?/([^/]+)/").matcher(url)
        val videoId = if (videoIdMatcher.find()) videoIdMatcher.group(1) else null
        if (videoId == null) {
            Logger2.i("[Thumbnail] resizeYtimg: could not extract videoId from: $url")
            return url
        }
        // With data saver on, widths of 800 or more get the medium image and smaller widths the
        // smallest one.
        return if (isDataSaver) {
            val result = if (targetWidth!! >= 800)
                "https://i.ytimg.com/vi_webp/$videoId/mqdefault.webp"
            else
                "https://i.ytimg.com/vi_webp/$videoId/default.webp"
            Logger2.d("[Thumbnail] resizeYtimg (dataSaver): id=$videoId w=$targetWidth → $result")
            result
        } else {
            // Without data saver, 800 or more gets the high size, 320 to 799 the medium and
            // smaller widths the default. For example, width 400 on "/vi/<id>/hqdefault.jpg"
            // becomes the medium webp for the same id.
            val result = when {
                targetWidth!! >= 800 -> "https://i.ytimg.com/vi_webp/$videoId/hqdefault.webp"
                targetWidth >= 320 -> "https://i.ytimg.com/vi_webp/$videoId/mqdefault.webp"
                else  -> "https://i.ytimg.com/vi_webp/$videoId/default.webp"
            }
            Logger2.d("[Thumbnail] resizeYtimg: id=$videoId w=$targetWidth → $result")
            result
        }
    }

    // Reached for URLs that match neither pattern.
    return url
}

/**
 * Returns a TextStyle with every unspecified property replaced by a concrete default, and with
 * text direction resolved against the given layout direction.
 */
fun resolveDefaults(style: TextStyle, direction: LayoutDirection): TextStyle {
    // lineHeight is the one property that stays Unspecified when unset; platformStyle and
    // lineHeightStyle are copied unchanged.
    val resolved = TextStyle(
        color = if (style.color.isSpecified) style.color else Color.Black,
        fontSize = if (style.fontSize.isUnspecified) 14.sp else style.fontSize,
        fontWeight = style.fontWeight ?: FontWeight.Normal,
        fontStyle = style.fontStyle ?: FontStyle.Normal,
        fontSynthesis = style.fontSynthesis ?: FontSynthesis.All,
        fontFamily = style.fontFamily ?: FontFamily.Default,
        fontFeatureSettings = style.fontFeatureSettings ?: "",
        letterSpacing = if (style.letterSpacing.isUnspecified) 0.sp else style.letterSpacing,
        baselineShift = BaselineShift(style.baselineShift?.multiplier?.takeUnless { it.isNaN() } ?: 0f),
        textGeometricTransform = style.textGeometricTransform ?: TextGeometricTransform(),
        localeList = style.localeList ?: LocaleList.current,
        background = if (style.background == Color.Unspecified) Color.Transparent else style.background,
        textDecoration = style.textDecoration ?: TextDecoration.None,
        shadow = style.shadow ?: Shadow.None,
        drawStyle = style.drawStyle ?: Fill,
        textAlign = if (style.textAlign == TextAlign.Unspecified) TextAlign.Start else style.textAlign,
        textDirection = when (style.textDirection) {
            // Content becomes the content-based variant whose fallback matches the layout
            // direction.
            TextDirection.Content -> when (direction) {
                LayoutDirection.Ltr -> TextDirection.ContentOrLtr
                LayoutDirection.Rtl -> TextDirection.ContentOrRtl
            }

            // Unspecified takes the layout direction outright.
            TextDirection.Unspecified -> when (direction) {
                LayoutDirection.Ltr -> TextDirection.Ltr
                LayoutDirection.Rtl -> TextDirection.Rtl
            }

            else -> style.textDirection
        },
        lineHeight = if (style.lineHeight.isUnspecified) TextUnit.Unspecified else style.lineHeight,
        textIndent = style.textIndent ?: TextIndent.None,
        platformStyle = style.platformStyle,
        lineHeightStyle = style.lineHeightStyle,
        lineBreak = if (style.lineBreak == LineBreak.Unspecified) LineBreak.Simple else style.lineBreak,
        hyphens = if (style.hyphens == Hyphens.Unspecified) Hyphens.None else style.hyphens,
        textMotion = style.textMotion ?: TextMotion.Static,
    )
    // The constructor above sets only a colour, so a brush and its alpha are copied on afterwards;
    // without a brush the resolved style is returned as is.
    return style.brush?.let { resolved.copy(brush = it, alpha = style.alpha) } ?: resolved
}

/**
 * Prints to standard error only; nothing is rethrown or recorded elsewhere.
 */
internal fun logThrowable(t: Throwable) {
    t.printStackTrace()
}

internal fun extractLinks(text: String): List<LinkRange> {
    // A link must start the text or follow whitespace. Group 1 leaves out that whitespace, so the
    // range starts on the link itself. After a / or ?, the path runs up to the next whitespace.
    val matcher = Pattern.compile("(?:^|[\\s])((https?://|www\\.|pic\\.)[\\w-]+(\\.[\\w-]+)+([/?]\\S*)?)").matcher(text)
    // Results keep the order of their appearance in the text.
    val detectedLinks = mutableListOf<LinkRange>()
    while (matcher.find()) {
        val url = matcher.group(1)?.trim() ?: continue
        val range = IntRange(matcher.start(1), matcher.end(1) - 1)
        val absoluteUrl = if (url.startsWith("http")) url else "https://$url"
        detectedLinks.add(LinkRange(range, absoluteUrl))
    }
    return detectedLinks
}

/**
 * Fetches the version feed, finds the "vivi-gms.apk" entry and reports through onResult the
 * arguments version, update flag, changelog, size in MB, build time, title and download URL. Both
 * callbacks are invoked on the Main dispatcher, but the network read itself runs on the caller's
 * dispatcher.
 */
@JvmName("checkForUpdate")
suspend fun checkForApkUpdate(
    context: Context,
    currentVersionName: String,
    onResult: (String, Boolean, List<ChangelogEntry>, String, String?, String?, String?) -> Unit,
    onError: () -> Unit,
) {
    // Any exception while fetching or parsing ends in onError, so exactly one callback fires per
    // call.
    try {
        val text = openFeed(UPDATE_API_URL).bufferedReader().use { it.readText() }
        val json = JsonObject(text)

        // Stays null, and sizeBytes stays 0, when the files array or the named entry is missing.
        var downloadUrl: String? = null
        var sizeBytes = 0L
        // Only the first entry with the exact name counts; the loop stops there.
        val files = json.optJsonArray("files")
        if (files != null) {
            for (i in 0 until files.values.size) {
                val file = files.getJsonObject(i)
                // A blank url on the matching entry is treated the same as no entry.
                if (file.optString("name", "") == "vivi-gms.apk") {
                    downloadUrl = file.optString("url", "")!!.ifBlank { null }
                    sizeBytes = file.optLong(0L, "sizeBytes")
                    break
                }
            }
        }

        // With no download URL the check reports the current version with no update flag, no
        // changelog and empty size and build time, rather than an error.
        if (downloadUrl == null) {
            withContext(Dispatchers.Main) {
                onResult(currentVersionName, false, emptyList(), "", "", null, null)
            }
            return
        }

        // A missing or blank version falls back to the running version, and the string comparison
        // then finds no update.
        val version = json.optString("version", "")!!.ifBlank { null } ?: currentVersionName
        // The optInt and optLong calls here take the default first and the key second.
        val apkVersionCode = json.optInt(0, "versionCode")
        val changelogTitle = json.optString("title", "")!!.ifBlank { null }
        // Passed on as read, so it may be empty, but it is never turned into null.
        val builtAt = json.optString("builtAt", "")

        // 143 is the version code of this build
        val hasMajorUpdate = if (apkVersionCode > 0) {
            apkVersionCode > 143
        } else {
            isNewerVersion(version, currentVersionName)
        }

        // Divides by 2^20 and keeps one decimal, so 15,728,640 bytes gives "15.0". String.format
        // uses the default locale, so the separator can be a comma.
        val sizeMb = if (sizeBytes > 0L) String.format("%.1f", sizeBytes / 1_048_576.0) else ""
        // The changelog is a single entry whose one line is the title, or the version when there
        // is no title; with no update it is empty.
        val changelogEntries = if (hasMajorUpdate)
            listOf(ChangelogEntry(context.getString(R.string.changelog), listOf(changelogTitle ?: version), null, null))
        else
            emptyList()

        // Switching to Main lets the callbacks update Compose state directly.
        withContext(Dispatchers.Main) {
            onResult(version, hasMajorUpdate, changelogEntries, sizeMb, builtAt, changelogTitle, downloadUrl)
        }
    } catch (e: Exception) {
        // The exception is logged, but the callback receives no details.
        Log.e("UpdateCheck", "Error checking the APK channel: ${e.message}", e)
        withContext(Dispatchers.Main) {
            onError()
        }
    }
}

/**
 * Moves the check onto the IO dispatcher and runs the suspend lambda there with the same
 * callbacks.
 */
suspend fun checkForUpdates(
    context: Context,
    onResult: (String, Boolean, List<ChangelogEntry>, String, String?, String?, String?) -> Unit,
    onError: () -> Unit,
) {
    withContext(Dispatchers.IO) {
        UpdateCheckSuspendLambda(context, onResult, onError, 25).invoke(this)
    }
}

/**
 * Converts a timestamp with a literal trailing Z into a readable form with a full month name and a
 * 12-hour clock. Any input that fails to parse is returned unchanged.
 */
fun formatBuildDate(date: String): String {
    return try {
        // The Z is matched as text, so fractional seconds or numeric offsets fail to parse and
        // fall through to the catch.
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val outputFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy, h:mm a")
        // The parsed time is formatted without any time-zone conversion, and month names and the
        // AM/PM marker follow the default locale.
        LocalDateTime.parse(date, inputFormatter).format(outputFormatter)
    } catch (e: Exception) {
        // Returning the input keeps the caller's text visible instead of showing an error.
        date
    }
}

/**
 * Picks the lyrics track that best fits the song. With a known duration it delegates to
 * findTrackByDuration; with duration -1 it matches by title and artist, or takes the first track
 * when either is missing.
 */
fun findBestMatchingTrack(duration: Int, title: String?, artist: String?, tracks: List<Track>): Track? {
    // An empty list always gives null, whatever the other arguments.
    if (tracks.isEmpty()) return null
    // -1 marks an unknown duration.
    if (duration == -1) {
        if (title != null && artist != null) {
            val normalizedTitle = title.trim().lowercase()
            val normalizedArtist = artist.trim().lowercase()
            // Ranks tracks by the average of title and artist similarity, plus 0.1 for synced
            // lyrics, so a synced track wins near-ties.
            val bestMatch = tracks.maxByOrNull { track ->
                var score = (similarity(normalizedTitle, track.trackName.trim().lowercase()) +
                        similarity(normalizedArtist, track.artistName.trim().lowercase())) / 2.0
                // Prefer tracks that have synced lyrics
                if (track.syncedLyrics != null) score += 0.1
                score
            }
            // The acceptance test recomputes the score without the synced bonus, so the bonus
            // affects only the ranking.
            if (bestMatch != null) {
                val score = (similarity(normalizedTitle, bestMatch.trackName.trim().lowercase()) +
                        similarity(normalizedArtist, bestMatch.artistName.trim().lowercase())) / 2.0
                // The score must be strictly above 0.6; for example, title 0.7 and artist 0.5
                // average exactly 0.6 and are rejected.
                if (score > 0.6) return bestMatch
            }
            return null
        }
        // Without both title and artist, this prefers the first synced track, else the first
        // track, with no quality check.
        return tracks.firstOrNull { it.syncedLyrics != null } ?: tracks.first()
    }
    // Title and artist are not used when a duration is known.
    return findTrackByDuration(duration, tracks)
}

/**
 * Picks the track whose duration is closest to the target within a tolerance of 5, preferring
 * tracks with synced lyrics. Returns null when nothing is close enough.
 */
fun findTrackByDuration(duration: Int, tracks: List<Track>): Track? {
    if (tracks.isEmpty()) return null
    // Same fallback as the unknown-duration case in findBestMatchingTrack.
    if (duration == -1) {
        return tracks.firstOrNull { it.syncedLyrics != null } ?: tracks.first()
    }
    // Track durations are truncated by toInt before the difference is taken. Example: a target of
    // 200 with a synced track at 207 and an unsynced one at 203 rejects the synced track (off by
    // 7) and returns the unsynced one below.
    val syncedMatch = tracks.filter { it.syncedLyrics != null }
        .minByOrNull { abs(it.duration.toInt() - duration) }
        ?.takeIf { abs(it.duration.toInt() - duration) <= 5 }
    if (syncedMatch != null) return syncedMatch
    // Second pass over all tracks, reached only when no synced track is within 5.
    return tracks.minByOrNull { abs(it.duration.toInt() - duration) }
        ?.takeIf { abs(it.duration.toInt() - duration) <= 5 }
}

// Similarity between 0 and 1 based on the Levenshtein distance; containment scores at least 0.8.
fun similarity(first: String, second: String): Double {
    // Identical strings, including two empty ones, score 1 before the empty check.
    if (first == second) return 1.0
    // One empty side scores 0, even though it would otherwise count as contained in the other.
    if (first.isEmpty() || second.isEmpty()) return 0.0
    var containsScore = 0.0
    // Containment sets a floor: "love" against "love song" has edit distance 5 over length 9,
    // about 0.44, but scores 0.8.
    if (first.contains(second) || second.contains(first)) {
        containsScore = 0.8
    }
    val maxLength = maxOf(first.length, second.length)
    // The full (m+1)×(n+1) table is kept, so memory grows with the product of the two lengths.
    val distances = Array(first.length + 1) { IntArray(second.length + 1) }
    for (i in 0..first.length) distances[i][0] = i
    for (j in 0..second.length) distances[0][j] = j
    for (i in 1..first.length) {
        for (j in 1..second.length) {
            val cost = if (first[i - 1] == second[j - 1]) 0 else 1
            distances[i][j] = minOf(
                distances[i - 1][j] + 1,
                minOf(distances[i][j - 1] + 1, distances[i - 1][j - 1] + cost)
            )
        }
    }
    // Distance is normalised by the longer length; "abc" against "abd" has distance 1 over 3,
    // about 0.67.
    return maxOf(containsScore, 1.0 - distances[first.length][second.length].toDouble() / maxLength)
}

/**
 * ceil keeps the Float type, and Math.round(Float) returns an Int; 2.1f gives 3, NaN gives 0, and
 * values beyond Int range saturate.
 */
fun ceilToInt(value: Float): Int = Math.round(ceil(value))

/**
 * Removes one leading "b", then one leading "v", and cuts everything from "_DE-" on. For example,
 * "b1.2.3_DE-abc" becomes "1.2.3"; "vb1.0" loses only the v, because the b check runs first.
 */
fun normalizeVersion(version: String): String {
    val v = version.removePrefix("b").removePrefix("v")
    val commitIndex = v.indexOf("_DE-")
    return if (commitIndex >= 0) v.substring(0, commitIndex) else v
}

/**
 * Compares the dotted numeric parts first, then the "-r<n>" revision, then whether only the
 * current version carries the b prefix. Non-numeric parts count as 0.
 */
fun isNewerVersion(latestVersion: String, currentVersion: String): Boolean {
    val latest = normalizeVersion(latestVersion)
    val current = normalizeVersion(currentVersion)

    // A missing or unparsable revision counts as 0, so "1.2" and "1.2-r0" rank the same.
    val latestBVersion = Pattern.compile("-r(\\d+)").matcher(latest).let {
        if (it.find()) it.group(1)?.toIntOrNull() ?: 0 else 0
    }
    val currentBVersion = Pattern.compile("-r(\\d+)").matcher(current).let {
        if (it.find()) it.group(1)?.toIntOrNull() ?: 0 else 0
    }

    // Only the text before the first "-r" is compared numerically.
    val latestBase = latest.substringBefore("-r")
    val currentBase = current.substringBefore("-r")

    // Missing trailing parts are padded with 0 in the loop below, so "1.2" equals "1.2.0"
    // numerically.
    val latestParts = latestBase.split(".").map { it.toIntOrNull() ?: 0 }
    val currentParts = currentBase.split(".").map { it.toIntOrNull() ?: 0 }

    // The first differing part decides; for example, "1.10" beats "1.9" because 10 > 9.
    val maxSize = maxOf(latestParts.size, currentParts.size)
    for (i in 0 until maxSize) {
        val latestPart = latestParts.getOrElse(i) { 0 }
        val currentPart = currentParts.getOrElse(i) { 0 }
        if (latestPart > currentPart) return true
        if (latestPart < currentPart) return false
    }

    // Bases that are numerically equal but differ as text, such as "1.2" and "1.2.0", are never
    // reported as newer.
    if (latestBase != currentBase) return false

    // With equal bases the revision decides, so "1.2-r3" is newer than "1.2-r2".
    if (latestBVersion > currentBVersion) return true
    if (latestBVersion < currentBVersion) return false

    // The raw, unnormalised strings are checked, because normalizeVersion has already removed the
    // b.
    val latestHasB = latestVersion.startsWith("b")
    val currentHasB = currentVersion.startsWith("b")

    return currentHasB && !latestHasB
}

/**
 * Chooses the clip shape for an item in a grouped list: a lone item is rounded at every corner,
 * the first and last items only on their outer edge, and middle items are square.
 */
fun groupedItemShape(index: Int, count: Int): Shape {
    // count 1 is checked first, so a lone item at index 0 gets all four corners.
    if (count == 1) {
        return AbsoluteSmoothCornerShape(16.dp, 60, 16.dp, 60, 16.dp, 60, 16.dp, 60)
    }
    if (index == 0) {
        return AbsoluteSmoothCornerShape(16.dp, 60, 16.dp, 60, 0.dp, 0, 0.dp, 0)
    }
    // Any index that is neither first nor last, including an out-of-range one, falls through to
    // RectangleShape.
    if (index == count - 1) {
        return AbsoluteSmoothCornerShape(0.dp, 0, 0.dp, 0, 16.dp, 60, 16.dp, 60)
    }
    return RectangleShape
}

/**
 * The IntRange is inclusive, and the String is the absolute URL that extractLinks produced.
 */
typealias LinkRange = Pair<IntRange, String>

/**
 * List row whose corners animate on press. A selected row becomes a pill with a check icon;
 * unselected rows round their outer edges at 20dp and their inner edges at 4dp, so adjacent rows
 * in a group read as one block.
 */
@Composable
fun GroupedListItem(
    content: @Composable () -> Unit,
    selected: Boolean,
    count: Int,
    index: Int,
    onClick: () -> Unit,
) {
    // The shared interaction source lets the press state drive the corner animation in place of a
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressing widens both edges to 36dp. At rest, index 1 of 3 gets 4dp top and bottom, while
    // index 0 of 3 gets 20dp top and 4dp bottom.
    val topCorner by animateDpAsState(
        targetValue = if (isPressed) 36.dp else if (count != 1 && index != 0) 4.dp else 20.dp,
        label = "top",
    )
    val bottomCorner by animateDpAsState(
        targetValue = if (isPressed) 36.dp else if (count != 1 && index != count - 1) 4.dp else 20.dp,
        label = "bottom",
    )
    val colors = if (selected) {
        ListItemDefaults.colors(
            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
            leadingIconColor = MaterialTheme.colorScheme.primary,
        )
    } else {
        ListItemDefaults.colors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
        )
    }
    // When selected, CircleShape overrides the animated corners, so pressing a selected row shows
    // no corner change.
    val shape = if (selected) {
        CircleShape
    } else {
        RoundedCornerShape(topCorner, topCorner, bottomCorner, bottomCorner)
    }
    // The clip comes before clickable, so touches and the press state apply only inside the
    // visible shape.
    ListItem(
        headlineContent = content,
        modifier = Modifier
            .clip(shape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        leadingContent = if (selected) {
            { Icon(Icons.Default.Check, contentDescription = null) }
        } else {
            null
        },
        colors = colors,
    )
}

/**
 * Draws one parsed RemoteElement. Types "row", "image" and "video" render; any other type,
 * including the parser's default "text", draws nothing.
 */
@Composable
fun RenderRemoteElement(element: RemoteElement, modifier: Modifier = Modifier) {
    // Weight is not applied here, because it needs a RowScope and is handled by RemoteRowChild.
    var elementModifier = modifier
    val spec = element.modifier
    if (spec != null) {
        if (spec.fillMaxWidth) {
            elementModifier = elementModifier.fillMaxWidth()
        }
        // Height is applied before padding, so the padding falls inside the given height rather
        // than adding to it.
        spec.height?.let { elementModifier = elementModifier.height(it.dp) }
        spec.padding?.let { elementModifier = elementModifier.padding(it.dp) }
        spec.aspectRatio?.let { elementModifier = elementModifier.aspectRatio(it) }
    }

    // A row with no children, or an image or video with a blank url, returns without drawing
    // anything.
    when (element.type) {
        "row" -> {
            val children = element.children
            if (children.isNullOrEmpty()) return
            // Rows always fill the width, even when the spec does not ask for it, and space
            // children 8dp apart.
            Row(
                modifier = elementModifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Children go through RemoteRowChild so that their weight can take effect.
                children.forEach { child -> RemoteRowChild(child) }
            }
        }

        "image" -> {
            val url = element.url
            if (url.isNullOrBlank()) return
            // Images are cropped to fill whatever bounds the modifiers give them and are clipped
            // to 12dp corners.
            AsyncImage(
                model = element.url,
                contentDescription = null,
                modifier = elementModifier.clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
            )
        }

        "video" -> {
            val url = element.url
            if (url.isNullOrBlank()) return
            val context = LocalContext.current
            // remember has no key, so one player is built per composition of this element; a later
            // change of url does not rebuild it.
            val player = remember {
                ExoPlayer.Builder(context).build().apply {
                    setMediaItem(MediaItem.fromUri(url))
                    prepare()
                    playWhenReady = true
                    repeatMode = Player.REPEAT_MODE_ALL
                }
            }
            // Releasing on dispose frees the player's decoder and resources when the element
            // leaves composition.
            DisposableEffect(player) {
                onDispose { player.release() }
            }
            AndroidView(
                factory = { viewContext -> PlayerView(viewContext).apply { this.player = player } },
                modifier = elementModifier.clip(RoundedCornerShape(12.dp)),
            )
        }
    }
}

/**
 * Renders a child inside a row, turning its optional weight into Modifier.weight, which exists
 * only in RowScope.
 */
@Composable
fun RowScope.RemoteRowChild(element: RemoteElement) {
    val weight = element.modifier?.weight
    RenderRemoteElement(element, if (weight != null) Modifier.weight(weight) else Modifier)
}

/**
 * Stacks all children at the top-left corner and sizes itself to the largest child width and the
 * largest child height, taken separately. With no children it takes the minimum constraints.
 */
@Composable
fun OverlayLayout(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        // Children are placed in order, so later ones draw on top.
        layout(width, height) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}

/**
 * Statistics screen that builds week, month and year period lists back to the first recorded
 * event. It passes them, with the view model's data, to statsItems, and layers a shuffle button
 * and a top bar over the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatsScreen(
    navController: NavController,
    viewModel: StatsViewModel = hiltViewModel(),
) {
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    // The screen renders nothing while no player connection is provided.
    val playerConnection = LocalPlayerConnection.current ?: return
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val context = LocalContext.current

    val indexChips by viewModel.indexChips.collectAsState()
    val mostPlayedSongs by viewModel.mostPlayedSongs.collectAsState()
    val mostPlayedArtists by viewModel.mostPlayedArtists.collectAsState()
    val mostPlayedAlbums by viewModel.mostPlayedAlbums.collectAsState()
    val mostPlayedPlaylists by viewModel.mostPlayedPlaylists.collectAsState()
    val firstEvent by viewModel.firstEvent.collectAsState()
    val currentDate = LocalDateTime.now()

    viewModel.songCount.collectAsState()
    viewModel.artistCount.collectAsState()
    viewModel.albumCount.collectAsState()
    viewModel.listeningTime.collectAsState()
    viewModel.playCount.collectAsState()

    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    val selectedOption by viewModel.selectedOption.collectAsState()

    // Steps back one week at a time from now while the date is later than one week before the
    // first event. An event ten days ago yields now, now-7d and now-14d, with indices 0 to 2.
    val weeklyDates = if (currentDate != null && firstEvent != null) {
        generateSequence(currentDate) { it.minusWeeks(1) }
            .takeWhile { date -> firstEvent?.let { date.isAfter(it.timestamp.minusWeeks(1)) } ?: false }
            .mapIndexed { index, date -> index to date }
            .toList()
    } else {
        emptyList()
    }

    val monthlyDates = if (currentDate != null && firstEvent != null) {
        // Starts at the last day of the current month and steps back month by month, with the same
        // one-period margin before the first event.
        generateSequence(currentDate.plusMonths(1).withDayOfMonth(1).minusDays(1)) { it.minusMonths(1) }
            .takeWhile { date -> firstEvent?.let { date.isAfter(it.timestamp.minusMonths(1)) } ?: false }
            .mapIndexed { index, date -> index to date }
            .toList()
    } else {
        emptyList()
    }

    val yearlyDates = if (currentDate != null && firstEvent != null) {
        // Starts at the last day of the current year and steps back yearly.
        generateSequence(currentDate.plusYears(1).withDayOfYear(1).minusDays(1)) { it.minusYears(1) }
            .takeWhile { date -> firstEvent?.let { date.isAfter(it.timestamp.minusYears(1)) } ?: false }
            .mapIndexed { index, date -> index to date }
            .toList()
    } else {
        emptyList()
    }

    // Children draw in order, so the top bar sits above the list and the shuffle button.
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.windowInsetsPadding(
                LocalPlayerAwareWindowInsets.current.only(WindowInsetsSides.Top)
            ),
            state = lazyListState,
            contentPadding = LocalPlayerAwareWindowInsets.current
                .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                .asPaddingValues(),
        ) {
            statsItems(
                selectedOption = selectedOption,
                weeklyDates = weeklyDates,
                monthlyDates = monthlyDates,
                yearlyDates = yearlyDates,
                viewModel = viewModel,
                indexChips = indexChips,
                mostPlayedArtists = mostPlayedArtists,
                isPlaying = isPlaying,
                mediaMetadata = mediaMetadata,
                haptic = haptic,
                menuState = menuState,
                mostPlayedSongs = mostPlayedSongs,
                navController = navController,
                playerConnection = playerConnection,
                mostPlayedAlbums = mostPlayedAlbums,
                coroutineScope = coroutineScope,
                mostPlayedPlaylists = mostPlayedPlaylists,
            )
        }

        // The shuffle button appears only once there are songs, and it shuffles that most-played
        // list.
        if (mostPlayedSongs.isNotEmpty()) {
            HideOnScrollFab(
                visible = true,
                lazyListState = lazyListState,
                icon = R.drawable.shuffle,
                onClick = { playerConnection.playShuffled(context, mostPlayedSongs) },
            )
        }

        TopAppBar(
            title = { Text(text = "Stats") },
            navigationIcon = {
                IconButton(onClick = { navController.navigateUp() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = { navController.navigate("history") }) {
                    Icon(Icons.Default.DateRange, contentDescription = null)
                }
            },
        )
    }
}

/** The picked language as the sheet's list reads it; a pick written to it is reported through onPick. */
private class LanguagePick(private val current: String, private val onPick: (String) -> Unit) : unnamed.sheet.ht5<String> {
    /**
     * The getter returns the value passed in at construction, so a write shows up in reads only
     * after the caller recomposes with a new current value.
     */
    override var value: String
        get() = current
        set(value) = onPick(value)

    /**
     * component1 and component2 let the object be destructured like a state pair of value and
     * setter.
     */
    override fun component1(): String = value

    override fun component2(): (String) -> Unit = { value = it }
}

/**
 * Bottom sheet with a search field, a "system default" entry and a filtered list of languages;
 * picking one calls onLanguageSelected and dismisses the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageSelectionSheet(
    selectedLanguage: String,
    onLanguageSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    var searchQuery by remember { mutableStateOf("") }
    // Recomputed only when the query changes; matching is case-insensitive and uses the language
    // name, not the code.
    val filteredLanguages = remember(searchQuery) {
        LanguageCodeToName.toList()
            .filter { it.first != "system" }
            .filter { it.second.contains(searchQuery, ignoreCase = true) }
    }
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    // onDismissRequest covers swipe-down and outside taps; picks dismiss the sheet through their
    // own handlers.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        Column {
            OutlinedTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
            // The device's own language, "system", which the list leaves out (MultiActionLambda kind 7).
            ListItem(
                headlineContent = { Text(androidx.compose.ui.res.stringResource(R.string.system_default)) },
                leadingContent = { RadioButton(selected = selectedLanguage == "system", onClick = null) },
                modifier = Modifier.clickable {
                    MultiActionLambda(p83 { onLanguageSelected(it as String) }, coroutineScope, sheetState, n83 { onDismiss() }, 7).invoke()
                },
            )
            // The languages' list (ComposableContentLambda, its rows tp6 kind 2): a pick is written to the state, which
            // reports it, and hides the sheet.
            ComposableContentLambda(
                unnamed.sheet.ef6(lazyListState), filteredLanguages, unnamed.sheet.xn1(coroutineScope),
                unnamed.sheet.aj5(sheetState), n83 { onDismiss() }, LanguagePick(selectedLanguage, onLanguageSelected), 0,
            ).invoke(unnamed.sheet.ie6(this), unnamed.grid.ea3(androidx.compose.runtime.currentComposer), 0)
        }
    }

    // Every change to the query jumps back to the top of the list, so the first match is always
    // visible; an empty result skips the scroll.
    LaunchedEffect(searchQuery) {
        if (filteredLanguages.isNotEmpty()) {
            lazyListState.scrollToItem(0)
        }
    }
}

/**
 * Updater screen: it clears the update-available flag, restores any APK already downloaded,
 * optionally checks for a newer version and offers a single button that downloads and then
 * installs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdaterScreen(navController: NavHostController) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Shows this placeholder version until the automatic check replaces it.
    var latestVersion by remember { mutableStateOf(UpdateInfo("6.0.8.5")) }
    var isDownloading by remember { mutableStateOf(false) }
    var downloadProgress by remember { mutableStateOf(0f) }
    var isDownloaded by remember { mutableStateOf(false) }
    var downloadedFile by remember { mutableStateOf<File?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Read on every recomposition, but only its value at first composition matters, because the
    // effect below runs once.
    val autoUpdateCheck = isAutoUpdateCheckEnabled(context)

    // Opening the screen counts as having seen the update, so the flag is cleared.
    LaunchedEffect(Unit) {
        setUpdateAvailable(context, false)
    }

    // A download left over from an earlier visit makes the button show Install straight away.
    LaunchedEffect(Unit) {
        val pendingFile = findDownloadedApk(context)
        if (pendingFile != null) {
            downloadedFile = pendingFile
            isDownloaded = true
            downloadProgress = 1f
        }
    }

    // Keeps the bar from showing stale progress whenever there is no usable downloaded file.
    LaunchedEffect(isDownloaded, downloadedFile) {
        if (!isDownloaded || downloadedFile == null) {
            downloadProgress = 0f
        }
    }

    // Only the version from the result is used; errors are ignored and the placeholder stays.
    LaunchedEffect(Unit) {
        if (autoUpdateCheck) {
            checkForUpdates(
                context,
                onResult = { version, _, _, _, _, _, _ -> latestVersion = UpdateInfo(version) },
                onError = {},
            )
        }
    }

    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(
        state = rememberTopAppBarState(),
        canScroll = { true },
    )

    Scaffold(
        modifier = Modifier
            .widthIn(max = 700.dp)
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(text = "Updater") },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
        bottomBar = {
            Button(
                onClick = {
                    val file = downloadedFile
                    if (isDownloaded && file != null) {
                        // Installing takes precedence; the file is copied into a local first so
                        // the null check and the use see the same value.
                        installApk(context, file)
                    } else if (!isDownloading) {
                        // The !isDownloading test, together with the disabled state, prevents
                        // overlapping downloads.
                        coroutineScope.launch {
                            isDownloading = true
                            // A null result means the download failed, which sets isDownloaded
                            // back to false below.
                            downloadedFile = downloadApk(context, latestVersion) { downloadProgress = it }
                            isDownloaded = downloadedFile != null
                            isDownloading = false
                        }
                    }
                },
                enabled = !isDownloading,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                // The label follows isDownloaded only; while downloading it still reads Download,
                // but the button is disabled.
                Text(text = if (isDownloaded) "Install" else "Download")
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp),
        ) {
            // The progress bar is shown only while a download is running.
            Text(text = latestVersion.version, style = MaterialTheme.typography.headlineSmall)
            if (isDownloading) {
                LinearProgressIndicator(
                    progress = { downloadProgress },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Fades and scales a splash image into the centre. onShown fires once, on first composition, even
 * when the image is null or the overlay is hidden.
 */
@Composable
fun SplashOverlay(image: ImageBitmap?, onShown: () -> Unit, visible: Boolean) {
    // A Unit key means later recompositions do not repeat the callback.
    LaunchedEffect(Unit) {
        onShown()
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Both fade and scale take 1000 ms, with the scale starting at 90%; no exit transition is
        // given, so the default is used.
        AnimatedVisibility(
            visible = image != null && visible,
            enter = fadeIn(tween(1000)) + scaleIn(tween(1000), initialScale = 0.9f),
        ) {
            // The content can stay composed while the overlay animates out, so the null check also
            // guards that phase.
            if (image != null) {
                Image(bitmap = image, contentDescription = null)
            }
        }
    }
}
