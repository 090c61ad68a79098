package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ActiveObserverSet extends MutableObservable {
    public ObserverMap observers;

    /**
     * On becoming active, each source entry subscribes itself to its target.
     */
    @Override
    public final void onActive() {
        Iterator iterator = this.observers.iterator();
        while (iterator.hasNext()) {
            SourceEntry source = (SourceEntry) ((Map.Entry) iterator.next()).getValue();
            source.target.observeForever(source);
        }
    }

    @Override
    public final void onInactive() {
        Iterator iterator = this.observers.iterator();
        while (iterator.hasNext()) {
            SourceEntry source = (SourceEntry) ((Map.Entry) iterator.next()).getValue();
            ObservableData target = source.target;
            // Removal is asserted to run on the main thread.
            ObservableData.assertMainThread("removeObserver");
            ObserverBinding binding = (ObserverBinding) target.observers.remove(source);
            // Sources not registered with their target are skipped; the others are marked
            // inactive.
            if (binding == null) {
                continue;
            }
            binding.activeStateChanged(false);
        }
    }
}
