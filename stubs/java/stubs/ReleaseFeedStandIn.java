// Stands for the app's release feed (raw.githubusercontent.com .../apk-latest/.releases/apk/latest/version.json), the repository's release list (api.github.com /repos/{repo}/releases) and the APK they name (github.com .../releases/download/...): serves release.json, the one release it describes and a small APK, on the hosts of the player-config stand-in, which hands it their other paths.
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
        } else if (path.startsWith("/repos/") && path.endsWith("/releases")) {
            JSONObject apkFile = feed.getJSONArray("files").getJSONObject(0);
            JSONObject asset = new JSONObject().put("name", apkFile.getString("name")).put("size", apk.length)
                    .put("browser_download_url", apkFile.getString("url"));
            JSONObject release = new JSONObject().put("tag_name", feed.getString("version")).put("prerelease", false)
                    .put("published_at", feed.getString("builtAt")).put("body", feed.getString("title"))
                    .put("assets", new JSONArray().put(asset));
            StandIns.send(exchange, 200, new JSONArray().put(release).toString());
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
