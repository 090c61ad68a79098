package unnamed;

/**
 * Socket event callbacks. Only onClosing has an empty default; subclasses must implement the rest.
 */
public abstract class SocketListenerAdapter {
   public void onClosing(SocketConnection webSocket, int code, String reason) {
   }

   public abstract void onClosed(SocketConnection webSocket, int code, String reason);

   public abstract void onFailure(SocketConnection webSocket, Throwable error, HttpReply response);

   public abstract void onMessage(SocketConnection webSocket, String text);

   public abstract void onMessage(SocketConnection webSocket, ByteBlock bytes);

   public abstract void onOpen(SocketConnection webSocket, HttpReply response);
}
