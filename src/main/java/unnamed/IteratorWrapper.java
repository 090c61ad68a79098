// The steps of an IteratorRecord, and whether it is done (exhausted or failed), after which it is not closed.
package unnamed;

import java.util.Iterator;

public final class IteratorWrapper {
    private final Iterator<Object> steps;
    public boolean done;

    public IteratorWrapper(IteratorRecord record) {
        this.steps = record.iterator();
    }

    public boolean hasNext() {
        boolean hasNext;
        try {
            hasNext = steps.hasNext();
        } catch (Throwable e) {
            done = true;
            throw e;
        }
        if (!hasNext) {
            done = true;
        }
        return hasNext;
    }

    public Object next() {
        try {
            return steps.next();
        } catch (Throwable e) {
            done = true;
            throw e;
        }
    }
}
