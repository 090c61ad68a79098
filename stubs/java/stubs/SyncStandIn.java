// Stands for the sync server (/sync: pairs devices by code, relays snapshots, answers pings) and the Listen Together server (/listen: rooms, members, join requests, the host's playback, a guest's song suggestions to the host); WebSocket on a plain ServerSocket.
package stubs;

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
import java.util.Random;
import org.json.JSONArray;
import org.json.JSONObject;

public final class SyncStandIn {
    private final ServerSocket server;
    private final Random random = new Random();
    // sync: device id -> its connection, its peer, its last snapshot; pairing codes -> the device waiting
    private final Map<String, Connection> devices = new HashMap<>();
    private final Map<String, String> peers = new HashMap<>();
    private final Map<String, JSONObject> snapshots = new HashMap<>();
    private final Map<String, JSONObject> codes = new HashMap<>();
    // listen together: room code -> room (roomCode, hostId, users, playback); user id -> connection
    private final Map<String, JSONObject> rooms = new HashMap<>();
    private final Map<String, Connection> users = new HashMap<>();
    private final Map<String, JSONObject> requests = new HashMap<>();
    private final List<JSONObject> suggestions = new ArrayList<>();

    public SyncStandIn() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> new Connection(socket).run(), "sync-stand-in").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "sync-stand-in-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public String address() {
        return "ws://127.0.0.1:" + server.getLocalPort();
    }

    private final class Connection {
        final Socket socket;
        String path;
        String deviceId;
        String userId;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try (socket) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                String key = null;
                for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                    if (path == null) path = line.split(" ")[1];
                    else if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
                }
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
                socket.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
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
                    int opcode = head & 15;
                    if (opcode == 8) {
                        frame(8, payload);
                        break;
                    } else if (opcode == 9) {
                        frame(10, payload);
                    } else if (opcode == 1) {
                        JSONObject message = new JSONObject(new String(payload, StandardCharsets.UTF_8));
                        synchronized (SyncStandIn.this) {
                            if (path.startsWith("/sync")) sync(this, message);
                            else listen(this, message);
                        }
                    }
                }
            } catch (Exception e) {
                // the connection ended
            }
            synchronized (SyncStandIn.this) {
                try {
                    if (userId != null) leave(userId);
                } catch (Exception e) {
                    // nothing more to tell the others
                }
            }
        }

        synchronized void send(JSONObject message) {
            try {
                frame(1, message.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                // the peer has gone; its reader ends the connection
            }
        }

        private synchronized void frame(int opcode, byte[] payload) throws IOException {
            OutputStream out = socket.getOutputStream();
            out.write(128 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 255);
            } else {
                out.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) out.write((int) ((long) payload.length >> shift) & 255);
            }
            out.write(payload);
            out.flush();
        }
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n' && c != -1; c = in.read()) if (c != '\r') line.append((char) c);
        return line.toString();
    }

    private String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    private void sync(Connection from, JSONObject message) throws Exception {
        String type = message.getString("type");
        String deviceId = message.optString("deviceId", from.deviceId);
        if (deviceId != null) {
            from.deviceId = deviceId;
            devices.put(deviceId, from);
        }
        switch (type) {
            case "ping" -> from.send(new JSONObject().put("type", "pong").put("timestampMs", System.currentTimeMillis())
                    .put("echoTimestampMs", message.opt("timestampMs")));
            case "pair_create" -> {
                String code = code();
                codes.put(code, message);
                from.send(new JSONObject().put("type", "pair_code").put("code", code));
            }
            case "pair_join" -> {
                JSONObject waiting = codes.remove(message.optString("code"));
                if (waiting == null) {
                    from.send(new JSONObject().put("type", "pair_error").put("message", "Unknown or used pairing code"));
                    return;
                }
                String other = waiting.getString("deviceId");
                String pairId = "pair-" + code();
                peers.put(deviceId, other);
                peers.put(other, deviceId);
                Connection waitingDevice = devices.get(other);
                if (waitingDevice != null) waitingDevice.send(joined(pairId, deviceId, message.optString("deviceName")));
                from.send(joined(pairId, other, waiting.optString("deviceName")));
                JSONObject snapshot = snapshots.get(other);
                from.send(snapshot == null ? new JSONObject().put("type", "no_snapshot")
                        : new JSONObject().put("type", "sync").put("fromDeviceId", other).put("snapshot", snapshot));
            }
            case "sync" -> {
                snapshots.put(deviceId, message.getJSONObject("snapshot"));
                Connection peer = devices.get(peers.get(deviceId));
                if (peer != null) peer.send(new JSONObject().put("type", "sync").put("fromDeviceId", deviceId).put("snapshot", message.get("snapshot")));
            }
            default -> from.send(new JSONObject().put("type", "error").put("message", "Unknown type " + type));
        }
    }

    private static JSONObject joined(String pairId, String peerId, String peerName) throws Exception {
        return new JSONObject().put("type", "pair_joined").put("pairId", pairId).put("peerDeviceId", peerId).put("peerDeviceName", peerName);
    }

    private void listen(Connection from, JSONObject message) throws Exception {
        String type = message.getString("type");
        JSONObject room = from.userId == null ? null : roomOf(from.userId);
        switch (type) {
            case "create_room" -> {
                from.userId = "user-" + code();
                users.put(from.userId, from);
                room = new JSONObject().put("roomCode", Integer.toString(random.nextInt(36 * 36 * 36 * 36), 36).toUpperCase()).put("hostId", from.userId)
                        .put("users", new JSONArray().put(user(from.userId, message.getString("username"), true)));
                rooms.put(room.getString("roomCode"), room);
                from.send(new JSONObject().put("type", "room_created").put("userId", from.userId).put("room", room));
            }
            case "join_room" -> {
                JSONObject wanted = rooms.get(message.optString("roomCode"));
                if (wanted == null) {
                    from.send(new JSONObject().put("type", "error").put("reason", "No room with that code"));
                    return;
                }
                from.userId = "user-" + code();
                users.put(from.userId, from);
                requests.put(from.userId, new JSONObject().put("roomCode", wanted.getString("roomCode")).put("username", message.getString("username")));
                users.get(wanted.getString("hostId")).send(new JSONObject().put("type", "join_request").put("userId", from.userId).put("username", message.getString("username")));
            }
            case "approve_join", "reject_join" -> {
                JSONObject request = requests.remove(message.getString("userId"));
                if (room == null || request == null || !room.getString("hostId").equals(from.userId)) return;
                Connection guest = users.get(message.getString("userId"));
                if (type.equals("reject_join")) {
                    guest.send(new JSONObject().put("type", "join_rejected").put("reason", "The host declined"));
                    return;
                }
                room.getJSONArray("users").put(user(guest.userId, request.getString("username"), false));
                guest.send(new JSONObject().put("type", "joined").put("userId", guest.userId).put("room", room));
                broadcast(room, new JSONObject().put("type", "room_update").put("room", room));
            }
            case "playback" -> {
                if (room == null || !room.getString("hostId").equals(from.userId)) return;
                room.put("playback", message.getJSONObject("playback"));
                broadcast(room, new JSONObject().put("type", "playback").put("playback", room.get("playback")));
            }
            case "suggest_track" -> {
                // A guest's suggestion goes to the room's host, marked with who made it, and is kept for takeSuggestions.
                if (room == null || room.getString("hostId").equals(from.userId)) return;
                JSONObject track = message.getJSONObject("track").put("suggestedBy", from.userId);
                synchronized (suggestions) {
                    suggestions.add(track);
                }
                users.get(room.getString("hostId")).send(new JSONObject().put("type", "track_suggested").put("track", track));
            }
            case "leave_room" -> leave(from.userId);
            default -> from.send(new JSONObject().put("type", "error").put("reason", "Unknown type " + type));
        }
    }

    /** The songs suggested to hosts since the last call, oldest first. */
    public List<JSONObject> takeSuggestions() {
        synchronized (suggestions) {
            List<JSONObject> taken = new ArrayList<>(suggestions);
            suggestions.clear();
            return taken;
        }
    }

    private static JSONObject user(String userId, String username, boolean host) throws Exception {
        return new JSONObject().put("userId", userId).put("username", username).put("isHost", host).put("isConnected", true);
    }

    private JSONObject roomOf(String userId) throws Exception {
        for (JSONObject room : rooms.values()) {
            JSONArray members = room.getJSONArray("users");
            for (int i = 0; i < members.length(); i++) if (members.getJSONObject(i).getString("userId").equals(userId)) return room;
        }
        return null;
    }

    /** A member leaves: the host's leaving closes the room; another's is shown to the rest. */
    private void leave(String userId) throws Exception {
        JSONObject room = roomOf(userId);
        if (room == null) return;
        if (room.getString("hostId").equals(userId)) {
            rooms.remove(room.getString("roomCode"));
            broadcast(room, new JSONObject().put("type", "room_closed").put("reason", "The host ended the room"));
            return;
        }
        JSONArray members = room.getJSONArray("users");
        for (int i = 0; i < members.length(); i++) if (members.getJSONObject(i).getString("userId").equals(userId)) members.remove(i);
        broadcast(room, new JSONObject().put("type", "room_update").put("room", room));
    }

    private void broadcast(JSONObject room, JSONObject message) throws Exception {
        JSONArray members = room.getJSONArray("users");
        for (int i = 0; i < members.length(); i++) {
            Connection member = users.get(members.getJSONObject(i).getString("userId"));
            if (member != null && !member.socket.isClosed()) member.send(message);
        }
    }
}
