/** The music API client (YouTube Music InnerTube, as WEB_REMIX): library lists, playlists and their edits, account info; signed in when [cookie] is set. */
package com.music.innertube

import com.music.innertube.models.AccountInfo
import com.music.innertube.models.AlbumItem
import com.music.innertube.models.ArtistItem
import com.music.innertube.models.PlaylistItem
import com.music.innertube.models.Run
import com.music.innertube.models.BrowseEndpoint
import com.music.innertube.models.SongItem
import com.music.innertube.models.WatchEndpoint
import com.music.innertube.models.YTItem
import com.music.innertube.models.YouTubeLocale
import com.music.innertube.models.comment.CommentRenderer
import com.music.innertube.pages.AlbumPage
import com.music.innertube.pages.ArtistItemsContinuationPage
import com.music.innertube.pages.ArtistPage
import com.music.innertube.pages.ArtistSection
import com.music.innertube.pages.LibraryPage
import com.music.innertube.pages.NextResult
import com.music.innertube.pages.HomePage
import com.music.innertube.pages.MoodAndGenres
import com.music.innertube.pages.RadioChip
import com.music.innertube.pages.RelatedPage
import com.music.innertube.pages.SearchSummary
import com.music.innertube.pages.SearchSummaryPage
import com.music.innertube.pages.PlaylistPage
import com.music.vivi.network.BaseAddress
import com.obdenix.innertubex.InnerTube
import com.obdenix.innertubex.SessionBoundRequest
import com.obdenix.innertubex.models.YouTubeClient
import com.obdenix.innertubex.models.response.PlayerResponse
import unnamed.DnsSettings
import unnamed.InnerTubeConfigurator
import unnamed.ParserHolder
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.net.Proxy
import java.security.MessageDigest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

object YouTube {
    private const val ORIGIN = com.music.innertube.InnerTube.ORIGIN
    /** The client's proxy and IP version; its host lookups keep the IP version (ParserHolder kind 1). */
    private val network = DnsSettings { value -> client = client(value) }
    private var client = client(null)

    /** The client through the proxy: JSON, gzip, timeouts and the default request of the music client (InnerTubeConfigurator 7 to 10, com.music.innertube.InnerTube's blocks). */
    @Suppress("UNCHECKED_CAST")
    private fun client(proxy: Proxy?): io.ktor.client.HttpClient = BaseAddress.ktorClient {
        engine { this.proxy = proxy; config { dns(ParserHolder(1, network)) } }
        install(ContentNegotiation, InnerTubeConfigurator(7) as ContentNegotiationConfig.() -> Unit)
        install(ContentEncoding, InnerTubeConfigurator(8) as ContentEncodingConfig.() -> Unit)
        install(HttpTimeout, InnerTubeConfigurator(9) as HttpTimeoutConfig.() -> Unit)
        defaultRequest(InnerTubeConfigurator(10) as DefaultRequest.DefaultRequestBuilder.() -> Unit)
    }

    var cookie: String? = null
    var visitorData: String? = null
    var dataSyncId: String? = null
    var locale = YouTubeLocale(gl = "US", hl = "en")

    /** The proxy requests go through; setting it makes a new client. */
    var proxy: Proxy? by network.proxyDelegate

    private suspend fun browseJson(browseId: String?, continuation: String?): JsonObject =
        post("browse", continuation) { browseId?.let { put("browseId", it) } }

    private suspend fun post(endpoint: String, continuation: String? = null, body: JsonObjectBuilder.() -> Unit): JsonObject {
        val response = client.post(endpoint) {
            parameter("prettyPrint", false)
            if (continuation != null) {
                parameter("ctoken", continuation)
                parameter("continuation", continuation)
                parameter("type", "next")
            }
            contentType(ContentType.Application.Json)
            visitorData?.let { header("X-Goog-Visitor-Id", it) }
            cookie?.let { cookie ->
                header("Cookie", cookie)
                sapisidHash(cookie)?.let { header("Authorization", it) }
            }
            setBody(buildJsonObject {
                putJsonObject("context") {
                    putJsonObject("client") {
                        put("clientName", "WEB_REMIX")
                        put("clientVersion", "1.20250310.01.00")
                        put("hl", locale.hl)
                        put("gl", locale.gl)
                    }
                    dataSyncId?.let { putJsonObject("user") { put("onBehalfOfUser", it) } }
                }
                body()
            }.toString())
        }
        val text = response.bodyAsText()
        if (!response.status.isSuccess()) error("HTTP ${response.status.value}: $text")
        return Json.parseToJsonElement(text) as JsonObject
    }

