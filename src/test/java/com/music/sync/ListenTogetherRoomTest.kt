package com.music.sync

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer
import com.music.vivi.App
import com.music.vivi.listentogether.ConnectionState
import com.music.vivi.listentogether.ListenTogetherClient
import com.music.vivi.listentogether.ListenTogetherClient_Factory
import com.music.vivi.listentogether.ListenTogetherManager
import com.music.vivi.listentogether.ListenTogetherManager_Factory
import com.music.vivi.Screen
import com.music.vivi.MainActivity
import org.robolectric.shadows.ShadowToast
import com.music.vivi.ui.screens.ListenTogetherScreen
import androidx.navigation.compose.rememberNavController
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class ListenTogetherRoomTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** A second device's manager, made by the same factories as the app's graph. */
    private fun guest(): ListenTogetherManager = ListenTogetherManager_Factory.create(ListenTogetherClient_Factory.create { app }) { app }.get()

    /** Runs the main looper until the condition holds (the socket answers on its own threads). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aHostedRoomIsJoinedAndTheGuestsPlayerFollowsTheHost() {
        StandIns.start()
        val host = app.generatedComponent().listenTogetherManager()
        val hostPlayer = ExoPlayer.Builder(app).build()
        host.setPlayer(hostPlayer)
        host.hostRoom("Ana")
        waitFor { host.roomState.value != null }
        assertEquals(ConnectionState.CONNECTED, host.connectionState.value)
        assertTrue(host.isHost)
        val code = host.roomState.value!!.roomCode

        val guest = guest()
        val guestPlayer = ExoPlayer.Builder(app).build()
        guest.setPlayer(guestPlayer)
        guest.joinRoom(code.lowercase(), "Ben")
        waitFor { host.pendingRequests.value.isNotEmpty() }
        val request = host.pendingRequests.value.single()
        assertEquals("Ben", request.cleanUsername)
        host.approveJoin(request.userId)
        waitFor { host.roomState.value!!.users.size == 2 && guest.roomState.value != null }
        assertTrue(host.pendingRequests.value.isEmpty())
        assertEquals(listOf("Ana", "Ben"), guest.roomState.value!!.users.map { it.username })
        assertTrue(!guest.isHost)

        val song = MediaMetadata.Builder().setTitle("Harbour Lights").setArtist("Mira Vale").build()
        hostPlayer.setMediaItem(MediaItem.Builder().setMediaId("song-1").setUri("song-1").setMediaMetadata(song).build())
        hostPlayer.playWhenReady = true
        waitFor { guestPlayer.currentMediaItem?.mediaId == "song-1" && guestPlayer.playWhenReady }
        assertEquals("Harbour Lights", guestPlayer.currentMediaItem!!.mediaMetadata.title.toString())
        assertEquals("song-1", guest.roomState.value!!.playback!!.trackId)

        hostPlayer.playWhenReady = false
        waitFor { !guestPlayer.playWhenReady }
        host.leaveRoom()
        waitFor { guest.roomState.value == null }
        hostPlayer.release()
        guestPlayer.release()
    }

    @Test
    @Config(qualifiers = "w480dp-h1600dp")
    fun theScreenShowsTheRoomItsMembersAndRequests() {
        StandIns.start()
        val host = guest()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ListenTogetherScreen(rememberNavController(), host) }
        assertTrue(Screen.text(activity).containsAll(listOf("Listen Together", "Not connected", "Host a room", "Join room", "Back")))
        host.hostRoom("Ana")
        waitFor { host.roomState.value != null }
        val code = host.roomState.value!!.roomCode
        val guest = guest()
        guest.joinRoom(code, "Ben")
        waitFor { host.pendingRequests.value.isNotEmpty() }
        val shown = Screen.text(activity)
        assertTrue(shown.containsAll(listOf("Connected", "You host room $code", "Room code: $code", "Members (1)", "Ana · host · you", "Join requests", "Ben", "Approve", "Decline")))
        Screen.click(activity.window.decorView, "Copy")
        assertEquals(code, app.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        host.approveJoin(host.pendingRequests.value.single().userId)
        waitFor { host.roomState.value!!.users.size == 2 }
        val after = Screen.text(activity)
        assertTrue(after.containsAll(listOf("Members (2)", "Ben")))
        assertTrue("Join requests" !in after)
    }

    /** A guest on the app's Listen Together page copies the room's code ("Room code copied"). */
    @Test
    fun aGuestCopiesTheRoomCodeOnThePage() {
        StandIns.start()
        val host = guest()
        host.hostRoom("Ana")
        waitFor { host.roomState.value != null }
        val code = host.roomState.value!!.roomCode
        val own = app.generatedComponent().listenTogetherManager()
        own.joinRoom(code, "Ben")
        waitFor { host.pendingRequests.value.isNotEmpty() }
        host.approveJoin(host.pendingRequests.value.single().userId)
        waitFor { own.roomState.value != null }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            controller.get().navController.navigate("listen_together")
            waitFor { Screen.layout(controller.get().window.decorView); "In room $code" in Screen.text(controller.get()) }
            Screen.click(controller.get().window.decorView, "Copy the code")
            assertEquals(code, app.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
            assertEquals("Room code copied", ShadowToast.getTextOfLatestToast())
        } finally {
            own.leaveRoom()
            controller.pause().stop().destroy()
        }
    }

    /** The host taps a member in the app's page's list: the member's name and id show under it (DispatchLambda 13). */
    @Test
    @Config(qualifiers = "w480dp-h1600dp")
    fun theHostTapsAMemberAndSeesItsId() {
        StandIns.start()
        val own = app.generatedComponent().listenTogetherManager()
        own.hostRoom("Ana")
        waitFor { own.roomState.value != null }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val view = controller.get().window.decorView
            controller.get().navController.navigate("listen_together")
            waitFor { Screen.layout(view); "Ana · host · you" in Screen.text(controller.get()) }
            Screen.click(view, "Ana · host · you")
            val id = own.roomState.value!!.hostId
            waitFor { Screen.layout(view); "Ana · $id" in Screen.text(controller.get()) }
        } finally {
            own.leaveRoom()
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun unknownCodesAndDeclinedRequestsLeaveTheGuestOutside() {
        StandIns.start()
        val host = guest()
        host.hostRoom("Cy")
        waitFor { host.roomState.value != null }
        val guest = guest()
        guest.joinRoom("NOPE", "Dee")
        waitFor { guest.client.error.value != null }
        assertEquals("No room with that code", guest.client.error.value)
        guest.joinRoom(host.roomState.value!!.roomCode, "Dee")
        waitFor { host.pendingRequests.value.isNotEmpty() }
        host.rejectJoin(host.pendingRequests.value.single().userId)
        waitFor { guest.client.error.value == "The host declined" }
        assertNull(guest.roomState.value)
        assertEquals(listOf("Cy"), host.roomState.value!!.users.map { it.username })
    }

    @Test
    fun withoutAServerSetTheClientSaysSo() {
        val saved = System.clearProperty(ListenTogetherClient.SETTING)
        try {
            val client = ListenTogetherClient(app)
            client.createRoom("Eve")
            assertEquals(ConnectionState.ERROR, client.connectionState.value)
            assertTrue(client.error.value!!.contains(ListenTogetherClient.SETTING))
        } finally {
            if (saved != null) System.setProperty(ListenTogetherClient.SETTING, saved)
        }
    }
}
