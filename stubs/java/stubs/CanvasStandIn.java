// Stands for the canvas artwork feed (artwork-feed.example /manifest.json): one item a catalogue song.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class CanvasStandIn implements StandIns.StandIn {
    private final JSONObject catalogue;

    CanvasStandIn(JSONObject catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        if (!exchange.getRequestURI().getPath().equals("/manifest.json")) {
            StandIns.send(exchange, 404, "{}");
            return;
        }
        JSONArray songs = catalogue.getJSONArray("songs");
        JSONArray items = new JSONArray();
        for (int i = 0; i < songs.length(); i++) {
            JSONObject song = songs.getJSONObject(i);
            items.put(new JSONObject().put("title", song.getString("title")).put("artist", song.getString("artist"))
                    .put("album", song.getString("album")).put("artworkUrl", song.getString("artwork")));
        }
        StandIns.send(exchange, 200, new JSONObject().put("items", items).toString());
    }
}
