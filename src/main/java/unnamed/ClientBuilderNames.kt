/** Obfuscated names of kotlinx.serialization's JsonBuilder and OkHttp's builder that the client configuration lambdas use, joined to the real members. */
package unnamed

import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import com.music.vivi.db.entities.SongEntity
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient

/** The Json builder. */
typealias y44 = JsonBuilder

// Its boolean options in declaration order: a encodeDefaults, b explicitNulls, c ignoreUnknownKeys, d isLenient, g coerceInputValues.
var JsonBuilder.a: Boolean
    get() = encodeDefaults
    set(value) { encodeDefaults = value }
var JsonBuilder.b: Boolean
    get() = explicitNulls
    set(value) { explicitNulls = value }
var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }
var JsonBuilder.d: Boolean
    get() = isLenient
    set(value) { isLenient = value }
var JsonBuilder.g: Boolean
    get() = coerceInputValues
    set(value) { coerceInputValues = value }

// OkHttp's timeouts: a connect, g read, h write.
fun OkHttpClient.Builder.a(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = connectTimeout(timeout, unit)
fun OkHttpClient.Builder.g(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = readTimeout(timeout, unit)
fun OkHttpClient.Builder.h(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = writeTimeout(timeout, unit)

/** The song with its library membership turned over: added now when it was out, out when it was in. */
fun SongEntity.toggleLibrary(): SongEntity = copy(inLibrary = if (inLibrary == null) LocalDateTime.now() else null)

/** Three values shown as "a:b:c". */
class tp8(val a: Any?, val b: Any?, val c: Any?)
