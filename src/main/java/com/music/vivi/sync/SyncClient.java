/*
 * Keeps one WebSocket session with a sync server. connect opens the socket through OkHttp with
 * SyncWebSocketListener. send writes JSON-encoded SyncEnvelope messages, or queues them in
 * pendingMessages while not connected. handleMessage decodes each incoming envelope and dispatches
 * on its type, mostly by launching coroutines on scope. connectionState is the shared status that
 * gates sending, pinging and closing behaviour. Pong replies feed clockOffset, a smoothed estimate
 * of server time minus local time.
 */
package com.music.vivi.sync;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import unnamed.ConnectionCoroutine;
import unnamed.ConnectionState;
import unnamed.JsonConfigLambda;
import unnamed.PairMessageCoroutine;
import unnamed.SyncClientCoroutine;
import unnamed.SyncSnapshotCoroutine;
import unnamed.SyncWebSocketListener;

public final class SyncClient {
    public final OkHttpClient httpClient;
    public final String sessionCode;
    public WebSocket webSocket;
    public final CoroutineScope scope;
    public final SyncWebSocketListener webSocketListener;
    public final MutableSharedFlow outgoing;
    public final SharedFlow outgoingFlow;
    /**
     * Estimated server clock minus local clock, in milliseconds; volatile so that readers on other
     * threads see the latest estimate.
     */
    public volatile long clockOffset;
    /**
     * Stays false until the first valid pong, whose offset is stored outright instead of being
     * blended.
     */
    public volatile boolean offsetInitialized;

    public final Json json;

    /**
     * Holds encoded messages that were sent while the socket was not CONNECTED, in the order they
     * were sent.
     */
    public final ArrayDeque<String> pendingMessages;
    public final String baseUrl;
    public final StateFlow connectionStateFlow;
    public final MutableStateFlow connectionState;
    public final String deviceId;

    public Job connectJob;
    public int reconnectAttempts;
    /**
     * When true, onSocketClosed treats the close as a normal DISCONNECTED and launches no
     * follow-up coroutine.
     */
    public boolean intentionalClose;

    /**
     * Sends a ping envelope stamped with the local send time; handleMessage reads that time back
     * from the pong's echoTimestampMs. Nothing is sent unless the state is CONNECTED and a socket
     * exists, and pings are never queued, so a skipped ping is lost.
     */
    public static final void sendPing(SyncClient syncClient) {
        WebSocket socket;
        socket = syncClient.webSocket;
        if (syncClient.connectionState.getValue() == ConnectionState.CONNECTED && socket != null) {
            Json jsonInstance = syncClient.json;
            KSerializer serializer = SyncEnvelope.Companion.serializer();
            SyncEnvelope syncEnvelope = new SyncEnvelope("ping", syncClient.deviceId, null, null, null, Long.valueOf(System.currentTimeMillis()), 3068);
            String message = jsonInstance.encodeToString(serializer, syncEnvelope);
            socket.send(message);
        }
    }

    /**
     * Returns early if a connection is live or underway, so repeated calls open only one socket.
     * The state becomes CONNECTING before newWebSocket, which returns at once; later socket events
     * arrive on webSocketListener.
     */
    public final void connect() {
        if (this.connectionState.getValue() == ConnectionState.CONNECTED || this.connectionState.getValue() == ConnectionState.CONNECTING) {
            return;
        }
        ConnectionState connectionState = ConnectionState.CONNECTING;
        this.connectionState.setValue(connectionState);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(this.baseUrl);
        Request request = requestBuilder.build();
        this.webSocket = this.httpClient.newWebSocket(request, this.webSocketListener);
    }

    /**
     * When the state was CONNECTED, launches SyncClientCoroutine with a last argument of 1. Any
     * pending connectJob is then cancelled and cleared. After that, intentionalClose decides the
     * outcome: true ends in DISCONNECTED, false sets ERROR and launches SyncClientCoroutine with a
     * last argument of 3.
     */
    public static final void onSocketClosed(SyncClient syncClient) {
        if (syncClient.connectionState.getValue() == ConnectionState.CONNECTED) {
            BuildersKt.launch(syncClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncClientCoroutine(syncClient, null, 1));
        }
        Job job = syncClient.connectJob;
        if (job != null) {
            job.cancel(null);
        }
        syncClient.connectJob = null;
        if (syncClient.intentionalClose) {
            syncClient.connectionState.setValue(ConnectionState.DISCONNECTED);
            return;
        }
        syncClient.connectionState.setValue(ConnectionState.ERROR);
        BuildersKt.launch(syncClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncClientCoroutine(syncClient, null, 3));
    }