    private fun sapisidHash(cookie: String): String? {
        val sapisid = cookie.split(";").map { it.trim() }.firstOrNull { it.startsWith("SAPISID=") }?.substringAfter("=") ?: return null
        val time = System.currentTimeMillis() / 1000
        val hash = MessageDigest.getInstance("SHA-1").digest("$time $sapisid $ORIGIN".toByteArray()).joinToString("") { "%02x".format(it) }
        return "SAPISIDHASH ${time}_$hash"
    }

    /** A search's kind of results; the value is the request's params. */
    data class SearchFilter(val value: String) {
        companion object {
            val FILTER_SONG = SearchFilter("EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D")
            val FILTER_VIDEO = SearchFilter("EgWKAQIQAWoKEAkQChAFEAMQBA%3D%3D")
            val FILTER_ALBUM = SearchFilter("EgWKAQIYAWoKEAkQChAFEAMQBA%3D%3D")
            val FILTER_ARTIST = SearchFilter("EgWKAQIgAWoKEAkQChAFEAMQBA%3D%3D")
        }
    }

    /** The items found for a query and the token of more. */
    data class SearchResult(val items: List<YTItem>, val continuation: String?)

    /** Searches the catalogue; without a filter, every kind of item. */
    suspend fun search(query: String, filter: SearchFilter?): Result<SearchResult> = runCatching {
        val found = page(post("search") {
            put("query", query)
            filter?.let { put("params", it.value) }
        })
        SearchResult(found.items, found.continuation)
    }

    /** A page of the catalogue (album, artist, mood or genre): its title, its sections of items, the token of more and its chips. */
    data class BrowseResult(val title: String?, val items: List<Section>, val continuation: String? = null, val chips: List<HomePage.Chip> = emptyList()) {
        /** A shelf: its title, its items and where its More leads, if it has one. */
        data class Section(val title: String?, val items: List<YTItem>, val endpoint: BrowseEndpoint? = null)
    }

    suspend fun browse(browseId: String, params: String?): Result<BrowseResult> = runCatching {
        browseResult(post("browse") {
            put("browseId", browseId)
            params?.let { put("params", it) }
        })
    }

    private fun browseResult(response: JsonObject): BrowseResult {
        val sections = mutableListOf<BrowseResult.Section>()
        fun shelves(element: JsonElement) {
            when (element) {
                is JsonObject -> element.forEach { (key, value) ->
                    if (key == "musicShelfRenderer" || key == "musicCarouselShelfRenderer" || key == "gridRenderer") {
                        val items = mutableListOf<YTItem>().also { collect(value, it) }
                        val more = find(value, "moreContentButton")?.let { find(it, "browseEndpoint") }?.let { BrowseEndpoint(string(it, "browseId")!!, string(it, "params")) }
                        sections += BrowseResult.Section(find(value, "title")?.let(::text), items, more)
                    } else shelves(value)
                }
                is JsonArray -> element.forEach(::shelves)
                else -> Unit
            }
        }
        shelves(response["contents"] ?: JsonObject(emptyMap()))
        // A page's chips (the home page's) each browse the page again with their params.
        val chips = ((find(response, "chipCloudRenderer") as? JsonObject)?.get("chips") as? JsonArray).orEmpty().mapNotNull { chip ->
            val renderer = (chip as JsonObject)["chipCloudChipRenderer"] as? JsonObject ?: return@mapNotNull null
            HomePage.Chip(renderer["text"]?.let(::text) ?: return@mapNotNull null, string(renderer, "params"))
        }
        return BrowseResult(response["header"]?.let { find(it, "title") }?.let(::text), sections, continuation(response), chips)
    }

    /** An artist's page: the artist (its name and picture from the page's header) and the page's shelves. */
    suspend fun artist(browseId: String): Result<ArtistPage> = runCatching {
        val response = browseJson(browseId, null)
        val page = browseResult(response)
        val picture = (response["header"] as? JsonObject)?.let(::thumbnail)?.ifEmpty { null }
        ArtistPage(ArtistItem(browseId, page.title ?: error("No artist $browseId"), picture), page.items.map { ArtistSection(it.title, it.items, it.endpoint) })
    }

