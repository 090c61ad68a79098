// Stands for Last.fm's API (ws.audioscrobbler.com /2.0/, form POST): checks the API key and the MD5 signature with the secret, gives the session key
// for the user name and password it holds (auth.getMobileSession), and accepts and keeps scrobbles signed with that key; errors as Last.fm sends them.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONObject;

public final class LastFmStandIn implements StandIns.StandIn {
    private final JSONObject account;
    private final List<JSONObject> scrobbles = new ArrayList<>();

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
        else if ("auth.getMobileSession".equals(params.get("method"))) {
            if (!account.getString("username").equals(params.get("username")) || !account.getString("password").equals(params.get("password"))) error(exchange, 4, "Authentication Failed - You do not have permissions to access the service");
            else StandIns.send(exchange, 200, new JSONObject().put("session", new JSONObject().put("name", params.get("username")).put("key", account.getString("session")).put("subscriber", 0)).toString());
        }
        else if (!account.getString("session").equals(params.get("sk"))) error(exchange, 9, "Invalid session key - Please re-authenticate");
        else if (!"track.scrobble".equals(params.get("method"))) error(exchange, 3, "Invalid Method - No method with that name in this package");
        else {
            synchronized (scrobbles) { scrobbles.add(new JSONObject(params)); }
            StandIns.send(exchange, 200, new JSONObject().put("scrobbles", new JSONObject().put("@attr", new JSONObject().put("accepted", 1).put("ignored", 0))).toString());
        }
    }

    /** The scrobbles accepted (their signed parameters), oldest first. */
    public List<JSONObject> scrobbles() {
        synchronized (scrobbles) { return new ArrayList<>(scrobbles); }
    }

    private static void error(HttpExchange exchange, int code, String message) throws Exception {
        StandIns.send(exchange, code == 13 || code == 9 || code == 4 ? 403 : 400, new JSONObject().put("error", code).put("message", message).toString());
    }
}
