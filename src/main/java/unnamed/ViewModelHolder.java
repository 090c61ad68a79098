/*
 * Per-account holder built from a context, an account name and sync settings. It keeps the
 * application context, the coroutine scope of the settings source, an active flag that starts
 * true, an event flow, and a change listener, a remote callback and a connection handler, each
 * built with this holder; the listener also gets the settings' keys.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ViewModelHolder {
   public int retryCount;
   public Session session;
   public final String accountName;
   public final SyncSettings settings;
   public final Context appContext;
   public final CoroutineScope scope;
   public final AtomicBoolean active;
   public final MutableSharedFlow events;
   public final ChangeListener listener;
   public final RemoteCallback callback;
   public final ConnectionHandler observer;

   public ViewModelHolder(Context appContext, String accountName, SyncSettings settings) {
      this.accountName = accountName;
      this.settings = settings;
      // Keeps the application context instead of the one passed in, so a shorter-lived context
      // given by the caller is not retained.
      this.appContext = appContext.getApplicationContext();
      this.scope = settings.source.getCoroutineScope();
      this.active = new AtomicBoolean(true);
      // No replay and no extra buffer, with SUSPEND on overflow. With no subscribers an emitted
      // event is dropped; otherwise emit suspends until every subscriber has taken it.
      this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
      String[] keys = settings.keys;
      this.listener = new ChangeListener(this, keys);
      this.callback = new RemoteCallback(this);
      this.observer = new ConnectionHandler(1, this);
   }
}
