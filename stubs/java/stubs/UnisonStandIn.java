// Stands for the Unison lyrics API (unison.example /search; the real host is not named in the code): the catalogue's lyrics of the song with that video id.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class UnisonStandIn implements StandIns.StandIn {
    private final JSONObject catalogue;

    UnisonStandIn(JSONObject catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        JSONArray songs = catalogue.getJSONArray("songs");
        JSONArray lyrics = catalogue.getJSONArray("lyrics");
        JSONArray results = new JSONArray();
        for (int i = 0; exchange.getRequestURI().getPath().equals("/search") && i < songs.length(); i++) {
            JSONObject song = songs.getJSONObject(i);
            if (!song.getString("id").equals(query.get("videoId"))) continue;
            for (int j = 0; j < lyrics.length(); j++) {
                JSONObject lyric = lyrics.getJSONObject(j);
                if (lyric.getString("song").equals(song.getString("id"))) results.put(new JSONObject().put("id", lyric.getLong("id")).put("videoId", song.getString("id"))
                        .put("song", song.getString("title")).put("artist", song.getString("artist")).put("album", song.getString("album"))
                        .put("lyrics", lyric.getString("lrc")).put("format", "lrc").put("syncType", "LINE_SYNCED").put("score", 1.0).put("duration", song.getInt("duration")));
            }
        }
        StandIns.send(exchange, 200, new JSONObject().put("results", results).toString());
    }
}
