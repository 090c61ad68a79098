// A source plugged into an ActiveObserverSet: the LiveData it watches and the observer its values go to.
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class SourceEntry implements Observer {
    public final LiveData target;
    public final Observer observer;

    public SourceEntry(LiveData target, Observer observer) {
        this.target = target;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
