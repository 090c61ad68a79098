// Stands for the YouLyPlus lyrics API (youlyplus.example /getLyrics): the catalogue's timed lyrics of a song found by title and artist.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class YouLyPlusStandIn implements StandIns.StandIn {
    private final JSONObject catalogue;

    YouLyPlusStandIn(JSONObject catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        JSONArray songs = catalogue.getJSONArray("songs");
        JSONArray lyrics = catalogue.getJSONArray("lyrics");
        for (int i = 0; exchange.getRequestURI().getPath().equals("/getLyrics") && i < songs.length(); i++) {
            JSONObject song = songs.getJSONObject(i);
            if (!song.getString("title").equalsIgnoreCase(query.get("title")) || !song.getString("artist").equalsIgnoreCase(query.get("artist"))) continue;
            for (int j = 0; j < lyrics.length(); j++) {
                if (!lyrics.getJSONObject(j).getString("song").equals(song.getString("id"))) continue;
                JSONArray items = new JSONArray();
                for (String line : lyrics.getJSONObject(j).getString("lrc").split("\n")) {
                    long time = Long.parseLong(line.substring(1, 3)) * 60000 + Math.round(Double.parseDouble(line.substring(4, line.indexOf(']'))) * 1000);
                    items.put(new JSONObject().put("text", line.substring(line.indexOf(']') + 1)).put("startTime", time));
                }
                StandIns.send(exchange, 200, new JSONObject().put("lyrics", items).toString());
                return;
            }
        }
        StandIns.send(exchange, 404, "{\"error\":\"lyrics not found\"}");
    }
}
