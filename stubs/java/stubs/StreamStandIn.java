// Stands for YouTube's stream servers (*.googlevideo.com /videoplayback): a catalogue song's audio (format 251), as a silent 8 kHz mono WAV as long as the song; it holds no other format.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class StreamStandIn implements StandIns.StandIn {
    private final JSONObject catalogue;

    StreamStandIn(JSONObject catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        JSONArray songs = catalogue.getJSONArray("songs");
        for (int i = 0; i < songs.length(); i++) {
            if (!songs.getJSONObject(i).getString("id").equals(query.get("id")) || !"251".equals(query.get("itag"))) continue;
            int samples = songs.getJSONObject(i).getInt("duration") * 8000;
            ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
            wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, wav.capacity());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(wav.array());
            }
            return;
        }
        StandIns.send(exchange, 403, "{}");
    }
}
