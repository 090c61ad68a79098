/*
 * Builds the music home screen's content as a set of state flows that the UI observes. Local picks
 * come from the database, and recommendations, playlists, explore and home pages come from the
 * YouTube client and the repository. The init block starts several independent loads on the IO
 * dispatcher. One of them is refreshWithLoading, which runs the database-driven home content
 * first, then the home page sections, then the explore page. quickPicks is written both by
 * loadQuickPicks and by the later network merge in enrichQuickPicks, and quickPicksMutex keeps
 * those two writes from interleaving. selectChip swaps homePage for a chip's page and restores the
 * saved page when the chip is cleared.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.music.innertube.YouTube
import com.music.innertube.models.AlbumItem
import com.music.innertube.models.Artist
import com.music.innertube.models.ArtistItem
import com.music.innertube.models.PlaylistItem
import com.music.innertube.models.SongItem
import com.music.innertube.models.WatchEndpoint
import com.music.innertube.models.YTItem
import com.music.innertube.models.filterYoutubeShorts
import com.music.innertube.pages.HomePage
import com.music.innertube.pages.ExplorePage
import com.music.innertube.utils.completedPlaylist
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Collections
import kotlin.random.Random
import kotlin.coroutines.Continuation

/**
 * Takes its database, repository, player connection and session state through the constructor; of
 * these, only database and repository are used in this class's own code.
 */
