// Stands for the paxsenix API's Apple Music search (paxsenix.example /apple-music/search; the real host is not named in the code): the catalogue's songs matching every word of q;
// and its album notes (/apple-music/album?title=&artist=&storefront=): the editorial notes of the catalogue's album of that title and artist, where it has them.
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
        if (exchange.getRequestURI().getPath().equals("/apple-music/album")) {
            JSONArray albums = catalogue.getJSONArray("albums");
            for (int i = 0; i < albums.length(); i++) {
                JSONObject album = albums.getJSONObject(i);
                if (album.getString("title").equalsIgnoreCase(query.get("title")) && album.getString("artist").equalsIgnoreCase(query.get("artist")) && album.has("notes")) {
                    StandIns.send(exchange, 200, new JSONObject().put("storefront", query.get("storefront")).put("editorialNotes", album.getString("notes")).toString());
                    return;
                }
            }
            StandIns.send(exchange, 404, "{}");
            return;
        }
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
