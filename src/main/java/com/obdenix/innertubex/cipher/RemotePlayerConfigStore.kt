package com.obdenix.innertubex.cipher

import com.obdenix.innertubex.InnerTubeLogger
import com.obdenix.innertubex.d
import com.obdenix.innertubex.w
import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.Url
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.SystemClock
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

internal class RemotePlayerConfigStore private constructor(
    private val httpClient: HttpClient,
    internal val repository: PlayerConfigRepository,
    private val logger: InnerTubeLogger,
    private val nowMs: () -> Long,
) {
    internal constructor(
        httpClient: HttpClient,
        repository: PlayerConfigRepository,
        logger: InnerTubeLogger = InnerTubeLogger.NONE,
    ) : this(httpClient, repository, logger, { SystemClock.now().toEpochMillis() })

    internal constructor(
        httpClient: HttpClient,
        repository: PlayerConfigRepository,
        nowMs: () -> Long,
    ) : this(httpClient, repository, InnerTubeLogger.NONE, nowMs)

    /**
     * A null value records a lookup that found no timestamp and is cached like a hit.
     */
    data class CachedLegacyTimestamp(
        val value: Int?,
        val fetchedAtMs: Long,
    )

    /**
     * requestAttempted tells callers whether a request went out, which decides whether a cooldown
     * reservation is kept.
     */
    data class RefreshResult(
        val changed: Boolean,
        val requestAttempted: Boolean,
    )

    /**
     * Lock order: refresh takes refreshMutex, then mutex. No code holding mutex calls refresh, so
     * the two locks never wait on each other in reverse.
     */
    private val mutex = Mutex()
    /**
     * Serializes network refreshes so only one config request is in flight.
     */
    private val refreshMutex = Mutex()

    // Entries are re-inserted on hit, so the first key is the least recently used one.
    private val legacyTimestampCache = LinkedHashMap<String, CachedLegacyTimestamp>()

    @Volatile private var configs: Map<String, RemotePlayerConfigParser.HardcodedPlayerConfig> = emptyMap()
    @Volatile private var configSourceUrl: String? = null
    @Volatile internal var configEpoch: Long = 0
        private set
    @Volatile private var lastRefreshAttemptAtMs: Long = 0L
    @Volatile private var lastRefreshAttemptSourceUrl: String? = null
    @Volatile private var lastStreamRejectionRefreshAtMs: Long = 0L
    @Volatile private var lastStreamRejectionRefreshSourceUrl: String? = null
    @Volatile private var lastUnknownHashRefreshAtMs: Long = 0L
    @Volatile private var lastUnknownHashRefreshSourceUrl: String? = null

    private fun applyConfigs(
        sourceUrl: String,
        newConfigs: Map<String, RemotePlayerConfigParser.HardcodedPlayerConfig>,
    ): Boolean {
        // A new source URL counts as a change even when the maps are equal. configEpoch grows only
        // on change.
        val changed = configSourceUrl != sourceUrl || configs != newConfigs
        configs = newConfigs
        configSourceUrl = sourceUrl
        if (changed) {
            configEpoch += 1
        }
        return changed
    }

    private fun configuredUrl(): String? {
        val url = repository.sourceUrl
            .trim()
            .takeIf { it.isNotBlank() }
            ?.let { configuredUrl ->
                when {
                    // The legacy template maps to the default source. Any other value is used only
                    // if its path, ignoring the query, ends in /player_configs.json.
                    configuredUrl == LEGACY_FARADAY_CONFIG_URL -> repository.defaultSourceUrl
                    configuredUrl.substringBefore('?').endsWith("/player_configs.json") -> configuredUrl
                    else -> null
                }
            }
        url ?: return null
        return url.takeIf { validatedSourceUrlOrNull(it) != null }
    }

    private fun ensureLoadedFromCache(sourceUrl: String) {
        // Skips reparsing when configs for this URL are already in memory. A cache written for
        // another URL is ignored.
        if (configSourceUrl == sourceUrl && configs.isNotEmpty()) return
        if (repository.cachedSourceUrl != sourceUrl) return
        val rawJson = repository.cachedJson
        if (rawJson.isBlank()) return
        when (val result = RemotePlayerConfigParser.parse(rawJson)) {
            is RemotePlayerConfigParser.ParseResult.Success ->
                applyConfigs(sourceUrl, result.configs)
            is RemotePlayerConfigParser.ParseResult.Failure ->
                logger.w(TAG, "Cached remote player configs rejected: ${result.reason}")
        }
    }

    private fun hasFreshCache(sourceUrl: String, now: Long): Boolean =
        repository.cachedJson.isNotBlank() &&
            repository.cachedSourceUrl == sourceUrl &&
            now - repository.cachedAtMs < REFRESH_TTL_MS

    private fun hasRecentRefreshAttempt(sourceUrl: String, now: Long): Boolean {
        // A negative elapsed time (clock moved back) is not treated as recent, so a refresh is
        // allowed.
        val elapsed = now - lastRefreshAttemptAtMs
        // Example: attempt at 100 000 and now 130 000 gives elapsed 30 000, which is below 60 000,
        // so the attempt is recent.
        return lastRefreshAttemptSourceUrl == sourceUrl &&
            elapsed >= 0 &&
            elapsed < FAILURE_RETRY_MS
    }

    private suspend fun isKnownHash(hash: String, sourceUrl: String): Boolean {
        mutex.withLock { ensureLoadedFromCache(sourceUrl) }
        // Configs loaded for a different source URL are never consulted.
        return configs.takeIf { configSourceUrl == sourceUrl }?.containsKey(hash) == true
    }

    /**
     * Only templated sources qualify. For hash "abc", {playerHash} becomes "abc" and {playerTag}
     * becomes "player-abc".
     */
    private fun legacyConfigUrl(playerHash: String): String? {
        val sourceUrl = repository.sourceUrl.trim()
        if (sourceUrl.isBlank()) return null
        if (sourceUrl == LEGACY_FARADAY_CONFIG_URL) return null
        if (sourceUrl.substringBefore('?').endsWith("/player_configs.json")) return null
        return sourceUrl
            .replace("{playerHash}", playerHash)
            .replace("{playerTag}", "player-$playerHash")
            .takeIf { validatedSourceUrlOrNull(it) != null }
    }

    private fun logType(error: Throwable): String =
        error::class.simpleName ?: "Exception"

    // skipRecentAttempt keeps the retry back-off in effect even for forced refreshes.
    private suspend fun refresh(
        sourceUrl: String,
        force: Boolean,
        skipRecentAttempt: Boolean = false,
    ): RefreshResult = refreshMutex.withLock {
        // The source setting can change while waiting for refreshMutex, so the URL is checked
        // again before any work is done for a source that is no longer configured.
        if (configuredUrl() != sourceUrl) return RefreshResult(false, false)
        val now = nowMs()
        if (!force && hasFreshCache(sourceUrl, now)) {
            mutex.withLock { ensureLoadedFromCache(sourceUrl) }
            return RefreshResult(false, false)
        }
        if ((!force || skipRecentAttempt) && hasRecentRefreshAttempt(sourceUrl, now)) {
            mutex.withLock { ensureLoadedFromCache(sourceUrl) }
            return RefreshResult(false, false)
        }
        // The ETag is sent only when the cached body came from this same source URL. Otherwise a
        // 304 would keep a body fetched from a different URL.
        val cachedEtag = repository.cachedEtag?.takeIf {
            repository.cachedSourceUrl == sourceUrl && it.isNotBlank()
        }
        val safeUrl = validatedSourceUrlOrNull(sourceUrl) ?: return RefreshResult(false, false)
        val response = try {
            httpClient.getTextWithoutRedirects(
                url = safeUrl,
                maxBytes = MAX_CONFIG_RESPONSE_BYTES,
            ) {
            header(HttpHeaders.UserAgent, OKHTTP_USER_AGENT)
            header(HttpHeaders.Accept, "application/json")
            if (cachedEtag != null) {
                header(HttpHeaders.IfNoneMatch, cachedEtag)
            }
            timeout {
                requestTimeoutMillis = REQUEST_TIMEOUT_MS
                connectTimeoutMillis = REQUEST_TIMEOUT_MS
                socketTimeoutMillis = REQUEST_TIMEOUT_MS
            }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            logger.w(TAG, "Remote player config refresh failed (${logType(error)})")
            null
        }
        // Recorded for failures too, so hasRecentRefreshAttempt holds back non-forced retries for
        // FAILURE_RETRY_MS (60 000 ms).
        lastRefreshAttemptSourceUrl = sourceUrl
        lastRefreshAttemptAtMs = nowMs()
        // The source is checked again after the network wait. If it changed during the request,
        // the response is discarded and only the attempt is reported.
        mutex.withLock {
            if (configuredUrl() != sourceUrl) {
                RefreshResult(false, requestAttempted = true)
            } else when {
                response == null -> {
                    ensureLoadedFromCache(sourceUrl)
                    RefreshResult(false, requestAttempted = true)
                }
                response.status.value == HttpURLConnection.HTTP_NOT_MODIFIED -> {
                    // A 304 renews cachedAtMs, so hasFreshCache holds for another REFRESH_TTL_MS
                    // without downloading the body again.
                    repository.cachedAtMs = nowMs()
                    val responseEtag = response.headers[HttpHeaders.ETag]
                    // If the 304 carries no ETag, the stored ETag is kept.
                    if (!responseEtag.isNullOrBlank()) {
                        repository.cachedEtag = responseEtag
                    }
                    ensureLoadedFromCache(sourceUrl)
                    logger.d(TAG, "Remote player configs unchanged (304)")
                    RefreshResult(false, requestAttempted = true)
                }
                response.status.value !in 200..299 -> {
                    logger.w(TAG, "Remote player configs HTTP ${response.status.value}")
                    ensureLoadedFromCache(sourceUrl)
                    RefreshResult(false, requestAttempted = true)
                }
                else -> {
                    val rawJson = response.body ?: return RefreshResult(false, requestAttempted = true)
                    when (val result = RemotePlayerConfigParser.parse(rawJson)) {
                        is RemotePlayerConfigParser.ParseResult.Success -> {
                            // The cache is written only after a successful parse, so a rejected
                            // payload never replaces the stored JSON.
                            val changed = applyConfigs(sourceUrl, result.configs)
                            repository.cachedJson = rawJson
                            repository.cachedAtMs = nowMs()
                            repository.cachedSourceUrl = sourceUrl
                            response.headers[HttpHeaders.ETag]?.let { repository.cachedEtag = it }
                            logger.d(TAG, "Remote player configs applied (${result.configs.size} entries) changed=$changed epoch=$configEpoch")
                            RefreshResult(changed, requestAttempted = true)
                        }
                        is RemotePlayerConfigParser.ParseResult.Failure -> {
                            logger.w(TAG, "Remote player configs rejected: ${result.reason}")
                            ensureLoadedFromCache(sourceUrl)
                            RefreshResult(false, requestAttempted = true)
                        }
                    }
                }
            }
        }
    }

    private suspend fun releaseStreamRejectionRefresh(sourceUrl: String, reservedAt: Long) {
        // Clears the reservation only if it is still the one this call made, so a newer
        // reservation is left intact.
        mutex.withLock {
            if (
                lastStreamRejectionRefreshSourceUrl == sourceUrl &&
                lastStreamRejectionRefreshAtMs == reservedAt
            ) {
                lastStreamRejectionRefreshSourceUrl = null
                lastStreamRejectionRefreshAtMs = 0L
            }
        }
    }

    private suspend fun releaseUnknownHashRefresh(sourceUrl: String, reservedAt: Long) {
        mutex.withLock {
            if (
                lastUnknownHashRefreshSourceUrl == sourceUrl &&
                lastUnknownHashRefreshAtMs == reservedAt
            ) {
                lastUnknownHashRefreshSourceUrl = null
                lastUnknownHashRefreshAtMs = 0L
            }
        }
    }

    /**
     * The cooldown check and the reservation share one lock, so two concurrent callers cannot both
     * pass the check.
     */
    private suspend fun reserveStreamRejectionRefresh(sourceUrl: String): Long? = mutex.withLock {
        val now = nowMs()
        if (withinCooldown(
                previousSourceUrl = lastStreamRejectionRefreshSourceUrl,
                previousAtMs = lastStreamRejectionRefreshAtMs,
                sourceUrl = sourceUrl,
                now = now,
            )
        ) return null
        lastStreamRejectionRefreshSourceUrl = sourceUrl
        lastStreamRejectionRefreshAtMs = now
        now
    }

    private suspend fun reserveUnknownHashRefresh(sourceUrl: String): Long? = mutex.withLock {
        val now = nowMs()
        if (withinCooldown(
                previousSourceUrl = lastUnknownHashRefreshSourceUrl,
                previousAtMs = lastUnknownHashRefreshAtMs,
                sourceUrl = sourceUrl,
                now = now,
            )
        ) return null
        lastUnknownHashRefreshSourceUrl = sourceUrl
        lastUnknownHashRefreshAtMs = now
        now
    }

    // A previous time at or after now (clock moved back) also counts as within the cooldown.
    private fun withinCooldown(
        previousSourceUrl: String?,
        previousAtMs: Long,
        sourceUrl: String,
        now: Long,
    ): Boolean = previousSourceUrl == sourceUrl &&
        (now <= previousAtMs || now - previousAtMs < FAILURE_REFRESH_COOLDOWN_MS)

    internal suspend fun forceRefresh(missingHash: String? = null): Boolean {
        if (!repository.enabled) return false
        val sourceUrl = configuredUrl() ?: return false
        // A hash already present in the loaded configs needs no refresh.
        if (missingHash != null && isKnownHash(missingHash, sourceUrl)) return false
        val reservedAtMs = reserveUnknownHashRefresh(sourceUrl) ?: return false
        return try {
            val result = refresh(
                sourceUrl = sourceUrl,
                force = true,
                skipRecentAttempt = missingHash != null,
            )
            // If no request was made, the reservation is released so the 5-minute cooldown does
            // not block the next caller.
            if (!result.requestAttempted) releaseUnknownHashRefresh(sourceUrl, reservedAtMs)
            result.changed
        } catch (error: CancellationException) {
            // NonCancellable lets the release take the mutex even though this coroutine is being
            // cancelled.
            withContext(NonCancellable) {
                releaseUnknownHashRefresh(sourceUrl, reservedAtMs)
            }
            throw error
        }
    }

    internal suspend fun getConfig(playerUrl: String): RemotePlayerConfigParser.HardcodedPlayerConfig? {
        if (!repository.enabled) return null
        val hash = RemotePlayerConfigParser.extractPlayerHash(playerUrl) ?: return null
        val sourceUrl = configuredUrl() ?: return null
        // May perform a network refresh. The lookup returns null if the loaded configs belong to
        // another source.
        refreshIfStale()
        return configs.takeIf { configSourceUrl == sourceUrl }?.get(hash)
    }

    @Suppress("unused")
    suspend fun getSignatureTimestamp(playerUrl: String): Int? {
        // The main config's timestamp wins, and the legacy lookup is only a fallback.
        getConfig(playerUrl)?.signatureTimestamp?.let { return it }
        return getLegacySignatureTimestamp(playerUrl)
    }

    private suspend fun getLegacySignatureTimestamp(playerUrl: String): Int? {
        if (!repository.enabled) return null
        val hash = RemotePlayerConfigParser.extractPlayerHash(playerUrl) ?: return null
        val url = legacyConfigUrl(hash) ?: return null
        val now = nowMs()
        mutex.withLock {
            val cached = legacyTimestampCache.remove(url)
            // An entry older than REFRESH_TTL_MS stays removed and is fetched again.
            if (cached != null && now - cached.fetchedAtMs < REFRESH_TTL_MS) {
                legacyTimestampCache[url] = cached
                return cached.value
            }
        }
        // Fetched outside the mutex so other callers are not blocked. Concurrent misses for one
        // URL may both fetch, and the last write wins.
        val timestamp = try {
            val response = httpClient.getTextWithoutRedirects(
                url = Url(url),
                maxBytes = MAX_CONFIG_RESPONSE_BYTES,
            ) {
                header(HttpHeaders.UserAgent, OKHTTP_USER_AGENT)
                header(HttpHeaders.Accept, "application/json")
                timeout {
                    requestTimeoutMillis = REQUEST_TIMEOUT_MS
                    connectTimeoutMillis = REQUEST_TIMEOUT_MS
                    socketTimeoutMillis = REQUEST_TIMEOUT_MS
                }
                }
            response.body?.let { rawJson ->
                RemotePlayerConfigParser.parseLegacySignatureTimestamp(rawJson, hash)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            logger.d(TAG, "Legacy player config timestamp unavailable hash=$hash type=${logType(error)}")
            null
        }
        mutex.withLock {
            // A null result is cached too, so a failed lookup is not retried until REFRESH_TTL_MS
            // passes.
            legacyTimestampCache[url] = CachedLegacyTimestamp(timestamp, now)
            // Evicts from the front, the least recently used entries, until at most 16 remain.
            while (legacyTimestampCache.size > MAX_LEGACY_TIMESTAMP_CACHE_ENTRIES) {
                val oldestKey = legacyTimestampCache.keys.firstOrNull() ?: break
                legacyTimestampCache.remove(oldestKey)
            }
        }
        return timestamp
    }

    internal suspend fun refreshAfterStreamRejection(): Boolean {
        if (!repository.enabled) return false
        val sourceUrl = configuredUrl() ?: return false
        val reservedAtMs = reserveStreamRejectionRefresh(sourceUrl) ?: return false
        return try {
            val result = refresh(sourceUrl = sourceUrl, force = true)
            if (!result.requestAttempted) releaseStreamRejectionRefresh(sourceUrl, reservedAtMs)
            result.changed
        } catch (error: CancellationException) {
            withContext(NonCancellable) {
                releaseStreamRejectionRefresh(sourceUrl, reservedAtMs)
            }
            throw error
        }
    }

    internal suspend fun refreshIfStale() {
        if (!repository.enabled) return
        val now = nowMs()
        val sourceUrl = configuredUrl() ?: return
        // Checked before refresh so the common fresh case avoids waiting on refreshMutex.
        if (hasFreshCache(sourceUrl, now) || hasRecentRefreshAttempt(sourceUrl, now)) {
            mutex.withLock { ensureLoadedFromCache(sourceUrl) }
            return
        }
        refresh(sourceUrl, force = false)
    }

    /**
     * Accepts only https URLs whose host and path prefix match the allowlist. Anything else,
     * including unparsable input, yields null.
     */
    internal fun validatedSourceUrlOrNull(value: String): Url? {
        val url = runCatching { Url(value) }.getOrNull() ?: return null
        if (url.protocol.name != "https") return null
        return if (when (url.host) {
                "github.com" -> url.encodedPath.startsWith("/example-org/player-data/releases/download/")
                "raw.githubusercontent.com" -> url.encodedPath.startsWith("/example-org/player-data/")
                "cdn.jsdelivr.net" -> url.encodedPath.startsWith("/gh/example-org/player-data@")
                else -> false
            }
        ) {
            url
        } else {
            null
        }
    }

    private companion object {
        private const val TAG = "RemotePlayerConfigStore"
        private const val OKHTTP_USER_AGENT = "okhttp/5.4.0"
        /**
         * 6 × 60 × 60 × 1000 = 21 600 000 ms.
         */
        private const val REFRESH_TTL_MS = 6L * 60 * 60 * 1000
        private const val FAILURE_RETRY_MS = 60 * 1000L
        private const val FAILURE_REFRESH_COOLDOWN_MS = 5 * 60 * 1000L
        private const val REQUEST_TIMEOUT_MS = 5_000L
        /**
         * 4 × 1024 × 1024 = 4 194 304 bytes.
         */
        private const val MAX_CONFIG_RESPONSE_BYTES = 4 * 1024 * 1024
        private const val MAX_LEGACY_TIMESTAMP_CACHE_ENTRIES = 16
        private const val LEGACY_FARADAY_CONFIG_URL =
            "https://github.com/example-org/player-data/releases/download/{playerTag}/{playerHash}.json"
    }
}
