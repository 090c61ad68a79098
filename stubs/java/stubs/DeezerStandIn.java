// Stands for Deezer's search (api.deezer.com /search?q=track:"…" artist:"…" album:"…"): the catalogue's songs that match, with their album cover.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

final class DeezerStandIn implements StandIns.StandIn {
    private static final Pattern FIELD = Pattern.compile("(\\w+):\"([^\"]*)\"");
    private final JSONObject catalogue;

    DeezerStandIn(JSONObject catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        if (!exchange.getRequestURI().getPath().equals("/search")) {
            StandIns.send(exchange, 404, "{}");
            return;
        }
        Map<String, String> fields = new HashMap<>();
        Matcher m = FIELD.matcher(query.getOrDefault("q", ""));
        while (m.find()) fields.put(m.group(1), m.group(2));
        JSONArray songs = catalogue.getJSONArray("songs");
        JSONArray data = new JSONArray();
        for (int i = 0; i < songs.length(); i++) {
            JSONObject song = songs.getJSONObject(i);
            if (!song.getString("title").equalsIgnoreCase(fields.get("track")) || !song.getString("artist").equalsIgnoreCase(fields.get("artist"))
                    || fields.containsKey("album") && !song.getString("album").equalsIgnoreCase(fields.get("album"))) continue;
            data.put(new JSONObject().put("title", song.getString("title")).put("artist", new JSONObject().put("name", song.getString("artist")))
                    .put("album", new JSONObject().put("title", song.getString("album")).put("cover_xl", song.getString("artwork"))));
        }
        StandIns.send(exchange, 200, new JSONObject().put("data", data).put("total", data.length()).toString());
    }
}
