/*
 * Keeps each SourceEntry stored in observers registered on its own target LiveData only while this
 * LiveData is active. onActive subscribes each one with observeForever, and onInactive removes
 * each one again.
 */
package unnamed;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;
import java.util.Map;

public final class ActiveObserverSet extends MutableLiveData {
    /**
     * The values must be SourceEntry objects, or the casts below fail. SafeIterableMap allows the
     * map to change while it is being iterated.
     */
    public SafeIterableMap observers = new SafeIterableMap();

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
            LiveData target = source.target;
            target.removeObserver(source);
        }
    }
}
