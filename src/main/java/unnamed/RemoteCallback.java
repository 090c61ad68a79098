// ViewModelHolder's callback from the invalidation service: tables invalidated by another instance are
// emitted on the holder's events in its scope.
package unnamed;

import androidx.room.IMultiInstanceInvalidationCallback;
import java.util.Arrays;
import java.util.LinkedHashSet;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RemoteCallback extends IMultiInstanceInvalidationCallback.Stub {
    private final ViewModelHolder holder;

    public RemoteCallback(ViewModelHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onInvalidation(String[] tables) {
        LinkedHashSet set = new LinkedHashSet(Arrays.asList(tables));
        BuildersKt.launch(holder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> holder.events.emit(set, (kotlin.coroutines.Continuation) continuation));
    }
}
