/*
 * Base class for OkHttp WebSocket listeners that makes onClosing a no-op. Subclasses must handle
 * open, text and binary messages, closed and failure events.
 */
package unnamed;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public abstract class SocketListenerAdapter extends WebSocketListener {
   /**
    * Empty by default, so the closing handshake triggers nothing in subclasses that do not
    * override it.
    */
   public void onClosing(WebSocket webSocket, int code, String reason) {
   }

   public abstract void onClosed(WebSocket webSocket, int code, String reason);

   public abstract void onFailure(WebSocket webSocket, Throwable error, Response response);

   public abstract void onMessage(WebSocket webSocket, String text);

   public abstract void onMessage(WebSocket webSocket, ByteString bytes);

   public abstract void onOpen(WebSocket webSocket, Response response);
}