class QuickPicksViewModel(
    private val context: Context,
    private val database: LocalDatabase,
    private val repository: MusicRepository,
    @JvmField val playerState: PlayerServiceConnection,
    private val sessionState: SessionState,
) : ViewModel() {

    @JvmField var loaded = false
    /**
     * startInitialLoad does nothing once this is true.
     */
    val isInitialized = MutableStateFlow(false)
    /**
     * True only while loadHomeContent runs inside refreshWithLoading; the section and explore
     * loads that follow happen after it is reset.
     */
    @JvmField val isRefreshing    = MutableStateFlow(false)
    /**
     * True for the whole of pickRandomItem, including its one-second delay, and reset in a finally
     * block so a failure or cancellation still clears it.
     */
    @JvmField val isRetrying      = MutableStateFlow(false)

    // Selected quick picks source
    val settingsFlow = SettingsStore.of(context).data
        .map { preferences ->
            QuickPicks.entries.find { it.name == preferences[SettingKeys.QUICK_PICKS] } ?: QuickPicks.QUICK_PICKS
        }
        .distinctUntilChanged()

    /**
     * Stays null until a load sets it. enrichQuickPicks waits for a non-null value, so null means
     * "not loaded yet" and an empty list means "loaded, nothing found".
     */
    @JvmField val quickPicks        = MutableStateFlow<List<SongHolder>?>(null)
    /**
     * Set once by loadDailyDiscover and left null when every seed source is empty.
     */
    @JvmField val dailyDiscover     = MutableStateFlow<List<DailyDiscoverItem>?>(null)
    @JvmField val forgottenFavorites = MutableStateFlow<List<SongHolder>?>(null)
    @JvmField val keepListening     = MutableStateFlow<List<LocalItem>?>(null)
    /**
     * Read by collectSectionItems, whose items are appended to allSections.
     */
    @JvmField val similarRecommendations = MutableStateFlow<List<SimilarRecommendation>?>(null)
    /** The library's most played songs of all time (the home content's SongPlayCount cards). */
    @JvmField val mostPlayed        = MutableStateFlow<List<SongHolder>?>(null)
    /**
     * Filled by loadLikedPlaylists; stays null if the library request fails.
     */
    @JvmField val likedPlaylists    = MutableStateFlow<List<PlaylistItem>?>(null)
    /**
     * Written by collectSectionItems with the repository's page and replaced by selectChip with a
     * chip's page.
     */
    @JvmField val homePage          = MutableStateFlow<HomePage?>(null)
    val chipPage          = MutableStateFlow<HomePage?>(null)
    /**
     * Written by loadTopPlaylists with up to five playlists.
     */
    val loadedPlaylists   = MutableStateFlow<List<PlaylistItem>?>(null)
    /**
     * Only assigned when the search yields at least one usable item, so a failed or empty search
     * keeps the previous value.
     */
    val coversAndRemixes  = MutableStateFlow<HomePage.Section?>(null)

    /** The home content's related songs: the covers and remixes of the songs played (loadCoversAndRemixes). */
    @JvmField val relatedSongs = coversAndRemixes

    /** The music API's explore page (its moods and genres), and whether it is loading. */
    @JvmField val explorePage = MutableStateFlow<ExplorePage?>(null)
    /**
     * True only while the explore page request is in flight.
     */
    @JvmField val isLoading = MutableStateFlow(false)
    @JvmField val selectedChip         = MutableStateFlow<HomePage.Chip?>(null)
    /**
     * Holds the non-chip home page while a chip is selected, so clearing the chip can put it back.
     */
    val previousHomePage     = MutableStateFlow<HomePage?>(null)
    /**
     * Guards quickPicks between loadQuickPicks and the merge in enrichQuickPicks. The coroutine
     * Mutex is not reentrant, so loadQuickPicks must not be called from inside a withLock on it.
     */
    private val quickPicksMutex = Mutex()
    /**
     * The current chip page load. It is cancelled before a new one starts so a slower earlier load
     * cannot overwrite a later choice.
     */
    private var chipJob: Job? = null

    // Local songs and albums shown on the home screen
    @JvmField val playableItems = MutableStateFlow<List<LocalItem>>(emptyList())
    // Items of the home page sections and similar recommendations
    @JvmField val allSections = MutableStateFlow<List<YTItem>>(emptyList())

    /**
     * Concatenates speed dial, keep listening and quick picks in that order, treating null lists
     * as empty, without removing duplicates across them. SharingStarted.Lazily starts the combine
     * on first subscription and emits an empty list until then.
     */
    @JvmField val combinedQuickPicks = combine(
        database.db.speedDialDao.getAll(),
        keepListening,
        quickPicks,
    ) { speedDial, keep, picks ->
        speedDial + keep.orEmpty() + picks.orEmpty()
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * A separate lazily started state of the same speed dial query that combinedQuickPicks uses.
     */
    @JvmField val speedDial = database.db.speedDialDao.getAll()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Starts as "Guest" until something assigns a name.
     */
    @JvmField val accountName = MutableStateFlow("Guest")
    @JvmField val accountThumbnail = MutableStateFlow<String?>(null)

    /**
     * False when the ENABLED key is absent or false, and also before the settings flow first
     * emits.
     */
    val isEnabled = SettingsStore.of(context).data
        .map { it[SettingKeys.ENABLED] ?: false }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    init {
        SettingsStore.of(context).data
            .map { it[SettingKeys.HIDE_YOUTUBE_SHORTS] ?: false }
            .stateIn(viewModelScope, SharingStarted.Lazily, false)
    }

    val isUpdating          = MutableStateFlow(false)

    /**
     * The five loads run concurrently, so their completion order is not fixed. The settings
     * collector runs loadQuickPicks on its first emission as well, alongside the call inside
     * loadHomeContent; the mutex serializes the two.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            refreshWithLoading()
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadDailyDiscover()
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadLikedPlaylists()
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadCoversAndRemixes()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Runs loadQuickPicks again on each distinct change of the quick picks source; collect
            // does not return while viewModelScope is active.
            settingsFlow.collect { loadQuickPicks() }
        }
    }

    /**
     * Merges network-related songs that also exist locally into quickPicks. It takes the first
     * event's song, asks YouTube for its related endpoint, looks up the first ten related songs in
     * the database, and merges the matches into the current picks. Any missing step logs and
     * returns without touching quickPicks.
     */
    private suspend fun enrichQuickPicks() {
        // The ENABLED setting is used here as the switch that drops video songs.
        val excludeVideos = SettingsStore.get(SettingsStore.of(context), SettingKeys.ENABLED, false)
        // Enrichment applies only to the QUICK_PICKS source; LAST_LISTEN picks are left as loaded.
        if (settingsFlow.first() != QuickPicks.QUICK_PICKS) return

        val lastEvent  = database.dao.events().first().firstOrNull()
        val lastSong = lastEvent?.song

        if (lastSong == null) {
            Log.w("QP_TIMING", "[Phase2] no recent song in events — skipping network enrichment")
            return
        }

        val song = lastSong.song
        val matchedLocal = mutableListOf<SongHolder>()

        // A failed next request becomes null through getOrNull and ends enrichment at the check
        // below.
        val relatedEndpoint = YouTube.next(WatchEndpoint(videoId = song.id)).getOrNull()
            ?.relatedEndpoint

        if (relatedEndpoint == null) {
            Log.w("QP_TIMING", "[Phase2] no relatedEndpoint returned — skipping")
            return
        }

        val tNet = System.currentTimeMillis()
        // Only the first ten related songs are looked up, and only those already in the local
        // database are kept. Each lookup takes the first value of the song query.
        YouTube.related(relatedEndpoint)
            .onSuccess { related ->
                related.songs.take(10).forEach { ytSong ->
                    val localSong = database.dao.song(ytSong.id).first()
                    if (localSong != null && (!excludeVideos || !localSong.song.isVideo)) {
                        matchedLocal.add(localSong)
                    }
                }
            }
            .onFailure {
                Log.e("QP_TIMING", "[Phase2] YouTube.related() FAILED after ${System.currentTimeMillis() - tNet}ms", it)
            }
        if (matchedLocal.isNotEmpty()) {
            // Suspends until quickPicks has been set at least once, so the merge works on the
            // loaded picks rather than on null.
            quickPicks.first { it != null }
            quickPicksMutex.withLock {
                // Matches are placed first so distinctBy keeps their copy of a duplicate. The
                // shuffle then makes the 20 kept items random among all distinct ones. For
                // example, 6 matches plus 20 picks sharing 2 ids gives 24 distinct items, cut to
                // 20.
                val merged = (matchedLocal + (quickPicks.value ?: emptyList()))
                    .distinctBy { it.song.id }
                    .shuffled()
                    .take(20)
                quickPicks.value = merged
            }
        } else {
            Log.w("QP_TIMING", "[Phase2] no new local matches from YT results — quickPicks unchanged")
        }
    }

    /**
     * Fills loadedPlaylists from playlist search results for up to three top artists and two top
     * songs of the last 28 days. If none of those searches return playlists, it falls back to a
     * generic "top playlists" search.
     */
    private suspend fun loadTopPlaylists() {

        // 28 days in milliseconds: 28 × 86,400,000 = 2,419,200,000.
        val timeRange = 28 * 24 * 60 * 60 * 1000L
        val since = System.currentTimeMillis() - timeRange

        // Of the ten most played artists, only YouTube artists qualify, and three of them are
        // picked at random.
        val topArtists = database
            .mostPlayedArtists(since, 10)
            .first()
            .filter { it.artist.isYouTubeArtist }
            .shuffled()
            .take(3)

        // Two of the five most played songs are picked at random, so at most five searches run
        // below.
        val topSongs = database
            .mostPlayedSongs(since, 5)
            .first()
            .shuffled()
            .take(2)

        // Searches append from concurrent children that can run on different IO threads, hence the
        // synchronized list.
        val playlists = Collections.synchronizedList(mutableListOf<PlaylistItem>())

        // coroutineScope returns only after every search child finishes; a failed search
        // contributes nothing because getOrNull yields null.
        coroutineScope {
            (topArtists.map { it.artist.name } + topSongs.map { it.song.title }).forEach { query ->
                launch {
                    YouTube.searchSummary(query).getOrNull()?.summaries.orEmpty()
                        .flatMap { section -> section.items }
                        .filterIsInstance<PlaylistItem>()
                        .let { playlists.addAll(it) }
                }
            }
        }

        // Duplicate playlists from different queries are removed by id before five are picked at
        // random.
        val candidates = if (playlists.isNotEmpty()) {
            playlists.distinctBy { it.id }.shuffled().take(5)
        } else {
            // Fall back to generic top playlists
            val allCandidates = mutableListOf<PlaylistItem>()
            // The fallback excludes playlists authored by "YouTube Music" or "YouTube" and ids
            // starting with "RD".
            YouTube.searchSummary("top playlists").getOrNull()
                ?.let { page ->
                    allCandidates += page.summaries
                        .flatMap { section -> section.items }
                        .filterIsInstance<PlaylistItem>()
                        .filterNot {
                            it.author?.name == "YouTube Music" ||
                                    it.author?.name == "YouTube" ||
                                    it.id.startsWith("RD")
                        }
                }
            allCandidates.shuffled().take(5)
        }

        // Each candidate is added from its own child coroutine; the result holds the same
        // playlists as candidates, reshuffled below.
        val loaded = Collections.synchronizedList(mutableListOf<PlaylistItem>())

        coroutineScope {
            candidates.forEach { playlist ->
                launch { loaded.add(playlist) }
            }
        }

        loadedPlaylists.value = loaded.shuffled()

    }

    /**
     * Seeds up to five songs from liked songs, then from the event history, then from a "top
     * songs" search. For each seed it fetches YouTube's related songs and publishes the pairs as
     * dailyDiscover.
     */
    private suspend fun loadDailyDiscover() {
        val excludeVideos = SettingsStore.get(SettingsStore.of(context), SettingKeys.ENABLED, false)

        // Seed songs — liked → recently played → generic search
        val liked = database.dao.likedSongsByCreateDateAsc().first()
        // Shuffling before distinctBy makes the kept copy of a duplicate and the five seeds
        // random.
        var seedSongs: List<SongHolder> = liked.shuffled()
            .distinctBy { it.song.id }
            .take(5)

        // Fallback to recently played if there are no liked songs
        if (seedSongs.isEmpty()) {
            // A song played several times appears once, because events are mapped to their song
            // and deduplicated by id.
            seedSongs = database.dao.events().first()
                .map { it.song }
                .shuffled()
                .distinctBy { it.song.id }
                .take(5)
        }

        // Seeds of the library have their related pages stored (LambdaDispatcher kind 17), for the last-listen source.
        val seedsStored = seedSongs.isNotEmpty()

        // Fallback: generic discover if nothing locally available
        if (seedSongs.isEmpty()) {
            // Search results are wrapped in SongHolder objects built from the item's id, title and
            // thumbnail, with -1 as the third SongEntity argument.
            val fallback = mutableListOf<SongHolder>()
            val result = YouTube.searchSummary("top songs")
            result.onSuccess { summary ->
                summary.summaries
                    .flatMap { section -> section.items }
                    .filterIsInstance<SongItem>()
                    .filterNot { excludeVideos && it.isVideoSong }
                    .shuffled()
                    .take(5)
                    .forEach { item ->
                        fallback += SongHolder(
                            song = SongEntity(item.id, item.title, -1, item.thumbnail),
                            artists = item.artists.map {
                                // An artist without an id gets an empty-string id.
                                ArtistEntity(id = it.id ?: "", name = it.name)
                            }
                        )
                    }
            }
            result.onFailure {
                Log.e("DailyDiscover", "Backend search failed", it)
            }
            // seedsStored was computed before this fallback, so related pages of search-derived
            // seeds are not stored in the database.
            seedSongs = fallback
        }

        if (seedSongs.isEmpty()) {
            Log.e("DailyDiscover", "All seed sources empty, aborting")
            return
        }

        val results = Collections.synchronizedList(mutableListOf<DailyDiscoverItem>())

        // One child per seed, at most five. A seed whose next request fails or has no related
        // endpoint is skipped without affecting the others.
        coroutineScope {
            seedSongs.forEach { seed ->
                launch {
                    val endpoint = YouTube.next(WatchEndpoint(videoId = seed.song.id)).getOrNull()
                        ?.relatedEndpoint ?: return@launch
                    // When the seeds came from the library, the related page is stored through
                    // database.query before its songs are collected.
                    YouTube.related(endpoint).getOrNull()
                        ?.also { if (seedsStored) database.query(LambdaDispatcher(it, seed.song.id, 17) as MusicDatabase.() -> Unit) }
                        ?.songs
                        ?.filterNot { excludeVideos && it.isVideoSong }
                        ?.forEach { results.add(DailyDiscoverItem(seed, it)) }
                }
            }
        }

        // A song recommended by two seeds is kept once, paired with whichever seed added it first.
        // That depends on which request finished first.
        dailyDiscover.value = results.toList()
            .distinctBy { it.recommendation.id }
            .shuffled()
    }

    /**
     * Order matters: quick picks and keep listening are loaded before the home page sections, and
     * the explore page is requested last.
     */
    private suspend fun refreshWithLoading() {
        isRefreshing.value = true
        loadHomeContent()
        isRefreshing.value = false
        collectSectionItems()
        isLoading.value = true
        // A failed explore request leaves explorePage as it was; isLoading is reset either way.
        YouTube.explore().onSuccess { explorePage.value = it }
        isLoading.value = false
    }


    private suspend fun loadLikedPlaylists() {
        val hideYoutubeShorts = SettingsStore.get(SettingsStore.of(context), SettingKeys.HIDE_YOUTUBE_SHORTS, false)

        // completedPlaylist is applied to the liked playlists library page. The entry with id "SE"
        // is dropped, and shorts are filtered according to the setting.
        YouTube.library("FEmusic_liked_playlists").completedPlaylist()
            .onSuccess { page ->

                likedPlaylists.value = page.items
                    .filterIsInstance<PlaylistItem>()
                    .filterNot { it.id == "SE" }
                    .filterYoutubeShorts(hideYoutubeShorts)
            }
            .onFailure {
                // Failures are only printed; likedPlaylists keeps its previous value.
                it.printStackTrace()
            }
    }



    /**
     * Builds a "Covers and remixes" section of up to 20 short songs and videos from a single
     * search.
     */
    private suspend fun loadCoversAndRemixes() {


        // Sections are matched by exact title "Songs" and "Videos"; a missing section contributes
        // an empty list.
        YouTube.searchSummary("music covers and remixes")
            .onSuccess { page ->
                val songs = page.summaries.firstOrNull { it.title == "Songs" }?.items
                    ?.filterIsInstance<SongItem>()
                    .orEmpty()

                val videos = page.summaries.firstOrNull { it.title == "Videos" }?.items
                    ?.filterIsInstance<SongItem>()
                    .orEmpty()

                // Podcast-type items are removed and only items under 600 seconds are kept. A null
                // duration counts as 0 and is kept. Duplicates across both sections are removed by
                // id before shuffling.
                val shuffledMusicItems = ArrayList<SongItem>(videos + songs)
                    .filterNot { it.musicVideoType.toString().contains("PODCAST", ignoreCase = true) }
                    .filter { (it.duration ?: 0) < 600 }
                    .distinctBy { it.id }
                    .shuffled()

                if (shuffledMusicItems.isNotEmpty()) {
                    coversAndRemixes.value = HomePage.Section(
                        "Covers and remixes",
                        null,
                        null,
                        null,
                        shuffledMusicItems.take(20)
                    )
                }
            }
            .onFailure {
                it.printStackTrace()
            }
    }

    /**
     * The whole selection runs under quickPicksMutex. withLock<Unit> makes the function return
     * Unit.
     */
    suspend fun loadQuickPicks() = quickPicksMutex.withLock<Unit> {
        val excludeVideo = SettingsStore.get(SettingsStore.of(context), SettingKeys.ENABLED, false)

        when (settingsFlow.first()) {
            QuickPicks.QUICK_PICKS -> {
                val quickPicksSongs = database.quickPicks().first().filterVideoSongs(excludeVideo)
                // At most eight forgotten favorites take part in the mix.
                val forgotten = database.forgottenFavorites().first().filterVideoSongs(excludeVideo).take(8)

                // Forgotten favorites come first, so their copy wins on duplicate ids before
                // shuffling and cutting to 20.
                var picks = (forgotten + quickPicksSongs)
                    .distinctBy { it.song.id }
                    .shuffled()
                    .take(20)

                // Fallbacks: liked songs → most played this year → whole library
                if (picks.isEmpty()) {
                    picks = database.dao.likedSongsByCreateDateAsc().first()
                        .filterVideoSongs(excludeVideo)
                        .shuffled()
                        .take(20)
                }
                if (picks.isEmpty()) {
                    // One year back: 365 × 86,400,000 = 31,536,000,000 ms.
                    val since = System.currentTimeMillis() - 365 * 24 * 60 * 60 * 1000L
                    picks = database.mostPlayedSongs(since, 20).first()
                        .filterVideoSongs(excludeVideo)
                        .shuffled()
                        .take(20)
                }
                if (picks.isEmpty()) {
                    picks = database.dao.songsByCreateDateAsc().first()
                        .filterVideoSongs(excludeVideo)
                        .shuffled()
                        .take(20)
                }

                // This branch always leaves quickPicks non-null, and it is an empty list when
                // every source was empty. That lets enrichQuickPicks stop waiting.
                quickPicks.value = if (picks.isEmpty()) quickPicksSongs.shuffled().take(20) else picks
            }
            // Uses the related songs stored for the first event's song. If none are stored,
            // quickPicks keeps its current value, which is null on a first load.
            QuickPicks.LAST_LISTEN -> {
                val seed = database.dao.events().first().firstOrNull()?.song
                if (seed != null && database.hasRelatedSongs(seed.song.id)) {
                    quickPicks.value = database.getRelatedSongs(seed.song.id).first()
                        .filterVideoSongs(excludeVideo)
                        .shuffled()
                        .take(20)
                } else {
                    Log.w("QP_TIMING", "[Phase1][LAST_LISTEN] no related songs found for song=${seed?.song?.id} — quickPicks stays null")
                }
            }
        }
    }

    /**
     * Picks one item to play from quick picks, keep listening and the home sections. Quick picks
     * are preferred, and null is returned only when all three are empty.
     */
    suspend fun pickRandomItem(): YTItem? {
        try {
            isRetrying.value = true
            // Keeps isRetrying visible for at least one second before the pick is made.
            delay(1000)

            val quickSongs = mutableListOf<YTItem>()
            val sectionSongs = mutableListOf<YTItem>()

            // Get quick picks
            quickPicks.value?.let { songs ->
                quickSongs += songs.map { it.toSongItem() }
            }

            // Get keep listening items
            keepListening.value?.forEach { item ->
                when (item) {
                    is SongHolder -> quickSongs += item.toSongItem()
                    is AlbumHolder -> sectionSongs += AlbumItem(
                        browseId = item.album.id,
                        playlistId = item.album.playlistId ?: "",
                        title = item.album.title,
                        artists = item.artists.map { Artist(name = it.name, id = it.id) },
                        year = item.album.year,
                        thumbnail = item.album.thumbnailUrl ?: ""
                    )
                    is ArtistHolder -> sectionSongs += ArtistItem(
                        id = item.artist.id,
                        title = item.artist.name,
                        thumbnail = item.artist.thumbnailUrl,
                        shuffleEndpoint = null,
                        radioEndpoint = null
                    )
                }
            }

            // The current home section and similar-recommendation items join keep listening albums
            // and artists in the secondary pool.
            sectionSongs.addAll(allSections.value)

            // Prefer quick picks most of the time
            val selected: YTItem? = if (quickSongs.isNotEmpty() && (sectionSongs.isEmpty() || Random.nextFloat() < 0.8f)) {
                // This branch runs when quick picks exist and either there are no section items or
                // the roll is below 0.8, so roughly 80% of the time when both pools have items.
                quickSongs.distinctBy { it.id }.shuffled().firstOrNull()
            } else {
                sectionSongs.distinctBy { it.id }.shuffled().firstOrNull()
            }


            // selected is null only if the chosen pool was empty, in which case the other pool's
            // first item is used.
            return selected ?: quickSongs.firstOrNull() ?: sectionSongs.firstOrNull()
        } finally {
            isRetrying.value = false
        }
    }

    /**
     * Fills quick picks, forgotten favorites, keep listening, most played and playableItems from
     * the database.
     */
    private suspend fun loadHomeContent() {
        val excludeVideo = SettingsStore.get(SettingsStore.of(context), SettingKeys.ENABLED, false)

        // Runs first so quickPicks is set by the time playableItems is built at the end.
        loadQuickPicks()

        forgottenFavorites.value = database.forgottenFavorites().first()
            .filterVideoSongs(excludeVideo)
            .shuffled()
            .take(20)

        // 14 days back: 14 × 86,400,000 = 1,209,600,000 ms.
        val fromTimeStamp = System.currentTimeMillis() - 14 * 24 * 60 * 60 * 1000L

        val keepListeningSongs = database.mostPlayedSongs(fromTimeStamp, 15, 5).first()
            .filterVideoSongs(excludeVideo)
            .shuffled()
            .take(10)

        // Albums without a thumbnail are excluded before five are picked.
        val keepListeningAlbums = database.mostPlayedAlbums(fromTimeStamp, 8, 2).first()
            .filter { it.album.thumbnailUrl != null }
            .shuffled()
            .take(5)

        val keepListeningArtists = database.mostPlayedArtists(fromTimeStamp).first()
            .filter { it.artist.isYouTubeArtist && it.artist.thumbnailUrl != null }
            .shuffled()

        // A start time of 0 covers all play history. This list is not shuffled, so it keeps the
        // database's order.
        mostPlayed.value = database.mostPlayedSongs(0, 10).first()
            .filterVideoSongs(excludeVideo)

        // At most 5 artists, 5 albums and 10 songs, so up to 20 items, shuffled together.
        keepListening.value = (keepListeningArtists.take(5) + (keepListeningAlbums + keepListeningSongs)).shuffled()

        // Artists are excluded. Items keep the order keep listening, forgotten favorites, quick
        // picks, and the same song can appear more than once.
        playableItems.value = (keepListening.value.orEmpty() +
                (forgottenFavorites.value.orEmpty() + quickPicks.value.orEmpty()))
            .filter { it is SongHolder || it is AlbumHolder }
    }

    /**
     * Loads the repository's home page with the explicit, video and shorts settings, then flattens
     * its section items together with similar recommendations into allSections.
     */
    private suspend fun collectSectionItems() {
        val store = SettingsStore.of(context)
        val hideExplicit = SettingsStore.get(store, SettingKeys.HIDE_EXPLICIT, false)
        val hideVideoSongs = SettingsStore.get(SettingsStore.of(context), SettingKeys.ENABLED, false)
        val hideYoutubeShorts = SettingsStore.get(SettingsStore.of(context), SettingKeys.HIDE_YOUTUBE_SHORTS, false)

        // coroutineScope waits for the home page load, so homePage is set before its sections are
        // read below.
        coroutineScope {
            launch {
                homePage.value = repository.loadHomePage(hideExplicit, hideVideoSongs, hideYoutubeShorts)
            }
        }

        val similarItems = mutableListOf<YTItem>()
        similarRecommendations.value?.forEach { similarItems += it.items }

        val allItems = mutableListOf<YTItem>()

        // Home page sections
        homePage.value?.sections?.forEach { section ->
            allItems += section.items
        }

        // Home page items come first, then similar recommendation items.
        allSections.value = allItems + similarItems


    }

    /**
     * Starts quick pick enrichment and the top playlists load in parallel. enrichQuickPicks waits
     * for quickPicks itself, so it can be called before the initial load finishes.
     */
    fun startInitialLoad() {
        if (isInitialized.value) return

        viewModelScope.launch(Dispatchers.IO) {
                enrichQuickPicks()

        }
        viewModelScope.launch(Dispatchers.IO) {
            loadTopPlaylists()
        }
    }

    /**
     * Selecting a new chip loads its page. Selecting the current chip again, or passing null,
     * restores the saved page. For example: none → A saves the home page; A → B keeps that saved
     * page; B → B restores it and clears the chip.
     */
    fun selectChip(chip: HomePage.Chip?) {
        val current = selectedChip.value
        if (chip != null && (chip != current || previousHomePage.value == null)) {
            // The page is saved only when no chip is active, so previousHomePage always holds the
            // non-chip page.
            if (current == null) previousHomePage.value = homePage.value
            chipJob?.cancel()
            chipJob = viewModelScope.launch(Dispatchers.IO) {
                val page = repository.loadChip(chip)
                // A job cancelled by a newer selection stops here instead of writing its page.
                ensureActive()
                homePage.value = page
                selectedChip.value = chip
            }
        } else {
            chipJob?.cancel()
            // With no chip and nothing saved, homePage is left unchanged.
            if (current != null || previousHomePage.value != null) homePage.value = previousHomePage.value
            previousHomePage.value = null
            selectedChip.value = null
        }
    }

    /**
     * Converts a local song for pickRandomItem; a missing thumbnail becomes an empty string and
     * explicit is always false.
     */
    private fun SongHolder.toSongItem(): SongItem = SongItem(
        id = song.id,
        title = song.title,
        artists = artists.map { Artist(name = it.name, id = it.id) },
        thumbnail = song.thumbnailUrl ?: "",
        explicit = false
    )

    /** Loads the home content again, and the home page's sections. */
    fun refresh() {
        // Runs the same sequence as the initial load, setting isRefreshing while the home content
        // loads.
        viewModelScope.launch(Dispatchers.IO) { refreshWithLoading() }
    }

    /**
     * The helper casts a suspend lambda to a function taking a Continuation and calls it. By the
     * coroutine convention, the call returns the suspension marker if the load suspends, or the
     * result if it completes at once.
     */
    companion object {
        /** Runs loadCoversAndRemixes with the given continuation (LoadContinuation, its frame, resumes it so). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun loadCoversAndRemixes(owner: QuickPicksViewModel, continuation: Continuation<Unit>): Any? =
            (suspend { owner.loadCoversAndRemixes() } as (Continuation<Unit>) -> Any?)(continuation)
    }
}
