// Stands for Spotify: the web player's token (open.spotify.com /get_access_token, for an sp_dc cookie) and the Web API (api.spotify.com /v1/me, /v1/me/playlists (in one page), /v1/me/tracks, /v1/playlists/{id}/tracks) from the catalogue.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class SpotifyStandIn implements StandIns.StandIn {
    static final String TOKEN = "stand-in-spotify-token";
    private final JSONObject catalogue;

    SpotifyStandIn(JSONObject catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/get_access_token")) {
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookie == null || !cookie.matches(".*sp_dc=(?!null)[^;\\s]+.*")) StandIns.send(exchange, 401, "{\"error\":\"not signed in\"}");
            else StandIns.send(exchange, 200, new JSONObject().put("accessToken", TOKEN).put("isAnonymous", false)
                    .put("accessTokenExpirationTimestampMs", System.currentTimeMillis() + 3_600_000L).toString());
            return;
        }
        if (!("Bearer " + TOKEN).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            StandIns.send(exchange, 401, "{\"error\":{\"status\":401,\"message\":\"Invalid access token\"}}");
            return;
        }
        JSONObject spotify = catalogue.getJSONObject("spotify");
        JSONObject account = catalogue.getJSONObject("account");
        if (path.equals("/v1/me")) {
            StandIns.send(exchange, 200, new JSONObject().put("id", spotify.getString("user")).put("display_name", account.getString("name"))
                    .put("images", new JSONArray().put(new JSONObject().put("url", account.getString("photo")))).toString());
            return;
        }
        if (path.equals("/v1/me/playlists")) {
            JSONArray items = new JSONArray();
            JSONArray all = spotify.getJSONArray("playlists");
            for (int i = 0; i < all.length(); i++) {
                JSONObject playlist = all.getJSONObject(i);
                JSONObject item = new JSONObject().put("id", playlist.getString("id")).put("name", playlist.getString("name"));
                if (playlist.has("image")) item.put("images", new JSONArray().put(new JSONObject().put("url", playlist.getString("image"))));
                items.put(item);
            }
            StandIns.send(exchange, 200, new JSONObject().put("items", items).put("total", items.length()).toString());
            return;
        }
        JSONArray ids = path.equals("/v1/me/tracks") ? spotify.getJSONArray("liked") : null;
        JSONArray playlists = spotify.getJSONArray("playlists");
        for (int i = 0; i < playlists.length(); i++) {
            if (path.equals("/v1/playlists/" + playlists.getJSONObject(i).getString("id") + "/tracks")) ids = playlists.getJSONObject(i).getJSONArray("songs");
        }
        if (ids != null) {
            int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
            int limit = Integer.parseInt(query.getOrDefault("limit", "100"));
            JSONArray items = new JSONArray();
            for (int k = offset; k < Math.min(ids.length(), offset + limit); k++) items.put(new JSONObject().put("track", track(ids.getString(k))));
            StandIns.send(exchange, 200, new JSONObject().put("items", items).put("total", ids.length()).put("offset", offset).put("limit", limit).toString());
            return;
        }
        StandIns.send(exchange, 404, "{\"error\":{\"status\":404,\"message\":\"Not found.\"}}");
    }

    private JSONObject track(String id) throws Exception {
        JSONArray songs = catalogue.getJSONArray("songs");
        for (int i = 0; i < songs.length(); i++) {
            JSONObject song = songs.getJSONObject(i);
            if (song.getString("id").equals(id)) return new JSONObject().put("name", song.getString("title")).put("duration_ms", song.getInt("duration") * 1000)
                    .put("artists", new JSONArray().put(new JSONObject().put("name", song.getString("artist"))))
                    .put("album", new JSONObject().put("images", new JSONArray().put(new JSONObject().put("url", song.getString("artwork")))));
        }
        return null;
    }
}
