package com.music.vivi.sync;

import java.util.concurrent.TimeUnit;

import unnamed.ConnectionCoroutine;
import unnamed.ConnectionState;
import unnamed.JsonConfigLambda;
import unnamed.PairMessageCoroutine;
import unnamed.SyncClientCoroutine;
import unnamed.SyncSnapshotCoroutine;
import unnamed.SyncWebSocketListener;
import unnamed.a22;
import unnamed.ay1;
import unnamed.be7;
import unnamed.bm1;
import unnamed.c97;
import unnamed.d65;
import unnamed.de7;
import unnamed.de8;
import unnamed.e74;
import unnamed.ec2;
import unnamed.fy1;
import unnamed.fz9;
import unnamed.j32;
import unnamed.k3a;
import unnamed.ml8;
import unnamed.ni8;
import unnamed.o44;
import unnamed.pz7;
import unnamed.q00;
import unnamed.q54;
import unnamed.qz7;
import unnamed.r38;
import unnamed.r66;
import unnamed.s66;
import unnamed.w77;
import unnamed.xe8;
import unnamed.y77;
import unnamed.ye8;

public final class SyncClient {
    public final s66 httpClient;
    public final String sessionCode;
    public c97 webSocket;
    public final bm1 scope;
    public final SyncWebSocketListener webSocketListener;
    public final pz7 outgoing;
    public final w77 outgoingFlow;
    /**
     * Volatile so readers on other threads see the latest offset estimate without locking.
     */
    public volatile long clockOffset;
    public volatile boolean offsetInitialized;

    public final q54 json;

    public final q00 pendingMessages;
    public final String baseUrl;
    public final y77 connectionStateFlow;
    public final xe8 connectionState;
    public final String deviceId;

    public de8 connectJob;
    public int reconnectAttempts;
    public boolean intentionalClose;

    /**
     * A ping is dropped, not queued, unless the client is connected with a live socket. The
     * current time travels in the envelope.
     */
    public static final void sendPing(SyncClient syncClient) {
        c97 socket;
        socket = syncClient.webSocket;
        if (syncClient.connectionState.getValue() == ConnectionState.CONNECTED && socket != null) {
            q54 jsonInstance = syncClient.json;
            e74 serializer = (e74) SyncEnvelope.Companion.serializer();
            SyncEnvelope syncEnvelope = new SyncEnvelope("ping", syncClient.deviceId, null, null, null, Long.valueOf(System.currentTimeMillis()), 3068);
            String message = jsonInstance.d(serializer, syncEnvelope);
            socket.h(message);
        }
    }

    public final void connect() {
        // Guard against opening a second socket while one is up or being opened.
        if (this.connectionState.getValue() == ConnectionState.CONNECTED || this.connectionState.getValue() == ConnectionState.CONNECTING) {
            return;
        }
        ConnectionState connectionState = ConnectionState.CONNECTING;
        // The state becomes CONNECTING before the socket exists, so a racing send() queues its
        // message instead of calling connect() again.
        this.connectionState.j(null, connectionState);
        be7 requestBuilder = new be7();
        requestBuilder.d(this.baseUrl);
        de7 request = new de7(requestBuilder);
        this.webSocket = this.httpClient.b(request, this.webSocketListener);
    }

    /**
     * Any running connectJob is cancelled and cleared. An intentional close ends in DISCONNECTED.
     * Any other close ends in ERROR and launches a further coroutine on the scope.
     */
    public static final void onSocketClosed(SyncClient syncClient) {
        if (syncClient.connectionState.getValue() == ConnectionState.CONNECTED) {
            k3a.I(syncClient.scope, null, null, new SyncClientCoroutine(syncClient, null, 1), 3);
        }
        o44 job = syncClient.connectJob;
        if (job != null) {
            job.cancel(null);
        }
        syncClient.connectJob = null;
        if (syncClient.intentionalClose) {
            syncClient.connectionState.j(null, ConnectionState.DISCONNECTED);
            return;
        }
        syncClient.connectionState.j(null, ConnectionState.ERROR);
        k3a.I(syncClient.scope, null, null, new SyncClientCoroutine(syncClient, null, 3), 3);
    }

