// Stands for LRCLIB (lrclib.net /api/search): the catalogue's songs that match track_name and artist_name, with their lyrics.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class LrcLibStandIn implements StandIns.StandIn {
    private final JSONObject catalogue;

    LrcLibStandIn(JSONObject catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        if (!exchange.getRequestURI().getPath().equals("/api/search")) {
            StandIns.send(exchange, 404, "{}");
            return;
        }
        JSONArray songs = catalogue.getJSONArray("songs");
        JSONArray lyrics = catalogue.getJSONArray("lyrics");
        JSONArray found = new JSONArray();
        for (int i = 0; i < songs.length(); i++) {
            JSONObject song = songs.getJSONObject(i);
            if (!song.getString("title").equalsIgnoreCase(query.get("track_name")) || !song.getString("artist").equalsIgnoreCase(query.get("artist_name"))) continue;
            JSONObject track = new JSONObject().put("id", i + 1).put("trackName", song.getString("title")).put("artistName", song.getString("artist"))
                    .put("albumName", song.getString("album")).put("duration", song.getInt("duration"));
            for (int j = 0; j < lyrics.length(); j++) {
                if (lyrics.getJSONObject(j).getString("song").equals(song.getString("id"))) {
                    String lrc = lyrics.getJSONObject(j).getString("lrc");
                    track.put("syncedLyrics", lrc).put("plainLyrics", lrc.replaceAll("(?m)^\\[[^]]*]", ""));
                }
            }
            found.put(track);
        }
        StandIns.send(exchange, 200, found.toString());
    }
}
