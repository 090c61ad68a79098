/** The JSON reader AppUtils parses the release feed and remote layouts with, on org.json (optLong/optInt take the default first). */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

class JsonObject(private val json: JSONObject) {
    constructor(text: String) : this(JSONObject(text))

    val values: Map<String, Any?> get() = json.keys().asSequence().associateWith { json.opt(it) }

    fun optString(name: String, fallback: String?): String? = json.optString(name, fallback)
    fun optBoolean(name: String): Boolean = json.optBoolean(name)
    fun optLong(fallback: Long, name: String): Long = json.optLong(name, fallback)
    fun optInt(fallback: Int, name: String): Int = json.optInt(name, fallback)
    fun getInt(name: String): Int = json.getInt(name)
    fun getDouble(name: String): Double = json.getDouble(name)
    fun getJsonObject(name: String) = JsonObject(json.getJSONObject(name))
    fun getJsonArray(name: String) = JsonArray(json.getJSONArray(name))
    fun optJsonArray(name: String): JsonArray? = json.optJSONArray(name)?.let(::JsonArray)
}

class JsonArray(private val array: JSONArray) {
    val values: List<Any?> get() = List(array.length()) { array.opt(it) }

    fun getJsonObject(index: Int) = JsonObject(array.getJSONObject(index))
}
