// ViewModelHolder's connection to the invalidation service (kind 1): on connect it keeps the service and
// registers the holder's callback under its name, keeping the client id; on disconnect it drops the service.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import androidx.room.IMultiInstanceInvalidationService;

public final class ConnectionHandler implements ServiceConnection {
    private final int kind;
    private final ViewModelHolder holder;

    public ConnectionHandler(int kind, ViewModelHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        Session session = new Session(IMultiInstanceInvalidationService.Stub.asInterface(binder));
        holder.session = session;
        try {
            holder.retryCount = session.service.registerCallback(holder.callback, holder.accountName);
        } catch (RemoteException e) {
            Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        holder.session = null;
    }
}