    public static final void handleMessage(SyncClient syncClient, String str) {
        SyncEnvelope envelope;
        // A message that fails to parse is ignored, so the listener never sees the exception.
        try {
            envelope = (SyncEnvelope) syncClient.json.b((e74) SyncEnvelope.Companion.serializer(), str);
        } catch (Exception e) {
            return;
        }
        String type = envelope.type;
        switch (type) {
            case "pair_code":
                String code = envelope.code;
                if (code != null) {
                    k3a.I(syncClient.scope, null, null, new PairMessageCoroutine(syncClient, code, null, 0), 3);
                    return;
                }
                return;
            case "pair_error":
                String message = envelope.message;
                if (message != null) {
                    k3a.I(syncClient.scope, null, null, new PairMessageCoroutine(syncClient, message, null, 1), 3);
                    return;
                }
                return;
            case "no_snapshot":
                k3a.I(syncClient.scope, null, null, new SyncClientCoroutine(syncClient, null, 0), 3);
                return;
            case "pong":
                Long echoedClientMs = envelope.echoTimestampMs;
                Long serverMs = envelope.timestampMs;
                // A pong missing either timestamp gives no sample.
                if (echoedClientMs == null || serverMs == null) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                long rtt = currentTimeMillis - echoedClientMs;
                // A negative rtt means the local clock went backwards since the ping, so the
                // sample is discarded.
                if (rtt < 0) {
                    return;
                }
                // Offset of the server clock against the round trip's midpoint, blended 3:1 with the previous estimate
                long newOffset = serverMs - (echoedClientMs + (rtt / 2));
                // The first sample is taken as is. Example: ping sent at 1000, pong at 1100,
                // server time 5080 gives rtt 100 and offset 5080 - 1050 = 4030. With a prior 4000
                // the stored value is (12000 + 4030) / 4 = 4007, using integer division.
                if (!syncClient.offsetInitialized) {
                    syncClient.offsetInitialized = true;
                } else {
                    newOffset = ((syncClient.clockOffset * 3) + newOffset) / 4;
                }
                syncClient.clockOffset = newOffset;
                return;
            case "sync":
                SyncSnapshot snapshot = envelope.snapshot;
                if (snapshot != null) {
                    k3a.I(syncClient.scope, null, null, new SyncSnapshotCoroutine(syncClient, envelope, snapshot, null, 15), 3);
                    return;
                }
                return;
            case "pair_joined":
                k3a.I(syncClient.scope, null, null, new ConnectionCoroutine(syncClient, envelope, null, 14), 3);
                return;
            // Any other message type has no effect.
            default:
        }
    }

    public final void joinPair(String str) {
        String deviceId = this.deviceId;
        String sessionCode = this.sessionCode;
        send(new SyncEnvelope("pair_join", deviceId, sessionCode, ni8.W0(str).toString(), null, null, 4080));
    }

    public final void send(SyncEnvelope syncEnvelope) {
        q54 jsonInstance = this.json;
        e74 serializer = (e74) SyncEnvelope.Companion.serializer();
        String message = jsonInstance.d(serializer, syncEnvelope);
        c97 socket = this.webSocket;
        // The message is serialized before the state check, so the queue holds ready-to-send
        // strings.
        if (this.connectionState.getValue() == ConnectionState.CONNECTED && socket != null) {
            socket.h(message);
            return;
        }
        // While not connected, messages wait in order in pendingMessages, and a connect is started
        // unless one is already in progress.
        this.pendingMessages.addLast(message);
        if (this.connectionState.getValue() != ConnectionState.CONNECTING) {
            connect();
        }
    }

    public SyncClient(String baseUrl, String deviceId, String sessionCode) {
        this.baseUrl = baseUrl;
        this.deviceId = deviceId;
        this.sessionCode = sessionCode;
        this.json = fy1.n(new JsonConfigLambda(20));
        r66 builder = new r66();
        builder.a(30L, TimeUnit.SECONDS);
        builder.g(60L, TimeUnit.SECONDS);
        builder.h(30L, TimeUnit.SECONDS);
        builder.B = fz9.b("interval", 30L, TimeUnit.SECONDS);
        this.httpClient = new s66(builder);
        ml8 supervisorJob = r38.c();
        j32 dispatcher = ec2.a;
        this.scope = d65.i(ay1.m0(supervisorJob, a22.Y));
        this.outgoing = qz7.b(64, 5, null);
        this.outgoingFlow = new w77(this.outgoing);
        // The client starts DISCONNECTED, so the first send() opens the socket.
        this.connectionState = ye8.a(ConnectionState.DISCONNECTED);
        this.connectionStateFlow = fy1.A(this.connectionState);
        this.pendingMessages = new q00();
        this.webSocketListener = new SyncWebSocketListener(this);
    }
}
