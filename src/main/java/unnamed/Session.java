// The connected multi-instance invalidation service of ViewModelHolder.
package unnamed;

import androidx.room.IMultiInstanceInvalidationService;

public final class Session {
    public final IMultiInstanceInvalidationService service;

    public Session(IMultiInstanceInvalidationService service) {
        this.service = service;
    }
}
