package com.music.network

import com.music.vivi.network.BaseAddress
import com.obdenix.innertubex.cipher.PlayerConfigRepository
import com.obdenix.innertubex.cipher.RemotePlayerConfigStore
import io.ktor.client.plugins.HttpTimeout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.PlayerConfigStandIn
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class NetworkPlayerConfigTest {
    private class Settings(override var sourceUrl: String) : PlayerConfigRepository {
        override val enabled = true
        override val defaultSourceUrl = "https://raw.githubusercontent.com/example-org/player-data/main/player_configs.json"
        override var cachedJson = ""
        override var cachedSourceUrl: String? = null
        override var cachedAtMs = 0L
        override var cachedEtag: String? = null
    }

    private val player = "https://www.youtube.com/s/player/1a2b3c4d/player_ias.vflset/en_US/base.js"

    @Test
    fun configsAreFetchedCachedForTheirTtlAndRenewedWithTheEtag() = runBlocking {
        StandIns.start()
        val feed = StandIns.standIn("raw.githubusercontent.com") as PlayerConfigStandIn
        val settings = Settings("https://raw.githubusercontent.com/example-org/player-data/main/player_configs.json")
        var now = 1_000_000L
        val store = RemotePlayerConfigStore(BaseAddress.ktorClient { install(HttpTimeout) }, settings) { now }
        val before = feed.requests
        assertEquals(20152, store.getSignatureTimestamp(player))
        assertEquals(settings.sourceUrl, settings.cachedSourceUrl)
        now += 60 * 60 * 1000L
        assertEquals(20152, store.getSignatureTimestamp(player))
        assertEquals(before + 1, feed.requests)
        assertNull(store.getSignatureTimestamp("https://www.youtube.com/s/player/00000000/base.js"))
        assertEquals(before + 1, feed.requests)

        now += 6 * 60 * 60 * 1000L
        val notModified = feed.notModified
        assertEquals(20152, store.getSignatureTimestamp(player))
        assertEquals(notModified + 1, feed.notModified)
        assertEquals(now, settings.cachedAtMs)

        settings.sourceUrl = "https://example.com/player_configs.json"
        assertNull(store.getSignatureTimestamp(player))
        assertEquals(before + 2, feed.requests)
    }
}