    /** The charts page: its titled shelves. */
    suspend fun charts(): Result<com.music.innertube.pages.ChartsPage> = browse("FEmusic_charts", null).map { page ->
        com.music.innertube.pages.ChartsPage(page.items.map { com.music.innertube.pages.ChartsPage.ChartSection(it.title.orEmpty(), it.items) })
    }

    /** The moods and genres page: its sections, each with its buttons, each browsing a mood's or genre's page. */
    /** The explore page: the moods and genres it offers. */
    suspend fun explore(): Result<com.music.innertube.pages.ExplorePage> =
        moodAndGenres().map { sections -> com.music.innertube.pages.ExplorePage(sections.flatMap { it.items }) }

    suspend fun moodAndGenres(): Result<List<MoodAndGenres>> = runCatching {
        val response = post("browse") { put("browseId", "FEmusic_moods_and_genres") }
        val grids = mutableListOf<MoodAndGenres>()
        fun grids(element: JsonElement) {
            when (element) {
                is JsonObject -> element.forEach { (key, value) ->
                    if (key == "gridRenderer") grids += MoodAndGenres(find(value, "title")?.let(::text).orEmpty(), ((value as JsonObject)["items"] as? JsonArray).orEmpty().mapNotNull { item ->
                        val button = (item as JsonObject)["musicNavigationButtonRenderer"] ?: return@mapNotNull null
                        val endpoint = find(button, "browseEndpoint") ?: return@mapNotNull null
                        MoodAndGenres.Item(button.jsonObject["buttonText"]?.let(::text).orEmpty(), BrowseEndpoint(string(endpoint, "browseId")!!, string(endpoint, "params")))
                    }) else grids(value)
                }
                is JsonArray -> element.forEach(::grids)
                else -> Unit
            }
        }
        grids(response["contents"] ?: JsonObject(emptyMap()))
        grids
    }

    /** A search without a filter, in the answer's sections (songs, videos, albums, ...), each with its title. */
    suspend fun searchSummary(query: String): Result<SearchSummaryPage> = runCatching {
        val summaries = mutableListOf<SearchSummary>()
        fun shelves(element: JsonElement) {
            when (element) {
                is JsonObject -> element.forEach { (key, value) ->
                    if (key == "musicShelfRenderer") {
                        val items = mutableListOf<YTItem>().also { collect(value, it) }
                        summaries += SearchSummary(find(value, "title")?.let(::text).orEmpty(), items)
                    } else shelves(value)
                }
                is JsonArray -> element.forEach(::shelves)
                else -> Unit
            }
        }
        shelves(post("search") { put("query", query) }["contents"] ?: JsonObject(emptyMap()))
        SearchSummaryPage(summaries)
    }

    /** An album's page: the album (title, and from the header's subtitle its artists and year) and its songs, each credited to the album. */
    suspend fun album(browseId: String): Result<AlbumPage> = runCatching {
        val response = browseJson(browseId, null)
        val header = response["header"] ?: error("No album $browseId")
        val subtitle = (find(header, "subtitle") as? JsonObject)?.get("runs") as? JsonArray
        val artists = subtitle.orEmpty().mapNotNull { run -> (run as JsonObject)["navigationEndpoint"]?.let { SongItem.Artist(run["text"]!!.jsonPrimitive.content, string(it, "browseId")) } }
        val title = find(header, "title")?.let(::text) ?: browseId
        val songs = page(response).items.filterIsInstance<SongItem>().map { it.copy(album = SongItem.Album(title, browseId)) }
        val year = (subtitle?.lastOrNull() as? JsonObject)?.get("text")?.jsonPrimitive?.content?.toIntOrNull()
        // The header's description, and the page's shelves of the album's other versions and of releases for you.
        val descriptionRuns = ((find(header, "description") as? JsonObject)?.get("runs") as? JsonArray)?.map { Run((it as JsonObject)["text"]!!.jsonPrimitive.content) }
        val shelves = browseResult(response).items
        fun shelf(name: String) = shelves.firstOrNull { it.title == name }?.items.orEmpty().filterIsInstance<AlbumItem>()
        // The album's own playlist (its songs as a list), from the page's canonical link "...playlist?list=ID".
        val playlistId = response["microformat"]?.let { string(it, "urlCanonical") }?.substringAfter("list=", "").orEmpty()
        AlbumPage(AlbumItem(browseId, title, year, songs.firstOrNull()?.thumbnail.orEmpty(), playlistId, artists), songs,
            descriptionRuns?.joinToString("") { it.text }, descriptionRuns, shelf("Other versions"), shelf("Releases for you"))
    }

