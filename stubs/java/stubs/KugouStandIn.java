// Stands for Kugou: song search (mobilecdn.kugou.com /api/v3/search/song), lyrics search and download (lyrics.kugou.com /search, /download, the LRC in base64), from the catalogue.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class KugouStandIn implements StandIns.StandIn {
    private final JSONObject catalogue;

    KugouStandIn(JSONObject catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        String path = exchange.getRequestURI().getPath();
        JSONArray songs = catalogue.getJSONArray("songs");
        if (path.equals("/api/v3/search/song")) {
            String keyword = query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
            JSONArray info = new JSONArray();
            for (int i = 0; i < songs.length(); i++) {
                JSONObject song = songs.getJSONObject(i);
                String text = (song.getString("title") + " " + song.getString("artist")).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : keyword.split("\\s+")) all &= text.contains(word);
                if (all) info.put(new JSONObject().put("duration", song.getInt("duration")).put("hash", song.getString("hash"))
                        .put("songname", song.getString("title")).put("singername", song.getString("artist")));
            }
            StandIns.send(exchange, 200, new JSONObject().put("status", 1).put("errcode", 0).put("error", "")
                    .put("data", new JSONObject().put("info", info)).toString());
        } else if (path.equals("/search")) {
            JSONArray candidates = new JSONArray();
            JSONArray lyrics = catalogue.getJSONArray("lyrics");
            for (int i = 0; i < songs.length(); i++) {
                JSONObject song = songs.getJSONObject(i);
                if (!song.getString("hash").equalsIgnoreCase(query.getOrDefault("hash", ""))) continue;
                for (int j = 0; j < lyrics.length(); j++) {
                    JSONObject lyric = lyrics.getJSONObject(j);
                    if (lyric.getString("song").equals(song.getString("id"))) {
                        candidates.put(new JSONObject().put("id", lyric.getLong("id")).put("product_from", "stand-in")
                                .put("duration", song.getInt("duration") * 1000L).put("accesskey", lyric.getString("accesskey"))
                                .put("song", song.getString("title")).put("singer", song.getString("artist")));
                    }
                }
            }
            StandIns.send(exchange, 200, new JSONObject().put("status", 200).put("candidates", candidates).toString());
        } else if (path.equals("/download")) {
            JSONArray lyrics = catalogue.getJSONArray("lyrics");
            for (int j = 0; j < lyrics.length(); j++) {
                JSONObject lyric = lyrics.getJSONObject(j);
                if (!String.valueOf(lyric.getLong("id")).equals(query.get("id")) || !lyric.getString("accesskey").equals(query.get("accesskey"))) continue;
                String content = Base64.getEncoder().encodeToString(lyric.getString("lrc").getBytes(StandardCharsets.UTF_8));
                StandIns.send(exchange, 200, new JSONObject().put("status", 200).put("fmt", "lrc").put("charset", "utf8").put("content", content).toString());
                return;
            }
            StandIns.send(exchange, 404, "{}");
        } else {
            StandIns.send(exchange, 404, "{}");
        }
    }
}
