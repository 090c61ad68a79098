// Stands for YouTube Music's InnerTube API (music.youtube.com /youtubei/v1/...): the signed-in user's library lists and playlists from the catalogue, up to 100 items a page (the setting youtube.pageSize makes pages smaller); playlist creation and edits; likes (the "LM" list); the account menu; search of the catalogue; album and artist pages, the moods and genres page and a mood's page; an artist's items page, in the same pages; the home page; the charts page (the most played songs first); the queue items of songs by id (music/get_queue); a video's comments and their replies, in pages.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class YouTubeMusicStandIn implements StandIns.StandIn {
    private final JSONObject catalogue;
    /** The headers of the last API request (/youtubei/v1/...), kept for tests. */
    public volatile com.sun.net.httpserver.Headers lastHeaders;

    YouTubeMusicStandIn(JSONObject catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/api/stats/playback")) {
            history(exchange, query);
            return;
        }
        lastHeaders = exchange.getRequestHeaders();
        JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (path.equals("/youtubei/v1/visitor_id")) {
            StandIns.send(exchange, 200, new JSONObject().put("responseContext", new JSONObject().put("visitorData", java.util.UUID.randomUUID().toString())).toString());
            return;
        }
        if (path.equals("/youtubei/v1/player")) {
            player(exchange, body.optString("videoId"));
            return;
        }
        if (path.equals("/youtubei/v1/next") && body.has("continuation")) {
            comments(exchange, body.getString("continuation"));
            return;
        }
        if (path.equals("/youtubei/v1/next")) {
            next(exchange, body.optString("videoId", null), body.optString("playlistId", null), body.optString("params", null));
            return;
        }
        if (body.optString("browseId").startsWith("MPTRt_")) {
            related(exchange, body.getString("browseId").substring(6));
            return;
        }
        if (path.equals("/youtubei/v1/search")) {
            search(exchange, body);
            return;
        }
        if (path.equals("/youtubei/v1/music/get_queue")) {
            // The songs of the given ids, each as a queue item.
            JSONArray datas = new JSONArray();
            JSONArray ids = body.getJSONArray("videoIds");
            for (int i = 0; i < ids.length(); i++) for (JSONObject song : each("songs")) if (song.getString("id").equals(ids.getString(i))) {
                datas.put(new JSONObject().put("content", panelItem(song)));
            }
            StandIns.send(exchange, 200, new JSONObject().put("queueDatas", datas).toString());
            return;
        }
        if (path.equals("/youtubei/v1/browse") && artistItems(exchange, query.get("ctoken"), body)) {
            return;
        }
        if (path.equals("/youtubei/v1/browse") && query.get("ctoken") == null && catalogPage(exchange, body.optString("browseId"), body.optString("params", null))) {
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("SAPISIDHASH ")) {
            StandIns.send(exchange, 401, "{\"error\":{\"code\":401,\"message\":\"The request is missing a valid credential.\"}}");
            return;
        }
        if (!path.equals("/youtubei/v1/browse")) {
            edit(exchange, path, body);
            return;
        }
        String token = query.get("ctoken");
        String browseId = token != null ? token.substring(0, token.lastIndexOf(':'))
                : body.optString("browseId");
        int offset = token != null ? Integer.parseInt(token.substring(token.lastIndexOf(':') + 1)) : 0;
        List<JSONObject> items = new ArrayList<>();
        String title = null;
        boolean grid = false;
        switch (browseId) {
            case "FEmusic_liked_albums":
                grid = true;
                for (JSONObject album : each("albums")) items.add(twoRow(album.getString("title"), "Album • " + album.getString("artist") + " • " + album.getInt("year"), album.getString("id"), "MUSIC_PAGE_TYPE_ALBUM"));
                break;
            case "FEmusic_liked_playlists":
                grid = true;
                for (JSONObject list : each("playlists")) items.add(twoRow(list.getString("title"), list.getJSONArray("songs").length() + " songs", "VL" + list.getString("id"), "MUSIC_PAGE_TYPE_PLAYLIST"));
                break;
            case "FEmusic_library_corpus_artists":
                for (JSONObject artist : each("artists")) items.add(new JSONObject().put("musicResponsiveListItemRenderer", new JSONObject()
                        .put("flexColumns", new JSONArray().put(column(new JSONObject().put("text", artist.getString("name")))))
                        .put("navigationEndpoint", browse(artist.getString("id"), "MUSIC_PAGE_TYPE_LIBRARY_ARTIST"))));
                break;
            default:
                JSONObject list = null;
                for (JSONObject candidate : each("playlists")) {
                    if (("VL" + candidate.getString("id")).equals(browseId) || browseId.equals("FEmusic_liked_videos") && candidate.getString("id").equals("LM")) list = candidate;
                }
                if (list == null) {
                    StandIns.send(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"Requested entity was not found.\"}}");
                    return;
                }
                title = list.getString("title");
                JSONArray ids = list.getJSONArray("songs");
                for (int i = 0; i < ids.length(); i++) {
                    for (JSONObject song : each("songs")) if (song.getString("id").equals(ids.getString(i))) items.add(song(song));
                }
        }
        sendPage(exchange, items, offset, browseId, token != null, title, grid);
    }

    /** The list's items from offset, up to a page (100, as the service's pages; the setting youtube.pageSize, a system property, makes it smaller), with the token of the next (browseId:offset); a continuation's reply or a first page's. */
    private void sendPage(HttpExchange exchange, List<JSONObject> items, int offset, String browseId, boolean continued, String title, boolean grid) throws Exception {
        int end = Math.min(items.size(), offset + Integer.getInteger("youtube.pageSize", 100));
        JSONObject page = new JSONObject().put(grid ? "items" : "contents", new JSONArray(offset < end ? items.subList(offset, end) : List.of()));
        if (end < items.size()) {
            page.put("continuations", new JSONArray().put(new JSONObject().put("nextContinuationData", new JSONObject().put("continuation", browseId + ":" + end))));
        }
        JSONObject reply = new JSONObject();
        if (continued) {
            reply.put("continuationContents", new JSONObject().put(grid ? "gridContinuation" : "musicShelfContinuation", page));
        } else {
            if (title != null) reply.put("header", new JSONObject().put("musicDetailHeaderRenderer", new JSONObject().put("title", runs(new JSONObject().put("text", title)))));
            reply.put("contents", new JSONObject().put("singleColumnBrowseResultsRenderer", new JSONObject().put("tabs", new JSONArray().put(
                    new JSONObject().put("tabRenderer", new JSONObject().put("content", new JSONObject().put("sectionListRenderer", new JSONObject()
                            .put("contents", new JSONArray().put(new JSONObject().put(grid ? "gridRenderer" : "musicShelfRenderer", page))))))))));
        }
        StandIns.send(exchange, 200, reply.toString());
    }

    /** An artist's items page (the artist's id with params: their albums in a grid for "albums", else their songs), in pages, and its continuations; false for other requests. */
    private boolean artistItems(HttpExchange exchange, String token, JSONObject body) throws Exception {
        String key = token != null ? token.substring(0, token.lastIndexOf(':')) : body.has("params") ? body.optString("browseId") + ("albums".equals(body.optString("params")) ? "/albums" : "") : null;
        boolean albums = key != null && key.endsWith("/albums");
        String artistId = albums ? key.substring(0, key.length() - "/albums".length()) : key;
        for (JSONObject artist : each("artists")) if (artist.getString("id").equals(artistId)) {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject song : each("songs")) if (!albums && song.getString("artist").equals(artist.getString("name"))) items.add(song(song));
            for (JSONObject album : each("albums")) if (albums && album.getString("artist").equals(artist.getString("name"))) {
                items.add(twoRow(album.getString("title"), "Album • " + album.getInt("year"), album.getString("id"), "MUSIC_PAGE_TYPE_ALBUM"));
            }
            sendPage(exchange, items, token != null ? Integer.parseInt(token.substring(token.lastIndexOf(':') + 1)) : 0, key, token != null, artist.getString("name"), albums);
            return true;
        }
        return false;
    }

    /** An album's page (its songs) or an artist's (their songs and albums); false for other ids. */
    private boolean catalogPage(HttpExchange exchange, String browseId, String params) throws Exception {
        String title = null;
        JSONArray shelves = new JSONArray();
        JSONObject chipCloud = null;
        JSONObject subtitle = null;
        JSONObject picture = null;
        JSONObject canonical = null;
        for (JSONObject album : each("albums")) if (album.getString("id").equals(browseId)) {
            title = album.getString("title");
            // The album's own list, named in the page's canonical link.
            canonical = new JSONObject().put("microformatDataRenderer", new JSONObject().put("urlCanonical", "https://music.youtube.com/playlist?list=OLAK5uy_" + browseId));
            // The album header's subtitle: "Album • artist • year", the artist linked to their page.
            subtitle = runs(new JSONObject().put("text", "Album"), new JSONObject().put("text", " • "), new JSONObject().put("text", album.getString("artist"))
                    .put("navigationEndpoint", browse(artistId(album), "MUSIC_PAGE_TYPE_ARTIST")), new JSONObject().put("text", " • "), new JSONObject().put("text", "" + album.getInt("year")));
            JSONArray songs = new JSONArray();
            for (JSONObject song : each("songs")) if (song.getString("album").equals(title)) songs.put(song(song));
            shelves.put(new JSONObject().put("musicShelfRenderer", new JSONObject().put("contents", songs)));
        }
        for (JSONObject artist : each("artists")) if (artist.getString("id").equals(browseId)) {
            title = artist.getString("name");
            // The artist's picture, when the catalogue has one, heads their page.
            if (artist.has("thumbnail")) picture = new JSONObject().put("musicThumbnailRenderer", new JSONObject().put("thumbnail", new JSONObject()
                    .put("thumbnails", new JSONArray().put(new JSONObject().put("url", artist.getString("thumbnail"))))));
            JSONArray songs = new JSONArray();
            for (JSONObject song : each("songs")) if (song.getString("artist").equals(title)) songs.put(song(song));
            JSONArray albums = new JSONArray();
            for (JSONObject album : each("albums")) if (album.getString("artist").equals(title)) {
                albums.put(twoRow(album.getString("title"), "Album • " + album.getInt("year"), album.getString("id"), "MUSIC_PAGE_TYPE_ALBUM"));
            }
            shelves.put(new JSONObject().put("musicShelfRenderer", new JSONObject().put("title", runs(new JSONObject().put("text", "Songs"))).put("contents", songs)));
            shelves.put(new JSONObject().put("musicCarouselShelfRenderer", new JSONObject().put("header", new JSONObject().put("title", runs(new JSONObject().put("text", "Albums")))).put("contents", albums)));
        }
        if (browseId.equals("FEmusic_home")) {
            // The home page: the catalogue's albums, then its songs; a chip per artist (params: its id) keeps that artist's.
            title = "Home";
            JSONArray chips = new JSONArray();
            for (JSONObject artist : each("artists")) chips.put(new JSONObject().put("chipCloudChipRenderer", new JSONObject().put("text", runs(new JSONObject().put("text", artist.getString("name"))))
                    .put("navigationEndpoint", new JSONObject().put("browseEndpoint", new JSONObject().put("browseId", "FEmusic_home").put("params", artist.getString("id"))))));
            chipCloud = new JSONObject().put("chipCloudRenderer", new JSONObject().put("chips", chips));
            JSONArray albums = new JSONArray();
            for (JSONObject album : each("albums")) if (params == null || params.equals(artistId(album))) albums.put(twoRow(album.getString("title"), "Album • " + album.getString("artist"), album.getString("id"), "MUSIC_PAGE_TYPE_ALBUM"));
            JSONArray songs = new JSONArray();
            for (JSONObject song : each("songs")) if (params == null || params.equals(artistId(song))) songs.put(song(song));
            shelves.put(new JSONObject().put("musicCarouselShelfRenderer", new JSONObject().put("header", new JSONObject().put("title", runs(new JSONObject().put("text", "Albums for you")))).put("contents", albums)));
            shelves.put(new JSONObject().put("musicShelfRenderer", new JSONObject().put("title", runs(new JSONObject().put("text", "Songs for you"))).put("contents", songs)));
            // The catalogue's moods, whose shelf's More opens the moods and genres page.
            if (params == null) shelves.put(new JSONObject().put("musicCarouselShelfRenderer", new JSONObject().put("header", new JSONObject().put("title", runs(new JSONObject().put("text", "Moods & genres")))
                    .put("moreContentButton", new JSONObject().put("buttonRenderer", new JSONObject().put("text", runs(new JSONObject().put("text", "More"))).put("navigationEndpoint", browse("FEmusic_moods_and_genres", "MUSIC_PAGE_TYPE_NON_MUSIC_AUDIO_TRACK_PAGE")))))
                    .put("contents", moodButtons())));
        }
        if (browseId.equals("FEmusic_moods_and_genres")) {
            // The moods and genres page: a button per mood, each browsing the mood's page (a category, with the mood's params).
            title = "Moods & genres";
            shelves.put(new JSONObject().put("gridRenderer", new JSONObject().put("header", new JSONObject().put("gridHeaderRenderer", new JSONObject().put("title", runs(new JSONObject().put("text", "Moods")))))
                    .put("items", moodButtons())));
        }
        if (browseId.equals("FEmusic_moods_and_genres_category")) for (JSONObject mood : each("moods")) if (mood.getString("params").equals(params)) {
            // A mood's page: its songs.
            title = mood.getString("title");
            JSONArray songs = new JSONArray();
            JSONArray ids = mood.getJSONArray("songs");
            for (int i = 0; i < ids.length(); i++) for (JSONObject song : each("songs")) if (song.getString("id").equals(ids.getString(i))) songs.put(song(song));
            shelves.put(new JSONObject().put("musicShelfRenderer", new JSONObject().put("contents", songs)));
        }
        if (browseId.equals("FEmusic_charts")) {
            // The charts page: the catalogue's songs, the most played (in the pings' history) first.
            title = "Charts";
            List<String> plays = new ArrayList<>();
            JSONArray history = catalogue.optJSONArray("history");
            for (int i = 0; history != null && i < history.length(); i++) plays.add(history.getString(i));
            List<JSONObject> ranked = new ArrayList<>(each("songs"));
            ranked.sort(java.util.Comparator.comparingInt(song -> -java.util.Collections.frequency(plays, song.optString("id"))));
            JSONArray songs = new JSONArray();
            for (JSONObject song : ranked) songs.put(song(song));
            shelves.put(new JSONObject().put("musicShelfRenderer", new JSONObject().put("title", runs(new JSONObject().put("text", "Top songs"))).put("contents", songs)));
        }
        if (title == null) return false;
        StandIns.send(exchange, 200, new JSONObject().put("header", new JSONObject().put("musicImmersiveHeaderRenderer", new JSONObject().put("title", runs(new JSONObject().put("text", title))).putOpt("subtitle", subtitle).putOpt("thumbnail", picture))).putOpt("microformat", canonical)
                .put("contents", new JSONObject().put("singleColumnBrowseResultsRenderer", new JSONObject().put("tabs", new JSONArray().put(new JSONObject().put("tabRenderer",
                        new JSONObject().put("content", new JSONObject().put("sectionListRenderer", new JSONObject().put("contents", shelves).putOpt("header", chipCloud)))))))).toString());
        return true;
    }

    /**
     * Songs, albums and artists whose names hold the query, a titled shelf for each kind found (none when nothing is found);
     * a filter's params (its kind's letters at 6..8) keep one kind.
     */
    private void search(HttpExchange exchange, JSONObject body) throws Exception {
        String query = body.getString("query").toLowerCase();
        String params = body.optString("params", "");
        String kind = params.length() >= 8 ? params.substring(6, 8) : "";
        JSONArray shelves = new JSONArray();
        List<JSONObject> items = new ArrayList<>();
        if (kind.isEmpty() || kind.equals("II")) {
            for (JSONObject song : each("songs")) if ((song.getString("title") + " " + song.getString("artist")).toLowerCase().contains(query)) items.add(song(song));
        }
        shelf(shelves, "Songs", items);
        items = new ArrayList<>();
        if (kind.isEmpty() || kind.equals("IY")) {
            for (JSONObject album : each("albums")) if ((album.getString("title") + " " + album.getString("artist")).toLowerCase().contains(query)) {
                items.add(twoRow(album.getString("title"), "Album • " + album.getString("artist"), album.getString("id"), "MUSIC_PAGE_TYPE_ALBUM"));
            }
        }
        shelf(shelves, "Albums", items);
        items = new ArrayList<>();
        if (kind.isEmpty() || kind.equals("Ig")) {
            for (JSONObject artist : each("artists")) if (artist.getString("name").toLowerCase().contains(query)) {
                items.add(twoRow(artist.getString("name"), "Artist", artist.getString("id"), "MUSIC_PAGE_TYPE_ARTIST"));
            }
        }
        shelf(shelves, "Artists", items);
        StandIns.send(exchange, 200, new JSONObject().put("contents", new JSONObject().put("tabbedSearchResultsRenderer", new JSONObject()
                .put("contents", shelves))).toString());
    }

    private static void shelf(JSONArray shelves, String title, List<JSONObject> items) throws Exception {
        if (items.isEmpty()) return;
        shelves.put(new JSONObject().put("musicShelfRenderer", new JSONObject()
                .put("title", new JSONObject().put("runs", new JSONArray().put(new JSONObject().put("text", title))))
                .put("contents", new JSONArray(items))));
    }

    /** The player request, signed in or not: a catalogue song gets its audio format on the stream stand-in (with its length, and the song's loudness where the catalogue holds it), and a video format of a higher bitrate that the stand-in does not hold; any other id is unavailable. */
    private void player(HttpExchange exchange, String videoId) throws Exception {
        for (JSONObject song : each("songs")) {
            if (!song.getString("id").equals(videoId)) continue;
            JSONObject format = new JSONObject().put("itag", 251).put("mimeType", "audio/wav").put("bitrate", 128000)
                    .put("contentLength", String.valueOf(44 + song.getInt("duration") * 16000L))
                    .put("url", "https://rr1---sn-standin.googlevideo.com/videoplayback?id=" + videoId + "&itag=251");
            JSONObject video = new JSONObject().put("itag", 137).put("mimeType", "video/mp4").put("bitrate", 1500000)
                    .put("url", "https://rr1---sn-standin.googlevideo.com/videoplayback?id=" + videoId + "&itag=137");
            StandIns.send(exchange, 200, new JSONObject().put("playabilityStatus", new JSONObject().put("status", "OK"))
                    .put("streamingData", new JSONObject().put("expiresInSeconds", "21540").put("adaptiveFormats", new JSONArray().put(video).put(format)))
                    .put("playbackTracking", new JSONObject().put("videostatsPlaybackUrl", new JSONObject()
                            .put("baseUrl", "https://s.youtube.com/api/stats/playback?docid=" + videoId)))
                    .put("playerConfig", new JSONObject().put("audioConfig", song.has("loudnessDb")
                            ? new JSONObject().put("loudnessDb", song.getDouble("loudnessDb")).put("perceptualLoudnessDb", song.getDouble("perceptualLoudnessDb"))
                            : new JSONObject())).toString());
            return;
        }
        StandIns.send(exchange, 200, new JSONObject().put("playabilityStatus", new JSONObject().put("status", "ERROR").put("reason", "Video unavailable")).toString());
    }

    /**
     * The next request: a song alone starts its radio (RDAMVM + id: the song, then the catalogue's other songs); a playlist id gives
     * that radio or catalogue playlist; anything else is not found. The related tab points at the song's related page. A radio
     * carries one chip per catalogue artist (params: the artist's id), whose radio keeps the song, then that artist's other songs.
     */
    private void next(HttpExchange exchange, String videoId, String playlistId, String params) throws Exception {
        String radioOf = playlistId == null ? videoId : playlistId.startsWith("RDAMVM") ? playlistId.substring(6) : null;
        List<String> ids = new ArrayList<>();
        if (radioOf != null) {
            for (JSONObject song : each("songs")) if (song.getString("id").equals(radioOf)) ids.add(radioOf);
            if (!ids.isEmpty()) for (JSONObject song : each("songs")) {
                if (!song.getString("id").equals(radioOf) && (params == null || params.equals(artistId(song)))) ids.add(song.getString("id"));
            }
        } else {
            for (JSONObject list : each("playlists")) {
                if (list.getString("id").equals(playlistId)) for (int i = 0; i < list.getJSONArray("songs").length(); i++) ids.add(list.getJSONArray("songs").getString(i));
            }
        }
        if (ids.isEmpty()) {
            StandIns.send(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"Requested entity was not found.\"}}");
            return;
        }
        String current = videoId != null ? videoId : ids.get(0);
        JSONArray panel = new JSONArray();
        for (String id : ids) for (JSONObject song : each("songs")) if (song.getString("id").equals(id)) panel.put(panelItem(song));
        String listId = playlistId != null ? playlistId : "RDAMVM" + videoId;
        JSONArray chips = new JSONArray();
        for (JSONObject artist : radioOf != null ? each("artists") : List.<JSONObject>of()) {
            chips.put(new JSONObject().put("chipCloudChipRenderer", new JSONObject().put("text", runs(new JSONObject().put("text", artist.getString("name"))))
                    .put("navigationEndpoint", new JSONObject().put("queueUpdateCommand", new JSONObject().put("fetchContentsCommand", new JSONObject()
                            .put("watchEndpoint", new JSONObject().put("playlistId", "RDAMVM" + radioOf).put("params", artist.getString("id"))))))));
        }
        JSONArray tabs = new JSONArray()
                .put(new JSONObject().put("tabRenderer", new JSONObject().put("content", new JSONObject().put("musicQueueRenderer", new JSONObject().put("content",
                        new JSONObject().put("playlistPanelRenderer", new JSONObject().put("playlistId", listId).put("contents", panel)))
                        .put("subHeaderChipCloud", new JSONObject().put("chipCloudRenderer", new JSONObject().put("chips", chips)))))))
                .put(new JSONObject().put("tabRenderer", new JSONObject().put("endpoint", browse("MPTRt_" + current, "MUSIC_PAGE_TYPE_TRACK_RELATED"))));
        JSONArray panels = new JSONArray().put(new JSONObject().put("engagementPanelSectionListRenderer", new JSONObject().put("panelIdentifier", "engagement-panel-comments-section")
                .put("content", new JSONObject().put("sectionListRenderer", new JSONObject().put("contents", new JSONArray().put(new JSONObject().put("itemSectionRenderer",
                        new JSONObject().put("contents", new JSONArray().put(continuation("comments:" + current + ":0"))))))))));
        StandIns.send(exchange, 200, new JSONObject().put("currentVideoEndpoint", new JSONObject().put("watchEndpoint", new JSONObject().put("videoId", current).put("playlistId", listId)))
                .put("engagementPanels", panels)
                .put("contents", new JSONObject().put("singleColumnMusicWatchNextResultsRenderer", new JSONObject().put("tabbedRenderer", new JSONObject()
                        .put("watchNextTabbedResultsRenderer", new JSONObject().put("tabs", tabs))))).toString());
    }

    /** A page of a video's comments (token comments:video:offset, two a page) or of a comment's replies (replies:comment:offset, one a page), and the next page's token. */
    private void comments(HttpExchange exchange, String token) throws Exception {
        String[] parts = token.split(":");
        boolean replies = parts[0].equals("replies");
        int offset = Integer.parseInt(parts[2]);
        int size = replies ? 1 : 2;
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject comment : each("comments")) {
            if (!replies && comment.getString("video").equals(parts[1])) all.add(comment);
            for (int i = 0; replies && comment.getString("id").equals(parts[1]) && i < comment.getJSONArray("replies").length(); i++) all.add(comment.getJSONArray("replies").getJSONObject(i));
        }
        JSONArray items = new JSONArray();
        for (JSONObject comment : all.subList(Math.min(offset, all.size()), Math.min(offset + size, all.size()))) {
            JSONObject renderer = new JSONObject().put("commentId", comment.getString("id")).put("authorText", runs(new JSONObject().put("text", comment.getString("author"))))
                    .put("contentText", runs(new JSONObject().put("text", comment.getString("text"))));
            if (replies) {
                items.put(new JSONObject().put("commentRenderer", renderer));
                continue;
            }
            JSONObject thread = new JSONObject().put("comment", new JSONObject().put("commentRenderer", renderer));
            if (comment.getJSONArray("replies").length() > 0) {
                thread.put("replies", new JSONObject().put("commentRepliesRenderer", new JSONObject().put("contents", new JSONArray().put(continuation("replies:" + comment.getString("id") + ":0")))));
            }
            items.put(new JSONObject().put("commentThreadRenderer", thread));
        }
        if (offset + size < all.size()) items.put(continuation(parts[0] + ":" + parts[1] + ":" + (offset + size)));
        StandIns.send(exchange, 200, new JSONObject().put("onResponseReceivedEndpoints", new JSONArray().put(new JSONObject()
                .put("appendContinuationItemsAction", new JSONObject().put("continuationItems", items)))).toString());
    }

    private static JSONObject continuation(String token) throws Exception {
        return new JSONObject().put("continuationItemRenderer", new JSONObject().put("continuationEndpoint", new JSONObject()
                .put("continuationCommand", new JSONObject().put("token", token))));
    }

    /** A song's related page: the catalogue's other songs, the same artist's first. */
    private void related(HttpExchange exchange, String videoId) throws Exception {
        String artist = null;
        for (JSONObject song : each("songs")) if (song.getString("id").equals(videoId)) artist = song.getString("artist");
        JSONArray items = new JSONArray();
        for (boolean same : new boolean[] {true, false}) {
            for (JSONObject song : each("songs")) if (!song.getString("id").equals(videoId) && song.getString("artist").equals(artist) == same) items.put(song(song));
        }
        StandIns.send(exchange, 200, new JSONObject().put("contents", new JSONObject().put("sectionListRenderer", new JSONObject().put("contents",
                new JSONArray().put(new JSONObject().put("musicCarouselShelfRenderer", new JSONObject().put("contents", items)))))).toString());
    }

    /** The playback-tracking ping (s.youtube.com): with a credential (SAPISIDHASH, the cookie, auth user 0), the song goes first in the account's history. */
    private synchronized void history(HttpExchange exchange, Map<String, String> query) throws Exception {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("SAPISIDHASH ") || query.get("cpn") == null || exchange.getRequestHeaders().getFirst("Cookie") == null
                || !"0".equals(exchange.getRequestHeaders().getFirst("X-Goog-AuthUser"))) {
            StandIns.send(exchange, 401, "{}");
            return;
        }
        JSONArray history = catalogue.optJSONArray("history");
        catalogue.put("history", new JSONArray().put(query.get("docid")));
        for (int i = 0; history != null && i < history.length(); i++) catalogue.getJSONArray("history").put(history.getString(i));
        exchange.sendResponseHeaders(204, -1);
        exchange.close();
    }

    /** The account's history that the pings made, latest first; taking it empties it again. */
    public synchronized List<String> takeHistory() throws Exception {
        List<String> ids = new ArrayList<>();
        JSONArray history = (JSONArray) catalogue.remove("history");
        for (int i = 0; history != null && i < history.length(); i++) ids.add(history.getString(i));
        return ids;
    }

    private synchronized void edit(HttpExchange exchange, String path, JSONObject body) throws Exception {
        if (path.equals("/youtubei/v1/account/account_menu")) {
            JSONObject account = catalogue.getJSONObject("account");
            JSONObject header = new JSONObject().put("accountName", runs(new JSONObject().put("text", account.getString("name"))))
                    .put("email", runs(new JSONObject().put("text", account.getString("email"))))
                    .put("channelHandle", runs(new JSONObject().put("text", account.getString("handle"))))
                    .put("accountPhoto", new JSONObject().put("thumbnails", new JSONArray().put(new JSONObject().put("url", account.getString("photo")))));
            StandIns.send(exchange, 200, new JSONObject().put("actions", new JSONArray().put(new JSONObject().put("openPopupAction", new JSONObject()
                    .put("popup", new JSONObject().put("multiPageMenuRenderer", new JSONObject().put("header", new JSONObject()
                            .put("activeAccountHeaderRenderer", header))))))).toString());
        } else if (path.equals("/youtubei/v1/playlist/create")) {
            String id = "PL" + Integer.toHexString(body.getString("title").hashCode()) + catalogue.getJSONArray("playlists").length();
            catalogue.getJSONArray("playlists").put(new JSONObject().put("id", id).put("title", body.getString("title")).put("songs", new JSONArray()));
            StandIns.send(exchange, 200, new JSONObject().put("playlistId", id).toString());
        } else if (path.equals("/youtubei/v1/browse/edit_playlist")) {
            JSONObject list = null;
            for (JSONObject candidate : each("playlists")) if (candidate.getString("id").equals(body.getString("playlistId"))) list = candidate;
            if (list == null) {
                StandIns.send(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"Requested entity was not found.\"}}");
                return;
            }
            List<String> songs = new ArrayList<>();
            JSONArray ids = list.getJSONArray("songs");
            for (int i = 0; i < ids.length(); i++) songs.add(ids.getString(i));
            JSONObject action = body.getJSONArray("actions").getJSONObject(0);
            switch (action.getString("action")) {
                case "ACTION_ADD_VIDEO":
                    songs.add(action.getString("addedVideoId"));
                    break;
                case "ACTION_ADD_PLAYLIST":
                    // Another list's songs: an album's own list (OLAK5uy_ and the album's id) or one of the playlists.
                    String added = action.getString("addedFullListId");
                    for (JSONObject album : each("albums")) if (("OLAK5uy_" + album.getString("id")).equals(added)) {
                        for (JSONObject song : each("songs")) if (song.getString("album").equals(album.getString("title"))) songs.add(song.getString("id"));
                    }
                    for (JSONObject other : each("playlists")) if (other.getString("id").equals(added)) {
                        for (int i = 0; i < other.getJSONArray("songs").length(); i++) songs.add(other.getJSONArray("songs").getString(i));
                    }
                    break;
                case "ACTION_SET_PLAYLIST_NAME":
                    list.put("title", action.getString("playlistName"));
                    break;
                case "ACTION_REMOVE_VIDEO":
                    songs.remove(action.getString("removedVideoId"));
                    break;
                case "ACTION_MOVE_VIDEO_BEFORE":
                    String moved = action.getString("setVideoId").substring(4);
                    songs.remove(moved);
                    String successor = action.optString("movedSetVideoIdSuccessor", "");
                    songs.add(successor.isEmpty() ? songs.size() : songs.indexOf(successor.substring(4)), moved);
                    break;
                default:
                    StandIns.send(exchange, 400, "{\"error\":{\"code\":400,\"message\":\"Unknown action.\"}}");
                    return;
            }
            list.put("songs", new JSONArray(songs));
            StandIns.send(exchange, 200, "{\"status\":\"STATUS_SUCCEEDED\"}");
        } else if (path.startsWith("/youtubei/v1/like/")) {
            String videoId = body.getJSONObject("target").getString("videoId");
            for (JSONObject list : each("playlists")) {
                if (!list.getString("id").equals("LM")) continue;
                List<String> songs = new ArrayList<>();
                for (int i = 0; i < list.getJSONArray("songs").length(); i++) songs.add(list.getJSONArray("songs").getString(i));
                songs.remove(videoId);
                if (path.endsWith("/like")) songs.add(0, videoId);
                list.put("songs", new JSONArray(songs));
            }
            StandIns.send(exchange, 200, "{}");
        } else {
            StandIns.send(exchange, 404, "{}");
        }
    }

    /** A navigation button per mood of the catalogue, browsing its category page with its params. */
    private JSONArray moodButtons() throws Exception {
        JSONArray buttons = new JSONArray();
        for (JSONObject mood : each("moods")) buttons.put(new JSONObject().put("musicNavigationButtonRenderer", new JSONObject().put("buttonText", runs(new JSONObject().put("text", mood.getString("title"))))
                .put("clickCommand", new JSONObject().put("browseEndpoint", new JSONObject().put("browseId", "FEmusic_moods_and_genres_category").put("params", mood.getString("params"))))));
        return buttons;
    }

    private List<JSONObject> each(String name) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = catalogue.getJSONArray(name);
        for (int i = 0; i < array.length(); i++) list.add(array.getJSONObject(i));
        return list;
    }

    private static JSONObject runs(JSONObject... runs) throws Exception {
        return new JSONObject().put("runs", new JSONArray(List.of(runs)));
    }

    private static JSONObject column(JSONObject... runs) throws Exception {
        return new JSONObject().put("musicResponsiveListItemFlexColumnRenderer", new JSONObject().put("text", runs(runs)));
    }

    private static JSONObject browse(String id, String pageType) throws Exception {
        return new JSONObject().put("browseEndpoint", new JSONObject().put("browseId", id).put("browseEndpointContextSupportedConfigs",
                new JSONObject().put("browseEndpointContextMusicConfig", new JSONObject().put("pageType", pageType))));
    }

    private static JSONObject twoRow(String title, String subtitle, String browseId, String pageType) throws Exception {
        return new JSONObject().put("musicTwoRowItemRenderer", new JSONObject().put("title", runs(new JSONObject().put("text", title)))
                .put("subtitle", runs(new JSONObject().put("text", subtitle))).put("navigationEndpoint", browse(browseId, pageType)));
    }

    private String artistId(JSONObject song) throws Exception {
        String artistId = null;
        for (JSONObject artist : each("artists")) if (artist.getString("name").equals(song.getString("artist"))) artistId = artist.getString("id");
        return artistId;
    }

    private JSONObject panelItem(JSONObject song) throws Exception {
        int duration = song.getInt("duration");
        return new JSONObject().put("playlistPanelVideoRenderer", new JSONObject().put("videoId", song.getString("id")).put("title", runs(new JSONObject().put("text", song.getString("title"))))
                .put("longBylineText", runs(new JSONObject().put("text", song.getString("artist")).put("navigationEndpoint", browse(artistId(song), "MUSIC_PAGE_TYPE_ARTIST"))))
                .put("lengthText", runs(new JSONObject().put("text", duration / 60 + ":" + String.format("%02d", duration % 60)))));
    }

    private JSONObject song(JSONObject song) throws Exception {
        String artistId = artistId(song);
        int duration = song.getInt("duration");
        return new JSONObject().put("musicResponsiveListItemRenderer", new JSONObject()
                .put("thumbnail", new JSONObject().put("musicThumbnailRenderer", new JSONObject().put("thumbnail", new JSONObject()
                        .put("thumbnails", new JSONArray().put(new JSONObject().put("url", song.getString("artwork")))))))
                .put("flexColumns", new JSONArray().put(column(new JSONObject().put("text", song.getString("title"))))
                        .put(column(new JSONObject().put("text", song.getString("artist")).put("navigationEndpoint", browse(artistId, "MUSIC_PAGE_TYPE_ARTIST")),
                                new JSONObject().put("text", " • "), new JSONObject().put("text", song.getString("album")))))
                .put("fixedColumns", new JSONArray().put(new JSONObject().put("musicResponsiveListItemFixedColumnRenderer", new JSONObject()
                        .put("text", runs(new JSONObject().put("text", duration / 60 + ":" + String.format("%02d", duration % 60)))))))
                .put("playlistItemData", new JSONObject().put("videoId", song.getString("id")).put("playlistSetVideoId", "set-" + song.getString("id"))));
    }
}
