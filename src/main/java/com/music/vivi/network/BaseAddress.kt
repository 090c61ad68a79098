/** The `network.base` setting (system property): when set, every request goes to that address (e.g. a stand-in), path and query kept, first host in X-Original-Host. */
package com.music.vivi.network

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

object BaseAddress : Interceptor {
    const val SETTING = "network.base"

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(route(chain.request()))

    /** The request as sent to the setting's address (unchanged without the setting). */
    @JvmStatic
    fun route(request: Request): Request {
        val base = System.getProperty(SETTING)?.toHttpUrlOrNull() ?: return request
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return request.newBuilder().url(url).header("X-Original-Host", request.url.host).build()
    }

    /** A ktor client on OkHttp that follows this setting. */
    fun ktorClient(block: HttpClientConfig<OkHttpConfig>.() -> Unit = {}) = HttpClient(OkHttp) {
        engine { addInterceptor(BaseAddress) }
        block()
    }
}
