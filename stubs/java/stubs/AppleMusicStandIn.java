// Stands for the paxsenix API's Apple Music search (paxsenix.example /apple-music/search; the real host is not named in the code): the catalogue's songs matching every word of q.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class AppleMusicStandIn implements StandIns.StandIn {
    private final JSONObject catalogue;

    AppleMusicStandIn(JSONObject catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        JSONArray songs = catalogue.getJSONArray("songs");
        JSONArray found = new JSONArray();
        for (int i = 0; exchange.getRequestURI().getPath().equals("/apple-music/search") && i < songs.length(); i++) {
            JSONObject song = songs.getJSONObject(i);
            String text = (song.getString("title") + " " + song.getString("artist")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : query.getOrDefault("q", "").toLowerCase(Locale.ROOT).split("\\s+")) all &= text.contains(word);
            if (all) found.put(new JSONObject().put("name", song.getString("title")).put("artistName", song.getString("artist")).put("albumName", song.getString("album"))
                    .put("artwork", new JSONObject().put("url", song.getString("artwork").replace(".jpg", "/{w}x{h}.jpg")).put("width", 1200).put("height", 1200))
                    .put("url", "https://music.apple.com/song/" + song.getString("id")).put("durationInMillis", song.getInt("duration") * 1000L));
        }
        StandIns.send(exchange, 200, found.toString());
    }
}
