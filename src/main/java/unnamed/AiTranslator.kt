// The lyrics translation client: translates the lyrics' lines with an OpenAI-style chat completion (prompt, model, API key)
// or with DeepL (DeepL key), over the app's ktor client (BaseAddress), and keeps the translation with the song's lyrics.
package unnamed

import android.content.Context
import com.music.vivi.network.BaseAddress
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

object AiTranslator {
    /** Where the last translation stands. */
    sealed interface Status {
        data object Idle : Status
        data object Translating : Status
        data class Done(val lines: List<String>) : Status
        data class Failed(val message: String) : Status
    }

    @JvmField
    val state = MutableStateFlow<Status>(Status.Idle)

    private val client by lazy { BaseAddress.ktorClient { expectSuccess = true } }

    /**
     * Translates sourceText's lines from sourceLanguage to targetLanguage in scope: line i's translation goes to the
     * i-th item (a LyricLine), the lines to [state], and, for a song id, to the song's stored lyrics.
     */
    @JvmStatic
    fun translate(
        items: List<*>, sourceText: String, apiKey: String, sourceLanguage: String, targetLanguage: String, prompt: String,
        scope: CoroutineScope, context: Context, provider: String, deepLKey: String, model: String, id: String, database: MusicDatabase,
    ) {
        state.value = Status.Translating
        scope.launch(Dispatchers.IO) {
            runCatching {
                val lines = sourceText.lines()
                val translated = if (provider == "DeepL") deepL(lines, sourceLanguage, targetLanguage, deepLKey)
                else chat(lines, sourceLanguage, targetLanguage, prompt, model, apiKey)
                items.zip(translated).forEach { (line, text) -> (line as LyricLine).translation.value = text }
                if (id.isNotEmpty()) database.dao.updateTranslation(id, translated.joinToString("\n"), targetLanguage)
                translated
            }.onSuccess { state.value = Status.Done(it) }
                .onFailure { state.value = Status.Failed(it.message ?: it.toString()) }
        }
    }

    /** An OpenAI-style chat completion: the prompt as the system message, the lines as the user's, one answer line a line. */
    private suspend fun chat(lines: List<String>, sourceLanguage: String, targetLanguage: String, prompt: String, model: String, apiKey: String): List<String> {
        val body = buildJsonObject {
            put("model", model)
            putJsonArray("messages") {
                addJsonObject { put("role", "system"); put("content", prompt) }
                addJsonObject {
                    put("role", "user")
                    put("content", "Translate from $sourceLanguage to $targetLanguage, one line for each line:\n" + lines.joinToString("\n"))
                }
            }
        }
        val text = client.post("https://api.openai.com/v1/chat/completions") {
            header("Authorization", "Bearer $apiKey")
            contentType(ContentType.Application.Json)
            setBody(body.toString())
        }.bodyAsText()
        return Json.parseToJsonElement(text).jsonObject["choices"]!!.jsonArray[0].jsonObject["message"]!!.jsonObject["content"]!!
            .jsonPrimitive.content.lines()
    }

    /** DeepL's translate call: every line a text; a free account's key (":fx") goes to the free API host. */
    private suspend fun deepL(lines: List<String>, sourceLanguage: String, targetLanguage: String, deepLKey: String): List<String> {
        val body = buildJsonObject {
            putJsonArray("text") { lines.forEach { add(it) } }
            put("source_lang", sourceLanguage.uppercase())
            put("target_lang", targetLanguage.uppercase())
        }
        val host = if (deepLKey.endsWith(":fx")) "api-free.deepl.com" else "api.deepl.com"
        val text = client.post("https://$host/v2/translate") {
            header("Authorization", "DeepL-Auth-Key $deepLKey")
            contentType(ContentType.Application.Json)
            setBody(body.toString())
        }.bodyAsText()
        return Json.parseToJsonElement(text).jsonObject["translations"]!!.jsonArray.map { it.jsonObject["text"]!!.jsonPrimitive.content }
    }
}