    public static final void handleMessage(SyncClient syncClient, String str) {
        SyncEnvelope envelope;
        try {
            // Text that cannot be decoded is dropped silently, and types not listed below fall
            // through to default and are ignored.
            envelope = (SyncEnvelope) syncClient.json.decodeFromString(SyncEnvelope.Companion.serializer(), str);
        } catch (Exception e) {
            return;
        }
        String type = envelope.type;
        switch (type) {
            case "pair_code":
                String code = envelope.code;
                // pair_code and pair_error are acted on only when they carry their payload field;
                // otherwise they are ignored.
                if (code != null) {
                    BuildersKt.launch(syncClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PairMessageCoroutine(syncClient, code, null, 0));
                    return;
                }
                return;
            case "pair_error":
                String message = envelope.message;
                if (message != null) {
                    BuildersKt.launch(syncClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PairMessageCoroutine(syncClient, message, null, 1));
                    return;
                }
                return;
            case "no_snapshot":
                BuildersKt.launch(syncClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncClientCoroutine(syncClient, null, 0));
                return;
            case "pong":
                Long echoedClientMs = envelope.echoTimestampMs;
                Long serverMs = envelope.timestampMs;
                if (echoedClientMs == null || serverMs == null) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                long rtt = currentTimeMillis - echoedClientMs;
                // A negative round trip means the local clock moved backwards since the ping, so
                // the sample is discarded.
                if (rtt < 0) {
                    return;
                }
                // Offset of the server clock against the round trip's midpoint, blended 3:1 with the previous estimate
                long newOffset = serverMs - (echoedClientMs + (rtt / 2));
                if (!syncClient.offsetInitialized) {
                    syncClient.offsetInitialized = true;
                } else {
                    newOffset = ((syncClient.clockOffset * 3) + newOffset) / 4;
                }
                syncClient.clockOffset = newOffset;
                return;
            case "sync":
                SyncSnapshot snapshot = envelope.snapshot;
                // A sync envelope without a snapshot is ignored.
                if (snapshot != null) {
                    BuildersKt.launch(syncClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncSnapshotCoroutine(syncClient, envelope, snapshot, null, 15));
                    return;
                }
                return;
            case "pair_joined":
                BuildersKt.launch(syncClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionCoroutine(syncClient, envelope, null, 14));
                return;
            default:
        }
    }

    /**
     * Sends a pair_join envelope with this device id, the session code and the entered code with
     * surrounding whitespace trimmed, so " AB12 " becomes "AB12". It goes through send, so it
     * queues and connects when not connected.
     */
    public final void joinPair(String str) {
        String deviceId = this.deviceId;
        String sessionCode = this.sessionCode;
        send(new SyncEnvelope("pair_join", deviceId, sessionCode, StringsKt.trim((CharSequence) str).toString(), null, null, 4080));
    }

    /**
     * Encodes before checking the state, so a serialization failure reaches the caller either way.
     * While not CONNECTED, the message is appended to pendingMessages and connect is started
     * unless a connection is already in progress.
     */
    public final void send(SyncEnvelope syncEnvelope) {
        Json jsonInstance = this.json;
        KSerializer serializer = SyncEnvelope.Companion.serializer();
        String message = jsonInstance.encodeToString(serializer, syncEnvelope);
        WebSocket socket = this.webSocket;
        if (this.connectionState.getValue() == ConnectionState.CONNECTED && socket != null) {
            socket.send(message);
            return;
        }
        this.pendingMessages.addLast(message);
        if (this.connectionState.getValue() != ConnectionState.CONNECTING) {
            connect();
        }
    }

    public SyncClient(String baseUrl, String deviceId, String sessionCode) {
        this.baseUrl = baseUrl;
        this.deviceId = deviceId;
        this.sessionCode = sessionCode;
        this.json = JsonKt.Json(Json.Default, new JsonConfigLambda(20));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Uses 30 s connect and write timeouts and a 60 s read timeout. The 30 s pingInterval is
        // OkHttp's protocol-level ping, separate from the ping envelopes sent by sendPing.
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.pingInterval(30L, TimeUnit.SECONDS);
        this.httpClient = new OkHttpClient(builder);
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob((Job) null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // SupervisorJob keeps one failing coroutine from cancelling the others in scope; the work
        // runs on the IO dispatcher.
        this.scope = CoroutineScopeKt.CoroutineScope(supervisorJob.plus(Dispatchers.getIO()));
        // No replay and a 64-slot buffer: once 64 values are waiting on a slow subscriber, emit
        // suspends instead of dropping any.
        this.outgoing = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        this.outgoingFlow = FlowKt.asSharedFlow(this.outgoing);
        // Starts as DISCONNECTED, so the first connect or send opens a socket.
        this.connectionState = StateFlowKt.MutableStateFlow(ConnectionState.DISCONNECTED);
        this.connectionStateFlow = FlowKt.asStateFlow(this.connectionState);
        this.pendingMessages = new ArrayDeque<>();
        this.webSocketListener = new SyncWebSocketListener(this);
    }
}