    /** The songs of the given ids as queue items (music/get_queue), with their current details. */
    suspend fun queue(videoIds: List<String>): Result<List<SongItem>> = runCatching {
        val items = mutableListOf<YTItem>()
        collect(post("music/get_queue") { putJsonArray("videoIds") { videoIds.forEach { add(it) } } }, items)
        items.filterIsInstance<SongItem>()
    }

    suspend fun library(browseId: String): Result<LibraryPage> = runCatching { page(browseJson(browseId, null)) }

    suspend fun libraryContinuation(continuation: String): Result<LibraryPage> = runCatching { page(browseJson(null, continuation)) }

    /** The next items of an artist's items page. */
    suspend fun artistItemsContinuation(continuation: String): Result<ArtistItemsContinuationPage> = runCatching {
        page(browseJson(null, continuation)).let { ArtistItemsContinuationPage(it.items, it.continuation) }
    }

    suspend fun playlist(playlistId: String): Result<PlaylistPage> = runCatching {
        val response = browseJson("VL$playlistId", null)
        val page = page(response)
        val title = find(response, "title")?.let { text(it) } ?: playlistId
        PlaylistPage(PlaylistItem(playlistId, title, songCountText = "${page.items.size}"), page.items.filterIsInstance<SongItem>(), page.continuation)
    }

    /** The signed-in account's name, email, handle and picture. */
    suspend fun accountInfo(): Result<AccountInfo> = runCatching {
        val header = find(post("account/account_menu") {}, "activeAccountHeaderRenderer") as? JsonObject ?: error("not signed in")
        AccountInfo(
            name = header["accountName"]?.let(::text) ?: error("no account name"),
            email = header["email"]?.let(::text),
            channelHandle = header["channelHandle"]?.let(::text),
            thumbnailUrl = thumbnail(header).ifEmpty { null },
        )
    }

    /** A song's audio stream as the player request gives it: URL, MIME type and how long the URL holds. */
    data class PlayerStream(
        val url: String, val mimeType: String, val expiresInSeconds: Long, val playbackTrackingUrl: String? = null,
        val format: PlayerResponse.StreamingData.Format? = null, val audioConfig: PlayerResponse.PlayerConfig.AudioConfig? = null,
    )

    /** The player request: the song's audio stream of the highest bitrate, or a failure with the reason it cannot play. */
    suspend fun player(videoId: String): Result<PlayerStream> = runCatching {
        val response = post("player") { put("videoId", videoId) }
        val status = response["playabilityStatus"] as? JsonObject
        check(status?.get("status")?.jsonPrimitive?.content == "OK") { status?.get("reason")?.jsonPrimitive?.content ?: "not playable" }
        val streaming = response["streamingData"] as JsonObject
        // The formats are filtered and ranked by InnerTubeConfigurator's tags 11 and 12.
        val format = (streaming["adaptiveFormats"] as JsonArray).map { it as JsonObject }
            .map { PlayerResponse.StreamingData.Format(it["url"]?.jsonPrimitive?.content, it["mimeType"]!!.jsonPrimitive.content, it["bitrate"]!!.jsonPrimitive.content.toInt(),
                it["contentLength"]?.jsonPrimitive?.content?.toLong()) }
            .filter { InnerTubeConfigurator(11).invoke(it) as Boolean }
            .maxBy { InnerTubeConfigurator(12).invoke(it) as Int }
        PlayerStream(format.url!!, format.mimeType,
            streaming["expiresInSeconds"]?.jsonPrimitive?.content?.toLong() ?: 0L,
            find(response, "videostatsPlaybackUrl")?.let { string(it, "baseUrl") }, format,
            find(response, "audioConfig")?.let { it as JsonObject }?.let { audio ->
                PlayerResponse.PlayerConfig.AudioConfig(audio["loudnessDb"]?.jsonPrimitive?.content?.toDouble(), audio["perceptualLoudnessDb"]?.jsonPrimitive?.content?.toDouble())
            })
    }

