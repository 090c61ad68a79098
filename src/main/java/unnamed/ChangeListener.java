// ViewModelHolder's remote observer: tables invalidated in this process are broadcast to the other instances
// through the service, under the holder's client id, unless the holder is stopped (its "active" flag set).
package unnamed;

import android.os.RemoteException;
import android.util.Log;
import androidx.room.InvalidationTracker;
import java.util.Set;

public final class ChangeListener extends InvalidationTracker.Observer {
    private final ViewModelHolder holder;

    public ChangeListener(ViewModelHolder holder, String[] tables) {
        super(tables);
        this.holder = holder;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        if (holder.active.get()) return;
        Session session = holder.session;
        if (session == null) return;
        try {
            session.service.broadcastInvalidation(holder.retryCount, tables.toArray(new String[0]));
        } catch (RemoteException e) {
            Log.w("ROOM", "Cannot broadcast invalidation", e);
        }
    }

    @Override
    public boolean isRemote$room_runtime() {
        return true;
    }
}
