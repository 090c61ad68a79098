// Stands for Discord: its API's gateway lookup (discord.com /api/v10/gateway, which names the gateway's address) and the gateway
// (WebSocket on a plain ServerSocket: Hello, Identify by a user's token from stubs/data/discord.json, Ready, presence updates),
// which keeps each user's presences; an unknown token is refused with close code 4004, as Discord does.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class DiscordStandIn implements StandIns.StandIn {
    private final ServerSocket server;
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, List<JSONObject>> presences = new HashMap<>();

    public DiscordStandIn(JSONObject data) throws Exception {
        JSONArray list = data.getJSONArray("users");
        for (int i = 0; i < list.length(); i++) users.put(list.getJSONObject(i).getString("token"), list.getJSONObject(i));
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket), "discord-stand-in").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "discord-stand-in-accept");
        accept.setDaemon(true);
        accept.start();
    }

    @Override
    public void handle(HttpExchange exchange, Map<String, String> query) throws Exception {
        if (exchange.getRequestURI().getPath().matches("/api/v\\d+/gateway")) {
            StandIns.send(exchange, 200, new JSONObject().put("url", "ws://127.0.0.1:" + server.getLocalPort()).toString());
        } else {
            StandIns.send(exchange, 404, "{\"message\":\"404: Not Found\",\"code\":0}");
        }
    }

    /** The presences the gateway received from the user (by username), oldest first. */
    public synchronized List<JSONObject> presences(String username) {
        return new ArrayList<>(presences.getOrDefault(username, List.of()));
    }

    private synchronized void keep(JSONObject user, JSONObject presence) throws Exception {
        presences.computeIfAbsent(user.getString("username"), name -> new ArrayList<>()).add(presence);
    }

    private void serve(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            String key = null;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            frame(out, 1, new JSONObject().put("op", 10).put("d", new JSONObject().put("heartbeat_interval", 41250)).toString());
            JSONObject user = null;
            int sequence = 0;
            while (true) {
                int head = in.readUnsignedByte();
                int second = in.readUnsignedByte();
                long length = second & 127;
                if (length == 126) length = in.readUnsignedShort();
                else if (length == 127) length = in.readLong();
                byte[] mask = new byte[4];
                if ((second & 128) != 0) in.readFully(mask);
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if ((head & 15) == 8) return;
                if ((head & 15) != 1) continue;
                JSONObject message = new JSONObject(new String(payload, StandardCharsets.UTF_8));
                switch (message.getInt("op")) {
                    case 1:
                        frame(out, 1, new JSONObject().put("op", 11).toString());
                        break;
                    case 2:
                        JSONObject identify = message.getJSONObject("d");
                        user = users.get(identify.optString("token"));
                        if (user == null) {
                            byte[] reason = "Authentication failed.".getBytes(StandardCharsets.UTF_8);
                            byte[] close = new byte[reason.length + 2];
                            close[0] = (byte) (4004 >> 8);
                            close[1] = (byte) (4004 & 255);
                            System.arraycopy(reason, 0, close, 2, reason.length);
                            frame(out, 8, close);
                            return;
                        }
                        if (identify.has("presence")) keep(user, identify.getJSONObject("presence"));
                        frame(out, 1, new JSONObject().put("op", 0).put("t", "READY").put("s", ++sequence).put("d", new JSONObject()
                                .put("v", 10).put("user", new JSONObject().put("id", user.getString("id")).put("username", user.getString("username")))
                                .put("session_id", Long.toHexString(System.nanoTime()))).toString());
                        break;
                    case 3:
                        // A presence update before Identify closes the connection with "Not authenticated".
                        if (user == null) {
                            frame(out, 8, new byte[] {(byte) (4003 >> 8), (byte) (4003 & 255)});
                            return;
                        }
                        keep(user, message.getJSONObject("d"));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // the connection ended
        }
    }

    private static void frame(OutputStream out, int opcode, String text) throws IOException {
        frame(out, opcode, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(128 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 255);
        }
        out.write(payload);
        out.flush();
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n' && c != -1; c = in.read()) if (c != '\r') line.append((char) c);
        return line.toString();
    }
}
