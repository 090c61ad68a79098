/*
 * Exposes listening statistics as StateFlows for a stats screen. The period mode and the day count
 * go through timeRange, whose start and end millis choose the database query that each range-bound
 * flow follows; changing either input switches all of those flows to a new query. Every flow lives
 * in viewModelScope and starts lazily on first collection. Two coroutines launched at creation
 * reset the repository's play time and then keep updating it.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import com.music.vivi.db.entities.PlaylistEntity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Calendar

class StatsViewModel(context: Context, val repository: StatsRepository) : ViewModel() {
    val zoomState = MutableStateFlow(ZoomMode.CONTINUOUS)
    val countState = MutableStateFlow(5)

    /**
     * flatMapLatest drops the previous range's query when the mode or day count changes. The end
     * time is taken when the range is computed, so it stays fixed until one of the inputs changes
     * again. A null sum from the DAO becomes 0.
     */
    val filteredPlayTime = combine(zoomState, countState) { mode, days -> timeRange(mode, days) }
        .flatMapLatest { (s, e) -> repository.dao.getTotalPlayTimeInRange(s, e) }
        .map { it ?: 0L }
        .stateIn(viewModelScope, SharingStarted.Lazily, 0L)

    /**
     * The whole-history total uses the range 0 to Long.MAX_VALUE and does not depend on the chosen
     * period.
     */
    val totalPlayTime =
        repository.dao.getTotalPlayTimeInRange(0, Long.MAX_VALUE).map { it ?: 0L }
            .stateIn(viewModelScope, SharingStarted.Lazily, 0L)

    val uniqueSongCount = combine(zoomState, countState) { mode, days -> timeRange(mode, days) }
        .flatMapLatest { (s, e) -> repository.dao.getUniqueSongCountInRange(s, e) }
        .stateIn(viewModelScope, SharingStarted.Lazily, 0)
    val uniqueArtistCount = combine(zoomState, countState) { mode, days -> timeRange(mode, days) }
        .flatMapLatest { (s, e) -> repository.dao.getUniqueArtistCountInRange(s, e) }
        .stateIn(viewModelScope, SharingStarted.Lazily, 0)
    val uniqueAlbumCount = combine(zoomState, countState) { mode, days -> timeRange(mode, days) }
        .flatMapLatest { (s, e) -> repository.dao.getUniqueAlbumCountInRange(s, e) }
        .stateIn(viewModelScope, SharingStarted.Lazily, 0)

    init {
        // Lifetime counts are started but their states are not kept
        repository.dao.getUniqueSongCountInRange(0, Long.MAX_VALUE)
            .stateIn(viewModelScope, SharingStarted.Lazily, 0)
        repository.dao.getUniqueArtistCountInRange(0, Long.MAX_VALUE)
            .stateIn(viewModelScope, SharingStarted.Lazily, 0)
        repository.dao.getUniqueAlbumCountInRange(0, Long.MAX_VALUE)
            .stateIn(viewModelScope, SharingStarted.Lazily, 0)
    }

    /**
     * Top songs ignore the time range: CONTINUOUS uses the rolling 24-hour list, and other modes
     * use the top list cut at the NumberOfRecentsSource setting, or 10 when it is unset.
     * distinctUntilChanged keeps edits to other settings from restarting the query.
     */
    val topSongs = combine(
        zoomState,
        countState,
        context.settingsDataStore.data.map { it[NumberOfRecentsSource] ?: 10 }.distinctUntilChanged()
    ) { mode, count, limit -> Triple(mode, count, limit) }
        .flatMapLatest { (mode, _, limit) ->
            when (mode) {
                ZoomMode.CONTINUOUS -> repository.getTopSongsRolling24h()
                else -> repository.getTopSongs(limit)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Artists follow the same choice as topSongs.
     */
    val topArtists = combine(
        zoomState,
        countState,
        context.settingsDataStore.data.map { it[NumberOfRecentsSource] ?: 10 }.distinctUntilChanged()
    ) { mode, _, limit -> Triple(mode, null, limit) }
        .flatMapLatest { (mode, _, limit) ->
            when (mode) {
                ZoomMode.CONTINUOUS -> repository.getTopArtistsRolling24h()
                else -> repository.getTopArtists(limit)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val recentPlays = combine(zoomState, countState) { mode, days -> timeRange(mode, days) }
        .flatMapLatest { (s, e) -> repository.getRecentPlays(s, e) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val topAlbums = combine(zoomState, countState) { mode, days -> timeRange(mode, days) }
        .flatMapLatest { (s, e) -> repository.getTopAlbums(s, e) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val firstEvent =
        repository.dao.firstEvent().stateIn(viewModelScope, started = SharingStarted.Lazily, null)

    // The stats screen's names: its period choice, the chosen period's chip, its lists and counts.
    val selectedOption get() = zoomState
    val indexChips = MutableStateFlow(0)
    val mostPlayedSongs get() = topSongs
    val mostPlayedArtists get() = topArtists
    val mostPlayedAlbums get() = topAlbums
    /** The database keeps no play counts of playlists, so none rank. */
    val mostPlayedPlaylists = MutableStateFlow(emptyList<PlaylistEntity>())
    val songCount get() = uniqueSongCount
    val artistCount get() = uniqueArtistCount
    val albumCount get() = uniqueAlbumCount
    val listeningTime get() = filteredPlayTime
    /**
     * The play count is the size of the recentPlays list, so it stays 0 until that list loads.
     */
    val playCount = recentPlays.map { it.size }.stateIn(viewModelScope, SharingStarted.Lazily, 0)

    init {
        // Runs once per ViewModel and resets individual play time only when the repository reports
        // a new day.
        viewModelScope.launch { if (repository.isNewDay()) repository.resetIndividualPlayTime() }
        // Calls updateCurrentPlayTime about once a second until viewModelScope is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch { while (true) { delay(1000); repository.updateCurrentPlayTime() } }
    }
}

/**
 * Returns start and end epoch millis for a mode, and the end is always now. For example,
 * CONTINUOUS with days 5 gives a start of now minus five days at the same clock time.
 */
private fun timeRange(mode: ZoomMode, days: Int): Pair<Long, Long> {
    val cal = Calendar.getInstance()
    val endTime = cal.timeInMillis

    val startTime = when (mode) {
        ZoomMode.CONTINUOUS -> {
            cal.add(Calendar.DAY_OF_YEAR, -days); cal.timeInMillis
        }

        // Moves to the calendar's first day of the current week, clears the hour, and then clears
        // the smaller fields through hourStartMillis, which gives that day's midnight.
        ZoomMode.WEEK -> {
            cal.apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }
                .set(Calendar.HOUR_OF_DAY, 0); cal.hourStartMillis()
        }

        // This gives midnight on the first of the current month.
        ZoomMode.MONTH -> {
            cal.apply { set(Calendar.DAY_OF_MONTH, 1) }.set(Calendar.HOUR_OF_DAY, 0); cal.hourStartMillis()
        }

        // This gives midnight on January 1 of the current year.
        ZoomMode.YEAR -> {
            cal.apply { set(Calendar.DAY_OF_YEAR, 1) }.set(Calendar.HOUR_OF_DAY, 0); cal.hourStartMillis()
        }

        // LIFETIME starts at the epoch, which covers all history.
        ZoomMode.LIFETIME -> 0L
    }
    return Pair(startTime, endTime)
}

/** The time with the minutes, seconds and milliseconds of the calendar's hour cleared. */
private fun Calendar.hourStartMillis(): Long {
    set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0); return timeInMillis
}
