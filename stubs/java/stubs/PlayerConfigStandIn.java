// Stands for the player-config release feed (raw.githubusercontent.com / github.com example-org/player-data): serves player_configs.json with an ETag and answers If-None-Match with 304.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.Map;

public final class PlayerConfigStandIn implements StandIns.StandIn {
    private final String body;
    private final String etag;
    public int requests;
    public int notModified;
    /** The app's release feed on the same hosts. */
    StandIns.StandIn releases;

    PlayerConfigStandIn(String body) {
        this.body = body;
        this.etag = "\"" + Integer.toHexString(body.hashCode()) + "\"";
    }

    @Override
    public synchronized void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        requests++;
        if (!exchange.getRequestURI().getPath().endsWith("/player_configs.json")) {
            // The same hosts serve the app's release feed.
            if (releases != null) releases.handle(exchange, query);
            else StandIns.send(exchange, 404, "{}");
            return;
        }
        exchange.getResponseHeaders().set("ETag", etag);
        if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            notModified++;
            StandIns.send(exchange, 304, "");
        } else {
            StandIns.send(exchange, 200, body);
        }
    }
}
