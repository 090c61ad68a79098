/**
 * Stands for the Kizzy Discord RPC library (com.my.kizzy, not served by the registry), with only the members the app calls:
 * sets a user's presence on Discord's gateway, whose address Discord's API names (`/api/v10/gateway`, through `network.base`);
 * the first activity identifies with the token (Hello, Identify, Ready), later ones are presence updates (op 3). The lookup
 * goes through a ktor client with the Discord client's request headers that the first commit holds (HttpConfigLambda kind 0).
 */
package com.my.kizzy.rpc

import com.music.vivi.network.BaseAddress
import com.my.kizzy.gateway.entities.presence.Activity
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import unnamed.HttpConfigLambda
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class KizzyRPC(private val token: String) {
    private val api = BaseAddress.ktorClient()
    private var socket: WebSocket? = null

    /** Shows the activity as the user's status; throws when the gateway cannot be reached or refuses the token. */
    suspend fun setActivity(activity: Activity, status: String = "online", since: Long = System.currentTimeMillis()) = withContext(Dispatchers.IO) {
        val presence = buildJsonObject {
            putJsonArray("activities") { add(Json.encodeToJsonElement(activity)) }
            put("status", status)
            put("since", since)
            put("afk", false)
        }
        val open = socket
        if (open == null) connect(presence) else if (!open.send(payload(3, presence))) throw IOException("Gateway connection closed")
    }

    fun closeRPC() {
        socket?.close(1000, null)
        socket = null
    }

    private suspend fun connect(presence: JsonObject) {
        @Suppress("UNCHECKED_CAST")
        val url = api.get("https://discord.com/api/v10/gateway", HttpConfigLambda(0) as HttpRequestBuilder.() -> Unit).let {
            if (!it.status.isSuccess()) throw IOException("Gateway lookup failed: ${it.status.value}")
            Json.parseToJsonElement(it.bodyAsText()).jsonObject["url"]!!.jsonPrimitive.content
        }
        val ready = CompletableDeferred<WebSocket>()
        OkHttpClient().newWebSocket(Request.Builder().url("$url/?v=10&encoding=json").build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = Json.parseToJsonElement(text).jsonObject
                when (message["op"]?.jsonPrimitive?.int) {
                    10 -> webSocket.send(payload(2, buildJsonObject {
                        put("token", token)
                        putJsonObject("properties") { put("os", "Android"); put("browser", "Discord Android"); put("device", "Discord Android") }
                        put("presence", presence)
                    }))
                    0 -> if (message["t"]?.jsonPrimitive?.content == "READY") ready.complete(webSocket)
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                if (!ready.completeExceptionally(IOException(reason.ifEmpty { "Gateway closed: $code" }))) socket = null
                webSocket.close(code, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (!ready.completeExceptionally(t)) socket = null
            }
        })
        socket = withTimeout(10_000) { ready.await() }
    }

    private fun payload(op: Int, data: JsonObject) = buildJsonObject { put("op", op); put("d", data) }.toString()
}