    /** Puts a play of the song in the signed-in account's history through its playback-tracking URL; false when not signed in or it failed. */
    suspend fun registerPlayback(videoId: String): Boolean = cookie != null && runCatching {
        val url = player(videoId).getOrThrow().playbackTrackingUrl ?: error("no playback tracking")
        val response = client.get(url) {
            parameter("ver", 2)
            parameter("c", "WEB_REMIX")
            parameter("cpn", (1..16).map { "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-_".random() }.joinToString(""))
            // The session's stats headers (innertubex's registerStatsWithSession block: client, visitor id, account, cookie, auth user 0).
            headers { SessionBoundRequest(YouTubeClient.WEB_REMIX, "0", InnerTube.SessionSnapshot(visitorData, dataSyncId, cookie)).invoke(this) }
            cookie?.let { cookie -> sapisidHash(cookie)?.let { header("Authorization", it) } }
        }
        check(response.status.isSuccess())
    }.isSuccess

    /** The queue that follows a song or a playlist (radio when it names a song alone), with the song's related page. */
    suspend fun next(endpoint: WatchEndpoint): Result<NextResult> = runCatching {
        val response = post("next") {
            endpoint.videoId?.let { put("videoId", it) }
            endpoint.playlistId?.let { put("playlistId", it) }
            endpoint.params?.let { put("params", it) }
        }
        val items = mutableListOf<YTItem>()
        collect(response, items)
        val panel = find(response, "playlistPanelRenderer") as? JsonObject
        val current = find(response, "currentVideoEndpoint")?.let { find(it, "watchEndpoint") } as? JsonObject
        NextResult(
            title = panel?.get("title")?.jsonPrimitive?.content,
            items = items.filterIsInstance<SongItem>(),
            endpoint = WatchEndpoint(current?.get("videoId")?.jsonPrimitive?.content ?: endpoint.videoId,
                panel?.get("playlistId")?.jsonPrimitive?.content ?: endpoint.playlistId),
            relatedEndpoint = (find(response, "tabs") as? JsonArray)?.firstNotNullOfOrNull { tab ->
                ((tab as JsonObject)["tabRenderer"] as? JsonObject)?.get("endpoint")?.takeIf { string(it, "pageType") == "MUSIC_PAGE_TYPE_TRACK_RELATED" }
            }?.let { BrowseEndpoint(string(it, "browseId")!!) },
            radioChips = ((find(response, "chipCloudRenderer") as? JsonObject)?.get("chips") as? JsonArray).orEmpty().mapNotNull { chip ->
                val renderer = (chip as JsonObject)["chipCloudChipRenderer"] as? JsonObject ?: return@mapNotNull null
                val watch = renderer["navigationEndpoint"]?.let { find(it, "watchEndpoint") } as? JsonObject ?: return@mapNotNull null
                RadioChip(renderer["text"]?.let(::text) ?: return@mapNotNull null, WatchEndpoint(watch["videoId"]?.jsonPrimitive?.content,
                    watch["playlistId"]?.jsonPrimitive?.content, watch["params"]?.jsonPrimitive?.content))
            },
        )
    }

    /** A video's comments: the token of its comments section (the next request's comments panel), then that section's first page. */
    suspend fun comments(videoId: String): Result<Pair<List<CommentRenderer>, String?>> = runCatching {
        val panel = (post("next") { put("videoId", videoId) }["engagementPanels"] as? JsonArray).orEmpty()
            .firstOrNull { string(it, "panelIdentifier") == "engagement-panel-comments-section" } ?: error("no comments section")
        commentsContinuation(string(panel, "token")!!).getOrThrow()
    }

    /** A page of comments, or of a comment's replies, from its continuation token, and the token of the next page (null after the last). */
    suspend fun commentsContinuation(token: String): Result<Pair<List<CommentRenderer>, String?>> = runCatching {
        val items = (find(post("next") { put("continuation", token) }, "continuationItems") as? JsonArray).orEmpty().map { it as JsonObject }
        val comments = items.mapNotNull { item ->
            val thread = item["commentThreadRenderer"] as? JsonObject
            val renderer = (thread?.let { find(it, "commentRenderer") } ?: item["commentRenderer"]) as? JsonObject ?: return@mapNotNull null
            CommentRenderer(string(renderer, "commentId")!!, renderer["authorText"]?.let(::text).orEmpty(),
                renderer["contentText"]?.let(::text).orEmpty(), thread?.get("replies")?.let { string(it, "token") })
        }
        comments to items.firstNotNullOfOrNull { it["continuationItemRenderer"] }?.let { string(it, "token") }
    }

