/*
 * Dispatches one of many small callbacks on a numeric kind. Each instance captures first and
 * second, and invoke casts them and its one argument to that kind's types before running the
 * branch. The branches cover database writes, registrations that return a value built by
 * objectState4 or a DisposeAction, layout placement, serializer descriptor building and navigation
 * options. Any kind without a branch throws.
 */
package unnamed

import android.content.SharedPreferences
import android.database.SQLException
import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import com.music.innertube.pages.PlaylistPage
import com.music.innertube.pages.RelatedPage
import com.music.vivi.MainActivity
import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.LyricsEntity
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.RelatedSongMap
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.MusicService
import java.time.LocalDateTime

@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Each branch's last expression is the result; a kind with no branch throws an
     * IllegalStateException that names the kind.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0  -> {
            val registry = first as SaveableRegistry; val key = second; val received = p1 as DisposeScope
            // The key joins the registry's active keys before the result is built from the
            // registry, the key and 6.
            registry.activeKeys.add(key); objectState4(registry, key, 6)
        }
        1  -> {
            val host = first as RegistryHost; val entry = second as RegistryKeyEntry; val map = p1 as Map<*, *>
            // Builds a new registry from the host, the received map and the entry; nothing else is
            // stored.
            SaveableRegistry(host, map, entry)
        }
        2  -> {
            val list       = first as List<*>
            val source     = second as PlacementSource
            val placeScope = p1 as PlaceScope
            // A null result from measureWithOffsets places nothing; otherwise each placeable goes
            // at the offset its function returns, or at 0L, the origin, when it has no function.
            ColorConstants.measureWithOffsets(list, source.measureBlock as Function0<*>)?.forEach { (placeable, offsetFn) ->
                placeScope.placeRelativeOffset(
                    placeable as DrawDataHolder,
                    if (offsetFn != null) ((offsetFn as Function0<*>).invoke() as IntOffsetBox).packed else 0L
                )
            }
            Unit
        }

        4  -> {
            val playlist = first as PlaylistEntity; val sql = second as String
            val database = p1 as AppDatabase
            // Only the name, taken from second, and the update time, from the local clock, change
            // on the captured playlist.
            database.update(playlist.copy(name = sql, lastUpdateTime = LocalDateTime.now()))
            Unit
        }

        5  -> {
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
            // Clearing first makes the page's songs replace the playlist's old mappings rather
            // than join them.
            database.clearPlaylist(playlist.id)

            val songs = cont.songs.map { ResultUtils.toMediaMetadata(it) }
            songs.forEach { database.insert(it) }
            // Rows are numbered from 0 in page order, after every song row has been inserted.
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
            val item     = first as SongEntity
            val tate     = second as StateHolder<Boolean>
            val database = p1 as AppDatabase
            // The switch's current state goes into reversLiked on a copy, which is written with
            // upsert.
            database.upsert(item.copy(reversLiked = tate.value))
            Unit
        }

        9  -> {
            val block    = first as Function0<*>
            val database = second as AppDatabase
            // True only posts a refresh; false clears the translation of the entity the block
            // returns, if there is one.
            if (p1 as Boolean) {
                LyricsSyncService.refreshSignal.post(Unit)
            } else {
                val entity = block.invoke() as LyricsEntity?
                if (entity != null) {
                    val cleared = entity.copy(translatedLyrics = "", translationLanguage = "", translationMode = "")
                    database.query(LyricsDbAction(cleared, 1))
                    // The flag turns false through updateState only after the cleared lyrics have
                    // been queried.
                    LyricsSyncService.activeFlag.updateState(null, false)
                    LyricsSyncService.clearedSignal.post(Unit)
                }
            }
            Unit
        }

        10 -> {
            val preferences = first as SharedPreferences
            val listener    = second as SharedPreferences.OnSharedPreferenceChangeListener
            val scope       = p1 as DisposeScope

            // Registration happens immediately; the value built from the preferences, the listener
            // and 10 is returned.
            preferences.registerOnSharedPreferenceChangeListener(listener)
            objectState4(preferences, listener, 10)
        }

        11 -> {
            val activity   = first as MainActivity
            val controller = second as HostController
            val scope      = p1 as DisposeScope

            val handler = NewIntentHandler(activity, controller, 0)

            activity.addOnNewIntentListener(handler)
            objectState4(activity, handler, 11)
        }

        12 -> {
            val holder   = first as PlayerHolder?
            val provider = second as FloatProvider
            val scope    = p1 as DisposeScope

            // With no holder nothing is registered and DisposeAction(5) is returned.
            if (holder != null) {
                val player: ExoPlayer = holder.player()
                val listener = PlayerStateListener(provider)
                (player as ExoPlayerInternal).listeners.add(listener)
                objectState4(player, listener, 9)
            } else
                DisposeAction(5)
        }

        13 -> {
            val keySerializer = first as ValueSerializer<*>; val valueSerializer = second as ValueSerializer<*>
            val builder = p1 as DescriptorBuilder
            // Declares two elements, key then value, each with its serializer's descriptor, in
            // that order.
            builder.element("key",   keySerializer.descriptor)
            builder.element("value", valueSerializer.descriptor)
            Unit
        }

        15 -> {
            val batch   = first as RequestBatch
            val channel = second as ResultChannel
            val r       = p1
            batch.entries.add(SearchActions2(r, channel))
            Unit
        }

        16 -> {
            val song = first as PlayingSong; val stats = second as PlaybackStats; val database = p1 as AppDatabase
            val songId = song.id
            val durations = stats.durations
            val dao = database.dao
            // durations[3] is added to the total before the event insert, so an SQLException from
            // that insert does not undo the total.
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
            // Each related song is linked to the song id captured in second.
            songs.map { RelatedSongMap(songId = sql, relatedSongId = it.id) }
                .forEach { database.insert(it) }
            Unit
        }

        18 -> {
            val item     = first as SongEntity; val service = second as MusicService
            val database = p1 as AppDatabase
            database.update(item)
            service.syncUtils.syncSong(item)
            val doX = SettingsUtils.get(SettingsUtils.dataStore(service), PrefKeys.AutoDownloadOnLike, false) as Boolean
            // No download unless the setting, which defaults to false, is on and the song is
            // liked.
            if (doX && item.liked) {
                val id = item.id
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

        19 -> {
            val node     = first as RouteNode
            val core     = (second as PlaylistActions).core
            val builder  = p1 as RouteOptionsBuilder
            val options  = builder.options
            // Enter and exit animations are set to 0 for every node, graph or not.
            options.enterAnim = 0
            options.exitAnim = 0

            if (node is RouteGraph) {
                // Matches when any node in the graph's hierarchy equals the current node's parent;
                // with no current node the comparison is against null.
                val match = UiUtils.hierarchyOf(node)
                    .any { it == core.currentNode()?.parent }

                // no node of the hierarchy matched: pop up to the last node generated from the root graph
                if (!match) {
                    val root = core.rootGraph()
                    // Pops to the id of the last node the generator yields from the root graph,
                    // keeping that node and saving state.
                    builder.popUpToId =
                        (SequenceUtils.last(SequenceUtils.generate(DestinationLambda(12), root)) as RouteNode).info.id
                    builder.popUpToInclusive = false
                    builder.saveState = true
                }
            }
            Unit
        }

        20 -> {
            val state = first as IndexState<*>; val observer = second as StateObserver; val scope = p1 as DisposeScope
            // Returns the value built from the state, the observer and 12.
            objectState4(state, observer, 12)
        }

        21 -> {
            val controller: PlaylistActions = first as HostController
            val owner = second as LifecycleHost; val scope = p1 as DisposeScope
            val core = controller.core
            val observer = core.lifecycleObserver
            // Only a different owner moves the observer: it leaves the old owner's lifecycle, if
            // any, before joining the new one, so repeating the same owner does not add it again.
            if (owner != core.lifecycleOwner) {
                core.lifecycleOwner?.lifecycle?.removeObserver(observer)
                core.lifecycleOwner = owner
                owner.lifecycle.addObserver(observer)
            }
            // DisposeAction(6) is returned whether or not the owner changed.
            DisposeAction(6)
        }

        23 -> {
            val node = first as OffsetNode; val placeable = second as DrawDataHolder; val placeScope = p1 as PlaceScope
            // rtlAware picks placeRelativeAt, which mirrors in right-to-left layouts; otherwise
            // placeAt with a z-index of 0. Both paths round x and y to pixels.
            if (node.rtlAware)
                placeScope.placeRelativeAt(
                    placeable,
                    placeScope.roundToPx(node.x),
                    placeScope.roundToPx(node.y)
                )
            else
                placeScope.placeAt(
                    placeable,
                    placeScope.roundToPx(node.x),
                    placeScope.roundToPx(node.y),
                    0f
                )
            Unit
        }

        24 -> {
            val node = first as OffsetProviderNode; val placeable = second as DrawDataHolder; val placeScope = p1 as PlaceScope
            // The offset is computed from the scope at placement time and unpacked as high 32 bits
            // x and low 32 bits y: a packed 0x0000000A00000014 gives x 10 and y 20, and a low half
            // of 0xFFFFFFFF becomes y -1 through toInt.
            val offset = (node.offset.invoke(placeScope) as IntOffsetBox).packed

            if (node.rtlAware)
                // Both paths place with a layer; rtlAware only chooses the mirrored call.
                placeScope.placeRelativeWithLayer(placeable, (offset shr 32).toInt(), (offset and 0xFFFFFFFFL).toInt())
            else {
                placeScope.placeWithLayer(placeable, (offset shr 32).toInt(), (offset and 0xFFFFFFFFL).toInt())
            }
            Unit
        }

        25 -> {
            val node = first as ShiftNode; val placeable = second as DrawDataHolder; val placeScope = p1 as PlaceScope
            // Same choice as for an offset node: mirrored placement when rtlAware, otherwise
            // placeAt at z-index 0, with both coordinates rounded to pixels.
            if (node.rtlAware)
                placeScope.placeRelativeAt(
                    placeable,
                    placeScope.roundToPx(node.x),
                    placeScope.roundToPx(node.y)
                )
            else
                placeScope.placeAt(placeable, placeScope.roundToPx(node.x), placeScope.roundToPx(node.y), 0.0f)
            Unit
        }

        27 -> {
            val state = first as StateHolder<*>
            val list = second as ArrayList<*>
            val placeScope = p1 as PlaceScope

            val placer = ListPlacer(3, list)
            // isPlacing is true only while the placer runs over the list.
            placeScope.isPlacing = true

            placer.invoke(placeScope)
            placeScope.isPlacing = false

            state.value
            Unit
        }

        else -> throw IllegalStateException("Unknown kind: $kind")

    }
}
