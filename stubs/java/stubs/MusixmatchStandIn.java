// Stands for Musixmatch's desktop API (apic-desktop.musixmatch.com /ws/1.1/): token.get gives the user token it holds, track.subtitle.get the catalogue's LRC of a song by title and artist, for that token.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class MusixmatchStandIn implements StandIns.StandIn {
    private final JSONObject catalogue;

    MusixmatchStandIn(JSONObject catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        int status = 404;
        Object body = new JSONArray();
        String token = catalogue.getJSONObject("musixmatch").getString("usertoken");
        if (exchange.getRequestURI().getPath().equals("/ws/1.1/token.get")) {
            status = 200;
            body = new JSONObject().put("user_token", token);
        } else if (!token.equals(query.get("usertoken"))) status = 401;
        JSONArray songs = catalogue.getJSONArray("songs");
        JSONArray lyrics = catalogue.getJSONArray("lyrics");
        for (int i = 0; status == 404 && exchange.getRequestURI().getPath().equals("/ws/1.1/track.subtitle.get") && i < songs.length(); i++) {
            JSONObject song = songs.getJSONObject(i);
            if (!song.getString("title").equalsIgnoreCase(query.get("q_track")) || !song.getString("artist").equalsIgnoreCase(query.get("q_artist"))) continue;
            for (int j = 0; j < lyrics.length(); j++) {
                if (!lyrics.getJSONObject(j).getString("song").equals(song.getString("id"))) continue;
                status = 200;
                body = new JSONObject().put("subtitle", new JSONObject().put("subtitle_body", lyrics.getJSONObject(j).getString("lrc")).put("subtitle_length", song.getInt("duration")));
            }
        }
        StandIns.send(exchange, 200, new JSONObject().put("message", new JSONObject().put("header", new JSONObject().put("status_code", status)).put("body", body)).toString());
    }
}