    /** A song's related page: the songs like it. */
    suspend fun related(endpoint: BrowseEndpoint): Result<RelatedPage> = runCatching {
        RelatedPage(page(browseJson(endpoint.browseId, null)).items.filterIsInstance<SongItem>())
    }

    /** Makes a private playlist and gives its id. */
    suspend fun createPlaylist(title: String): String =
        post("playlist/create") {
            put("title", title)
            put("privacyStatus", "PRIVATE")
        }["playlistId"]?.jsonPrimitive?.content ?: error("no playlist id")

    private suspend fun editPlaylist(playlistId: String, action: JsonObjectBuilder.() -> Unit): Result<Unit> = runCatching {
        val reply = post("browse/edit_playlist") {
            put("playlistId", playlistId.removePrefix("VL"))
            putJsonArray("actions") { addJsonObject(action) }
        }
        check(reply["status"]?.jsonPrimitive?.content == "STATUS_SUCCEEDED") { "edit failed: $reply" }
    }

    suspend fun addToPlaylist(playlistId: String, videoId: String) = editPlaylist(playlistId) {
        put("action", "ACTION_ADD_VIDEO")
        put("addedVideoId", videoId)
    }

    /** Gives the playlist a new name on the account. */
    suspend fun renamePlaylist(playlistId: String, name: String) = editPlaylist(playlistId) {
        put("action", "ACTION_SET_PLAYLIST_NAME")
        put("playlistName", name)
    }

    /** A new visitor id: the responseContext's visitorData of the visitor_id endpoint. */
    suspend fun refreshVisitorData(): Result<String> = runCatching {
        post("visitor_id") {}["responseContext"]!!.jsonObject["visitorData"]!!.jsonPrimitive.content
    }

    /** Adds all the songs of another playlist (an album's own playlist too) to the playlist. */
    suspend fun addPlaylistToPlaylist(playlistId: String, addPlaylistId: String) = editPlaylist(playlistId) {
        put("action", "ACTION_ADD_PLAYLIST")
        put("addedFullListId", addPlaylistId)
    }

    /** Takes the video off the playlist; with setVideoId, that entry of it. */
    suspend fun removeFromPlaylist(playlistId: String, videoId: String, setVideoId: String? = null) = editPlaylist(playlistId) {
        put("action", "ACTION_REMOVE_VIDEO")
        put("removedVideoId", videoId)
        setVideoId?.let { put("setVideoId", it) }
    }

    /** Adds a song to or takes it from the library's songs, the liked-music list (LM) that library() lists as FEmusic_liked_videos. */
    suspend fun toggleSongLibrary(videoId: String, addToLibrary: Boolean) =
        if (addToLibrary) addToPlaylist("LM", videoId) else removeFromPlaylist("LM", videoId)

    /** Moves the entry setVideoId before the entry successorSetVideoId, or to the end when that is null. */
    suspend fun moveSongPlaylist(playlistId: String, setVideoId: String, successorSetVideoId: String?) = editPlaylist(playlistId) {
        put("action", "ACTION_MOVE_VIDEO_BEFORE")
        put("setVideoId", setVideoId)
        successorSetVideoId?.let { put("movedSetVideoIdSuccessor", it) }
    }

    /** Sends feedback tokens (a stored song's library add or remove token) to the account. */
    suspend fun feedback(tokens: List<String>): Result<Unit> = runCatching {
        post("feedback") { putJsonArray("feedbackTokens") { tokens.forEach { add(it) } } }
    }

    /** Likes the video (it joins the liked-music list), or takes the like back. */
    suspend fun likeVideo(videoId: String, like: Boolean): Result<Unit> = runCatching {
        post(if (like) "like/like" else "like/removelike") { putJsonObject("target") { put("videoId", videoId) } }
    }

    private fun page(response: JsonObject): LibraryPage {
        val items = mutableListOf<YTItem>()
        collect(response, items)
        return LibraryPage(items, continuation(response))
    }

    private fun continuation(response: JsonObject): String? =
        find(response, "nextContinuationData")?.let { (it as JsonObject)["continuation"]?.jsonPrimitive?.content }

    private fun collect(element: JsonElement, into: MutableList<YTItem>) {
        when (element) {
            is JsonObject -> element.forEach { (key, value) ->
                when (key) {
                    "musicResponsiveListItemRenderer" -> listItem(value as JsonObject)?.let(into::add)
                    "musicTwoRowItemRenderer" -> twoRowItem(value as JsonObject)?.let(into::add)
                    "playlistPanelVideoRenderer" -> panelItem(value as JsonObject)?.let(into::add)
                    else -> collect(value, into)
                }
            }
            is JsonArray -> element.forEach { collect(it, into) }
            else -> Unit
        }
    }

