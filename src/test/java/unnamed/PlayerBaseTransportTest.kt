package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.javascript.EmbeddedSlotMap
import org.mozilla.javascript.HashSlotMap
import org.mozilla.javascript.SlotMapAccess
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** PlayerBase's transport bodies on an ExoPlayer: the Player members that PlayerBase leaves open go to the ExoPlayer. */
private class TransportPlayer(private val exo: ExoPlayer, kind: Int = 3) : PlayerBase(kind, 0.toByte()), Player by exo {
    override fun seekToInternal(windowIndex: Int, position: Long, repeatCurrent: Boolean) {
        if (windowIndex != -1) exo.seekTo(windowIndex, position)
    }
    override fun addMediaItems(mediaItems: MutableList<MediaItem>) = super<PlayerBase>.addMediaItems(mediaItems)
    override fun clearMediaItems() = super<PlayerBase>.clearMediaItems()
    override fun getCurrentMediaItem() = super<PlayerBase>.getCurrentMediaItem()
    override fun getDuration() = super<PlayerBase>.getDuration()
    override fun getMediaItemAt(index: Int) = super<PlayerBase>.getMediaItemAt(index)
    override fun getMediaItemCount() = super<PlayerBase>.getMediaItemCount()
    override fun getNextWindowIndex() = super<PlayerBase>.getNextWindowIndex()
    override fun getPreviousWindowIndex() = super<PlayerBase>.getPreviousWindowIndex()
    override fun isCommandAvailable(command: Int) = super<PlayerBase>.isCommandAvailable(command)
    override fun isCurrentWindowDynamic() = super<PlayerBase>.isCurrentWindowDynamic()
    override fun isCurrentWindowLive() = super<PlayerBase>.isCurrentWindowLive()
    override fun isCurrentWindowSeekable() = super<PlayerBase>.isCurrentWindowSeekable()
    override fun isPlaying() = super<PlayerBase>.isPlaying()
    override fun moveMediaItem(currentIndex: Int, newIndex: Int) = super<PlayerBase>.moveMediaItem(currentIndex, newIndex)
    override fun pause() = super<PlayerBase>.pause()
    override fun play() = super<PlayerBase>.play()
    override fun removeMediaItem(index: Int) = super<PlayerBase>.removeMediaItem(index)
    override fun seekBack() = super<PlayerBase>.seekBack()
    override fun seekForward() = super<PlayerBase>.seekForward()
    override fun seekTo(mediaItemIndex: Int, positionMs: Long) = super<PlayerBase>.seekTo(mediaItemIndex, positionMs)
    override fun seekToDefaultPosition() = super<PlayerBase>.seekToDefaultPosition()
    override fun seekToNext() = super<PlayerBase>.seekToNext()
    override fun seekToPrevious() = super<PlayerBase>.seekToPrevious()
    override fun setMediaItem(mediaItem: MediaItem) = super<PlayerBase>.setMediaItem(mediaItem)
    override fun getCurrent(): Any = TODO()
    override fun create(source: jv7): Function1<*, *> = TODO()
    override fun accept(value: x01) = TODO()
    override fun setValue(value: Any?) = TODO()
    override fun update(value: d89) = TODO()
    override fun reset() = TODO()
    override fun putByte(target: Any?, offset: Long, value: Byte) = TODO()
    override fun getBoolean(offset: Long, target: Any?): Boolean = TODO()
    override fun putBoolean(target: Any?, offset: Long, value: Boolean) = TODO()
    override fun getFloat(offset: Long, target: Any?): Float = TODO()
    override fun putFloat(target: Any?, offset: Long, value: Float) = TODO()
    override fun getDouble(offset: Long, target: Any?): Double = TODO()
    override fun putDouble(target: Any?, offset: Long, value: Double) = TODO()
    override fun handle(value: fu0) = TODO()
    override fun apply(source: jv7) = TODO()
    override fun begin() = TODO()
    override fun finish() = TODO()
    override fun getStart(): y54 = TODO()
    override fun getEnd(): y54 = TODO()
    override fun createItem(index: Int, lane: Int, span: Int, constraints: Long): ee4 = TODO()
    override fun createInstance(): Any = TODO()
}

@RunWith(RobolectricTestRunner::class)
class PlayerBaseTransportTest {
    private lateinit var exo: ExoPlayer
    private lateinit var player: TransportPlayer

    private fun item(id: String) = MediaItem.Builder().setMediaId(id).setUri("file:///nothing/$id").build()
    private fun ids() = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }

    @Before
    fun start() {
        exo = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        player = TransportPlayer(exo)
        exo.setMediaItems(listOf(item("a"), item("b"), item("c")))
    }

    @After
    fun stop() = exo.release()

    @Test
    fun theTransportMovesThroughTheQueueAndEditsIt() {
        player.seekToNext()
        assertEquals(1, exo.currentMediaItemIndex)
        // Near the start of a song, previous goes to the song before.
        player.seekToPrevious()
        assertEquals(0, exo.currentMediaItemIndex)
        player.seekToPrevious()
        assertEquals(0, exo.currentMediaItemIndex)
        // Repeating one song is stepped through like no repeat: on the last song there is no next.
        exo.seekTo(2, 0)
        exo.repeatMode = Player.REPEAT_MODE_ONE
        assertEquals(-1, player.nextWindowIndex)
        player.seekToNext()
        assertEquals(2, exo.currentMediaItemIndex)
        exo.repeatMode = Player.REPEAT_MODE_ALL
        player.seekToNext()
        assertEquals(0, exo.currentMediaItemIndex)
        assertEquals("a", player.currentMediaItem!!.mediaId)
        player.moveMediaItem(0, 2)
        assertEquals(listOf("b", "c", "a"), ids())
        player.replaceMediaItem(item("d"), 0)
        player.removeMediaItem(1)
        assertEquals(listOf("d", "a"), ids())
        player.addMediaItems(mutableListOf(item("e")))
        assertEquals(listOf("d", "a", "e"), ids())
        player.play()
        assertFalse(player.isPlaying)
        assertEquals(true, exo.playWhenReady)
        player.clearMediaItems()
        assertEquals(0, player.mediaItemCount)
    }

    @Test
    fun slotMapsAreChosenBySizeAndMeasuredItemsAreCachedPerIndex() {
        assertSame(SlotMapAccess.EMPTY_SLOT_MAP, PlayerBase.createTimeline(0))
        assertEquals(EmbeddedSlotMap::class.java, PlayerBase.createTimeline(1536).javaClass)
        assertEquals(HashSlotMap::class.java, PlayerBase.createTimeline(1537).javaClass)
        var measured = 0
        val cache = TransportPlayer(exo, 5)
        val provider = de4 { index -> listOf(i65 { constraints -> measured++; xl6(sized(index, constraints.toInt())) }) }
        val sizes = { list: List<*> -> list.map { (it as xl6).X to it.Y } }
        assertEquals(listOf(4 to 7), sizes(cache.getMediaPeriodsForWindow(provider, 4, 7)))
        assertEquals(listOf(4 to 7), sizes(cache.getMediaPeriodsForWindow(provider, 4, 9)))
        assertEquals(1, measured)
    }
}

private fun sized(width: Int, height: Int) = object : Placeable() {
    init { measuredSize = IntSize(width, height) }
    override fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified
    override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {}
}
