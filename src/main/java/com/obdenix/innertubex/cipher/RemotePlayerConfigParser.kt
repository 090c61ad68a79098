/** Reads the player configs file `{"configs": {"<player hash>": {"signatureTimestamp": N}}}` and the legacy one-player file; finds a player hash in its URL. */
package com.obdenix.innertubex.cipher

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

internal object RemotePlayerConfigParser {
    data class HardcodedPlayerConfig(val signatureTimestamp: Int?)

    sealed interface ParseResult {
        data class Success(val configs: Map<String, HardcodedPlayerConfig>) : ParseResult
        data class Failure(val reason: String) : ParseResult
    }

    private val playerHash = Regex("/s/player/([0-9a-zA-Z_-]+)/")

    fun extractPlayerHash(playerUrl: String): String? = playerHash.find(playerUrl)?.groupValues?.get(1)

    fun parse(rawJson: String): ParseResult {
        val root = runCatching { Json.parseToJsonElement(rawJson) as? JsonObject }.getOrNull()
            ?: return ParseResult.Failure("not a JSON object")
        val configs = root["configs"] as? JsonObject ?: return ParseResult.Failure("no configs")
        return ParseResult.Success(configs.mapValues { (_, config) ->
            HardcodedPlayerConfig((config as? JsonObject)?.get("signatureTimestamp")?.jsonPrimitive?.intOrNull)
        })
    }

    fun parseLegacySignatureTimestamp(rawJson: String, hash: String): Int? {
        val root = runCatching { Json.parseToJsonElement(rawJson) as? JsonObject }.getOrNull() ?: return null
        val entry = (root[hash] as? JsonObject) ?: root
        return entry["signatureTimestamp"]?.jsonPrimitive?.intOrNull
    }
}
