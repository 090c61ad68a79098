// The sync client's socket events: open flushes the waiting messages and starts the ping loop, text goes to handleMessage, an end to onSocketClosed.
package unnamed;

import com.music.vivi.sync.SyncClient;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class SyncWebSocketListener extends WebSocketListener {
    public final SyncClient client;

    public SyncWebSocketListener(SyncClient client) {
        this.client = client;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        client.reconnectAttempts = 0;
        client.connectionState.setValue(ConnectionState.CONNECTED);
        String message;
        while ((message = client.pendingMessages.pollFirst()) != null) {
            webSocket.send(message);
        }
        client.connectJob = BuildersKt.launch(client.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncClientCoroutine(client, null, 2));
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        SyncClient.handleMessage(client, text);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        SyncClient.onSocketClosed(client);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        SyncClient.onSocketClosed(client);
    }
}