    private fun find(element: JsonElement, name: String): JsonElement? = when (element) {
        is JsonObject -> element[name] ?: element.values.firstNotNullOfOrNull { find(it, name) }
        is JsonArray -> element.firstNotNullOfOrNull { find(it, name) }
        else -> null
    }

    private fun text(element: JsonElement): String? =
        ((element as? JsonObject)?.get("runs") as? JsonArray)?.joinToString("") { (it as JsonObject)["text"]!!.jsonPrimitive.content }

    private fun string(element: JsonElement, name: String) = find(element, name)?.jsonPrimitive?.content

    private fun listItem(renderer: JsonObject): YTItem? {
        val columns = (renderer["flexColumns"] as? JsonArray)?.map { find(it, "text")?.let(::text).orEmpty() }.orEmpty()
        val title = columns.firstOrNull() ?: return null
        val videoId = string(renderer["playlistItemData"] ?: renderer, "videoId")
        if (videoId == null) {
            val browseId = string(renderer["navigationEndpoint"] ?: return null, "browseId") ?: return null
            return ArtistItem(browseId, title, thumbnail(renderer))
        }
        val artists = (find(renderer["flexColumns"]!!.let { (it as JsonArray).getOrNull(1) ?: it }, "runs") as? JsonArray).orEmpty()
            .mapNotNull { run -> (run as JsonObject)["navigationEndpoint"]?.let { SongItem.Artist(run["text"]!!.jsonPrimitive.content, string(it, "browseId")) } }
        val duration = (renderer["fixedColumns"] as? JsonArray)?.let { find(it, "text") }?.let(::text)
            ?.split(":")?.fold(0) { total, part -> total * 60 + (part.toIntOrNull() ?: 0) }
        return SongItem(videoId, title, artists, duration = duration, thumbnail = thumbnail(renderer),
            setVideoId = (renderer["playlistItemData"] as? JsonObject)?.get("playlistSetVideoId")?.jsonPrimitive?.content,
            endpoint = (find(renderer["flexColumns"] ?: renderer, "watchEndpoint") as? JsonObject)?.let { WatchEndpoint(string(it, "videoId"), string(it, "playlistId"), string(it, "params")) })
    }

    private fun panelItem(renderer: JsonObject): SongItem? {
        val videoId = renderer["videoId"]?.jsonPrimitive?.content ?: return null
        val artists = ((renderer["longBylineText"] as? JsonObject)?.get("runs") as? JsonArray).orEmpty()
            .mapNotNull { run -> (run as JsonObject)["navigationEndpoint"]?.let { SongItem.Artist(run["text"]!!.jsonPrimitive.content, string(it, "browseId")) } }
        val duration = renderer["lengthText"]?.let(::text)?.split(":")?.fold(0) { total, part -> total * 60 + (part.toIntOrNull() ?: 0) }
        return SongItem(videoId, renderer["title"]?.let(::text).orEmpty(), artists, duration = duration, thumbnail = thumbnail(renderer))
    }

    private fun twoRowItem(renderer: JsonObject): YTItem? {
        val title = renderer["title"]?.let(::text) ?: return null
        val endpoint = renderer["navigationEndpoint"] ?: return null
        val browseId = string(endpoint, "browseId") ?: return null
        return when (string(endpoint, "pageType")) {
            "MUSIC_PAGE_TYPE_ALBUM" -> AlbumItem(browseId, title, renderer["subtitle"]?.let(::text)?.takeLast(4)?.toIntOrNull(), thumbnail(renderer))
            "MUSIC_PAGE_TYPE_ARTIST", "MUSIC_PAGE_TYPE_LIBRARY_ARTIST" -> ArtistItem(browseId, title, thumbnail(renderer))
            "MUSIC_PAGE_TYPE_PLAYLIST" -> PlaylistItem(browseId.removePrefix("VL"), title, renderer["subtitle"]?.let(::text), thumbnail(renderer))
            else -> null
        }
    }

    private fun thumbnail(renderer: JsonObject) =
        ((find(renderer, "thumbnails") as? JsonArray)?.lastOrNull() as? JsonObject)?.get("url")?.jsonPrimitive?.content.orEmpty()
}
