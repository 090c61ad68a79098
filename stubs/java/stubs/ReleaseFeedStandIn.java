// Stands for the app's release feed (raw.githubusercontent.com .../apk-latest/.releases/apk/latest/version.json) and the APK it names (github.com .../releases/download/...): serves release.json and a small APK, on the hosts of the player-config stand-in, which hands it their other paths.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ReleaseFeedStandIn implements StandIns.StandIn {
    private final JSONObject feed;
    private final byte[] apk;

    ReleaseFeedStandIn(JSONObject feed) throws Exception {
        this.feed = feed;
        JSONArray files = feed.getJSONArray("files");
        this.apk = ("stand-in APK " + feed.getString("version")).repeat(1000).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < files.length(); i++) files.getJSONObject(i).put("sizeBytes", apk.length);
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/.releases/apk/latest/version.json")) {
            StandIns.send(exchange, 200, feed.toString());
        } else if (path.endsWith(".apk") && path.contains("/releases/download/")) {
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        } else {
            StandIns.send(exchange, 404, "{}");
        }
    }
}
