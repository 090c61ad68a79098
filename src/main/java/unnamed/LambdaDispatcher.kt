/*
 * Dispatches one of several small callbacks on a numeric kind. Each instance captures two values,
 * first and second, and invoke casts them, together with its single argument, to the types that
 * kind expects before running that kind's branch. Database branches take an AppDatabase as the
 * argument and write entities built from the captured values. Effect branches register a listener
 * and hand back the value built by objectState4, or a DisposeAction. Layout and drawing branches
 * work on a scope passed in. A kind paired with values of the wrong types fails at the first cast.
 */
package unnamed

import android.content.SharedPreferences
import android.database.SQLException
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.music.vivi.MainActivity
import com.music.vivi.db.entities.Event
import com.music.innertube.pages.PlaylistPage
import com.music.innertube.pages.RelatedPage
import com.music.vivi.db.entities.RelatedSongMap
import com.music.vivi.db.entities.LyricsEntity
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.MusicService
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.ObjectRef

// The kinds that the build runs (4: a playlist renamed; 8: a song's lyrics romanization stored; 9: the lyrics page's translation switch; 5: a picked image as a playlist's cover; 6: a playlist's songs replaced by its account page's; 16: a play's time and event in the history; 17: a song's related page stored (related_song_map); 18: a like stored, synced to the account
// and downloaded when set; 10 to 12: effects of a settings listener, MainActivity's new intents and the player sheet's
// player listener; 15: a request put in its batch; 3: a set's rows in a lazy list; 7: an animation's change added to a float;
// 14: a dark gradient background drawn; 22: a switch's state set, its callback on true; 26: an offset with the list's viewport size; 28: a modifier's graphics layer
// elements split from the others; any other kind: a float written, then a callback); the other kinds wait in src/pending/java/unnamed/LambdaDispatcher.kt.
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The when is an expression, so each branch's last value is the result: Unit for the write
     * branches, a registration value for 10 to 12, and true for 28.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        4  -> {
            val playlist = first as PlaylistEntity; val sql = second as String
            val database = p1 as AppDatabase
            // The copy takes its new name from second and its update time from the current local
            // clock; every other field comes from the captured entity as it was when captured.
            database.update(playlist.copy(name = sql, lastUpdateTime = LocalDateTime.now()))
            Unit
        }

        5  -> {
            // Only thumbnailUrl changes, stored as the Uri's string form; the other playlist
            // fields come from the holder's captured copy.
            val holder = first as FileHolder
            val uri    = second as Uri
            (p1 as AppDatabase).update(holder.playlist.copy(thumbnailUrl = uri.toString()))
            Unit
        }

        6  -> {
            val holder   = first as FileHolder
            val cont     = second as PlaylistPage
            val database = p1 as AppDatabase
            val playlist = holder.playlist
            // The playlist is cleared first, so the new mapping rows replace the old ones instead
            // of adding to them.
            database.clearPlaylist(playlist.id)

            val songs = cont.songs.map { ResultUtils.toMediaMetadata(it) }
            // Song rows are inserted before the maps that point at them.
            songs.forEach { database.insert(it) }
            // Positions follow the page's order from 0: a page of three songs gives positions 0, 1
            // and 2, each row keeping that song's setVideoId.
            songs.mapIndexed { i, it ->
                    PlaylistSongMap(
                        position   = i,
                        songId     = it.id,
                        playlistId = playlist.id,
                        setVideoId = it.setVideoId
                    )
                }.forEach { database.insert(it) }
            Unit
        }

        8  -> {
            // The song's romanization of its lyrics (the field SongEntity names romanizeLyrics),
            // set from the switch's state.
            val item     = first as SongEntity
            val tate     = second as MutableState<Boolean>
            val database = p1 as AppDatabase
            database.upsert(item.copy(romanizeLyrics = tate.value))
            Unit
        }

        9  -> {
            val block    = first as Function0<*>
            val database = second as AppDatabase
            // True only posts a refresh and touches no data; false clears the stored translation.
            if (p1 as Boolean) {
                LyricsSyncService.refreshSignal.post(Unit)
            } else {
                // A null entity means nothing is written, and neither the flag nor the cleared
                // signal changes.
                val entity = block.invoke() as LyricsEntity?
                if (entity != null) {
                    val cleared = entity.copy(translatedLyrics = "", translationLanguage = "", translationMode = "")
                    // The three translation fields are emptied before the query; the flag and the
                    // cleared signal change only after the query call returns.
                    database.query(LyricsDbAction(cleared, 1))
                    LyricsSyncService.activeFlag.value = false
                    LyricsSyncService.clearedSignal.post(Unit)
                }
            }
            Unit
        }

        10 -> {
            val preferences = first as SharedPreferences
            val listener    = second as SharedPreferences.OnSharedPreferenceChangeListener
            val scope       = p1 as DisposeScope

            // The listener is registered as soon as this runs; the value built from the
            // preferences, the listener and 10 is what the caller gets back.
            preferences.registerOnSharedPreferenceChangeListener(listener)
            objectState4(preferences, listener, 10)
        }

        11 -> {
            val activity   = first as MainActivity
            val controller = second as HostController
            val scope      = p1 as DisposeScope

            // A new handler is created on each call, so each invocation registers a separate
            // listener object.
            val handler = NewIntentHandler(activity, controller, 0)

            activity.addOnNewIntentListener(handler)
            objectState4(activity, handler, 11)
        }

        12 -> {
            val holder   = first as PlayerHolder?
            val provider = second as FloatProvider
            val scope    = p1 as DisposeScope

            // Without a holder no listener is added and a DisposeAction is returned instead, so
            // the branch still yields a value.
            if (holder != null) {
                val player: ExoPlayer = holder.player()
                // The listener wraps the provider and is appended straight to the player's
                // listener list.
                val listener = PlayerStateListener(provider)
                (player as ExoPlayerInternal).listeners.add(listener)
                objectState4(player, listener, 9)
            } else
                DisposeAction(5)
        }

        14 -> {
            val state  = first as IndexState
            val list   = second as List<*>
            val canvas = p1 as CanvasScope

            // Progress is the state's number as a float; it drives both the colors and the
            // gradient centers.
            val progress = (state.value as Number).toFloat()
            // The canvas size packs the width's float bits into the high 32 bits and the height's
            // into the low 32; Float.fromBits reads each back.
            val width  = Float.fromBits((canvas.size() shr 32).toInt())
            val height = Float.fromBits((canvas.size() and 0xFFFFFFFFL).toInt())

            val colorTopLeft     = UiUtils.colorAt(list, progress, 0)
            val colorBottomRight = UiUtils.colorAt(list, progress, 1)

            val duskOffsetX  = UiUtils.phaseLerp(progress, 0.0f, 1.0f, 0.0f) * width
            val duskOffsetY  = UiUtils.phaseLerp(progress, 0.0f, 0.5f, 0.1f) * height
            val duskEndX     = UiUtils.phaseLerp(progress, 1.0f, 0.0f, 0.2f) * width
            val duskEndY     = UiUtils.phaseLerp(progress, 0.5f, 1.0f, 0.3f) * height

            // For a 400-pixel-wide canvas the first gradient's radius is 480 and the second's is
            // 400; both scale with width only.
            val duskRadius   = width * 1.2f
            val lightRadius  = width * 1.0f

            // Each center is packed like the size: x's raw bits shifted into the high half, y's
            // bits masked into the low half.
            val duskBrush = BrushFactory.radialGradient(
                listOf(
                    ArgbColor(ArgbColor.copy(colorTopLeft, alpha = 0.8f)),
                    ArgbColor(ArgbColor.Transparent)
                ),
                (duskOffsetX.toRawBits().toLong() shl 32) or (duskOffsetY.toRawBits().toLong() and 0xFFFFFFFFL),
                duskRadius
            )
            val lightBrush = BrushFactory.radialGradient(
                listOf(
                    ArgbColor(ArgbColor.copy(colorBottomRight, alpha = 0.7f)),
                    ArgbColor(ArgbColor.Transparent)
                ),
                (duskEndX.toRawBits().toLong() shl 32) or (duskEndY.toRawBits().toLong() and 0xFFFFFFFFL),
                lightRadius
            )
            // Drawing order matters: the fixed base color goes down first, then the first
            // gradient, then the second on top, each fading to transparent.
            canvas.fillRect(ColorFactory.fromArgb(4278519045L))
            canvas.fillRectWithBrush(duskBrush)
            canvas.fillRectWithBrush(lightBrush)
            Unit
        }

        15 -> {
            val batch   = first as RequestBatch
            val channel = second as ResultChannel
            val r       = p1
            // Each call appends one entry pairing the received value with the channel; nothing is
            // sent here.
            batch.entries.add(SearchActions2(r, channel))
            Unit
        }

        16 -> {
            val song = first as PlayingSong; val stats = second as PlaybackStats; val database = p1 as AppDatabase
            val songId = song.id
            val durations = stats.durations
            val dao = database.dao
            // durations[3] feeds both writes. The total play time is added before the event
            // insert, so it stays counted even when that insert fails with an SQLException.
            dao.incrementTotalPlayTime(songId, durations[3])
            try {
                dao.insert(Event(songId = songId, timestamp = LocalDateTime.now(), playTime = durations[3]))
            } catch (e: SQLException) {
                // a failed event insert is ignored
            }
            Unit
        }

        17 -> {
            val cont = first as RelatedPage; val sql = second as String; val database = p1 as AppDatabase
            val songs = cont.songs.map { ResultUtils.toMediaMetadata(it) }
            songs.forEach { database.insert(it) }
            // Every related song is linked to the song id captured in second, after all song rows
            // exist.
            songs.map { RelatedSongMap(songId = sql, relatedSongId = it.id) }
                .forEach { database.insert(it) }
            Unit
        }

        18 -> {
            val item     = first as SongEntity; val service = second as MusicService
            val database = p1 as AppDatabase
            // The row is written and synced before the download check runs.
            database.update(item)
            service.syncUtils.syncSong(item)
            // The setting defaults to false, so a download starts only when the setting is on and
            // the song is liked.
            val doX = SettingsUtils.get(SettingsUtils.dataStore(service), PrefKeys.AutoDownloadOnLike, false) as Boolean
            if (doX && item.liked) {
                val id = item.id
                // The song id is passed as the request id, parsed as the Uri and repeated later in
                // the spec, alongside the title's bytes.
                MediaActions.sendDownload(
                    service,
                    DownloadSpec(
                        id,
                        Uri.parse(item.id),
                        null,
                        StoredList.EMPTY,
                        null,
                        item.id,
                        item.title.toByteArray(),
                        null
                    )
                )
            }
            Unit
        }

        3  -> {
            val items  = first as Set<*>
            val block  = second as Function1<*, *>
            val laf    = p1 as LazyItemsScope
            // The set is copied to a list so rows can be reached by index; the set's iteration
            // order fixes the row order.
            val itemList = items.toList()
            laf.items(
                itemList.size,
                null,
                SongContentTypeFactory(itemList, 25),
                ComposableBlock(802480018, true,
                    ItemContentLambda(1, block, itemList))
            )
            Unit
        }

        7  -> {
            val lastValue   = first as FloatRef
            val target      = second as MutableFloatHolder
            val animatable  = p1 as AnimatedHolder
            val x  = target.readFloat()
            // Adds only the change since the last call: with lastValue 10, a current value of 15
            // and a target holding 100, the target becomes 105 and lastValue becomes 15.
            val r  = (animatable.currentValue() as Number).toFloat() - lastValue.element
            target.writeFloat((r + x))
            lastValue.element = (animatable.currentValue() as Number).toFloat()
            Unit
        }

        22 -> {
            val eo      = first as SwitchedLambda; val holder = second as MutableState<Boolean>; val b2 = p1 as Boolean
            // The state is set before the callback, and the callback runs only for true.
            holder.value = b2
            if (b2) eo.invoke(true)
            Unit
        }

        26 -> {
            val callback = first as Function2<Any?, Any?, Any?>
            val host = second as LayoutInfoHost
            // Passes the packed offset and the viewport size as read at call time.
            callback.invoke((p1 as PackedOffset).packed, host.layoutInfo().viewportSize)
            Unit
        }

        28 -> {
            val layerModifiers = first as ObjectRef<Any?>; val otherModifiers = second as ObjectRef<Any?>
            val element = p1 as ModifierPart
            // Elements are split by their class's qualified name, and each is appended with then,
            // so the order within each chain is kept.
            if (element::class.qualifiedName == "androidx.compose.ui.graphics.GraphicsLayerElement")
                layerModifiers.element = (layerModifiers.element as ModifierChain).then(element)
            else
                otherModifiers.element = (otherModifiers.element as ModifierChain).then(element)
            // Returns true in every case, unlike the other branches.
            true
        }

        else -> {
            val block = first as Function0<*>; val holder = second as MutableFloatHolder
            // Every kind without its own branch lands here; the float is written before the
            // callback runs.
            holder.writeFloat((p1 as Float))
            block.invoke()
            Unit
        }
    }
}
