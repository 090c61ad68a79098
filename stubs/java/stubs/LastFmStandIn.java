// Stands for Last.fm's API (ws.audioscrobbler.com /2.0/, form POST): checks the API key, the MD5 signature with the secret and the session key it holds, and accepts scrobbles; errors as Last.fm sends them.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONObject;

final class LastFmStandIn implements StandIns.StandIn {
    private final JSONObject account;

    LastFmStandIn(JSONObject catalogue) throws Exception {
        this.account = catalogue.getJSONObject("lastfm");
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        TreeMap<String, String> params = new TreeMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String signature = params.remove("api_sig");
        params.remove("format");
        StringBuilder signed = new StringBuilder();
        params.forEach((name, value) -> signed.append(name).append(value));
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest((signed + account.getString("secret")).getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        if (!account.getString("apiKey").equals(params.get("api_key"))) error(exchange, 10, "Invalid API key - You must be granted a valid key by last.fm");
        else if (!hex.toString().equals(signature)) error(exchange, 13, "Invalid method signature supplied");
        else if (!account.getString("session").equals(params.get("sk"))) error(exchange, 9, "Invalid session key - Please re-authenticate");
        else if (!"track.scrobble".equals(params.get("method"))) error(exchange, 3, "Invalid Method - No method with that name in this package");
        else StandIns.send(exchange, 200, new JSONObject().put("scrobbles", new JSONObject().put("@attr", new JSONObject().put("accepted", 1).put("ignored", 0))).toString());
    }

    private static void error(HttpExchange exchange, int code, String message) throws Exception {
        StandIns.send(exchange, code == 13 || code == 9 ? 403 : 400, new JSONObject().put("error", code).put("message", message).toString());
    }
}
