// Starts the stand-in servers on loopback and points the app's clients at them (settings network.base and sync.base); run: see README "Stand-ins".
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public final class StandIns {
    /** One stand-in: answers a request for its host with a status, headers and a body. */
    public interface StandIn {
        void handle(HttpExchange exchange, Map<String, String> query) throws Exception;
    }

    private static final Map<String, StandIn> byHost = new HashMap<>();
    private static HttpServer server;
    private static SyncStandIn sync;

    /** Starts the server once, sets network.base to it and returns that address. */
    public static synchronized String start() throws Exception {
        if (server == null) {
            JSONObject catalogue = new JSONObject(read("catalogue.json"));
            KugouStandIn kugou = new KugouStandIn(catalogue);
            byHost.put("mobilecdn.kugou.com", kugou);
            byHost.put("lyrics.kugou.com", kugou);
            PlayerConfigStandIn configs = new PlayerConfigStandIn(read("player_configs.json"));
            configs.releases = new ReleaseFeedStandIn(new JSONObject(read("release.json")));
            byHost.put("raw.githubusercontent.com", configs);
            byHost.put("github.com", configs);
            byHost.put("api.github.com", configs);
            byHost.put("artwork-feed.example", new CanvasStandIn(catalogue));
            byHost.put("api.deezer.com", new DeezerStandIn(catalogue));
            byHost.put("youlyplus.example", new YouLyPlusStandIn(catalogue));
            byHost.put("lrclib.net", new LrcLibStandIn(catalogue));
            SpotifyStandIn spotify = new SpotifyStandIn(catalogue);
            byHost.put("open.spotify.com", spotify);
            byHost.put("api.spotify.com", spotify);
            byHost.put("unison.example", new UnisonStandIn(catalogue));
            byHost.put("apic-desktop.musixmatch.com", new MusixmatchStandIn(catalogue));
            byHost.put("paxsenix.example", new AppleMusicStandIn(catalogue));
            byHost.put("ws.audioscrobbler.com", new LastFmStandIn(catalogue));
            YouTubeMusicStandIn youTubeMusic = new YouTubeMusicStandIn(catalogue);
            byHost.put("music.youtube.com", youTubeMusic);
            byHost.put("s.youtube.com", youTubeMusic);
            byHost.put("rr1---sn-standin.googlevideo.com", new StreamStandIn(catalogue));
            TranslationStandIn translation = new TranslationStandIn(new JSONObject(read("translation.json")));
            byHost.put("api.openai.com", translation);
            byHost.put("api.deepl.com", translation);
            byHost.put("api-free.deepl.com", translation);
            byHost.put("discord.com", new DiscordStandIn(new JSONObject(read("discord.json"))));
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                StandIn standIn = byHost.get(exchange.getRequestHeaders().getFirst("X-Original-Host"));
                if (standIn == null) send(exchange, 404, "{\"error\":\"no stand-in for this host\"}");
                else try {
                    standIn.handle(exchange, query(exchange));
                } catch (Exception e) {
                    throw new IOException(e);
                }
            });
            // Each exchange on its own thread, as the servers it stands for answer each request as it comes: a stream the player stops reading holds up no other host.
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            sync = new SyncStandIn();
        }
        System.setProperty("sync.base", sync.address());
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("network.base", base);
        return base;
    }

    public static SyncStandIn sync() {
        return sync;
    }

    public static StandIn standIn(String host) {
        return byHost.get(host);
    }

    static String read(String name) throws IOException {
        Path here = Path.of("stubs", "data", name);
        return Files.readString(Files.exists(here) ? here : Path.of(System.getProperty("stubs.data", "."), name));
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, status == 304 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (status != 304) out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Stand-ins listening: " + start() + " (run the app with -Dnetwork.base=" + System.getProperty("network.base")
                + " -Dsync.base=" + System.getProperty("sync.base") + ")");
        Thread.currentThread().join();
    }
}
