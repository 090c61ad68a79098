package com.music.vivi.playback

import android.os.Looper
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.IpVersionKey
import unnamed.dataStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IpVersionDnsTest {
    @Test
    fun withTheIpv6SettingAHostWithoutIpv6AddressesIsStillReachedOverItsOthers() {
        // The stand-in listens on 127.0.0.1 alone, named here as localhost, which has no IPv6 address: the lookups of the
        // service's stream client (ParserHolder kind 0) and of the music API client that finds the stream (kind 1, through
        // its DnsSettings) find no IPv6 address and fall back to all of the host's addresses.
        val base = stubs.StandIns.start()
        System.setProperty("network.base", base.replace("127.0.0.1", "localhost"))
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[IpVersionKey] = "IPV6" } }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        try {
            service.playFromMediaId("sA1kq9Xw0aE")
            val end = System.currentTimeMillis() + 60000
            while (!service.player.isPlaying && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(5)
            }
            assertTrue(service.player.isPlaying)
        } finally {
            System.setProperty("network.base", base)
            service.onDestroy()
        }
    }
}
