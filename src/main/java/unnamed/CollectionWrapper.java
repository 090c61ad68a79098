/*
 * Adapts an androidx scatter set to java.util.Collection, with kind choosing the mode. Kind 0 owns
 * a new MutableScatterSet and forwards add, remove, clear and the bulk calls to it. Kind 1 wraps a
 * given ScatterSet and throws UnsupportedOperationException on every mutating call. Reads such as
 * contains, containsAll, size and isEmpty work in both modes, and both toArray forms pass this
 * wrapper to Log2.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

public final class CollectionWrapper implements Collection, CollectionMarker {
    /**
     * Holds a MutableScatterSet when kind is 0 and the caller's ScatterSet when kind is 1; every
     * method casts it according to kind, so the two fields must stay consistent.
     */
    public final Object storage;
    /**
     * Set only by the constructors to 0 or 1; each switch handles 0 explicitly and sends anything
     * else to its read-only default branch.
     */
    public final int kind;

    // Read-only wrapper with backing storage
    public CollectionWrapper(ScatterSet backingCollection) {
        // Kind 1 routes every switch to its default branch, so reads go to the given set and
        // mutators throw.
        this.kind = 1;
        this.storage = backingCollection;
    }

    // Mutable variant with internal MutableObjectSet storage
    public CollectionWrapper() {
        this.kind = 0;
        // The shared CollectionDefaults value serves as the new set's initial capacity.
        int defaultsValue = CollectionDefaults.VALUE;
        this.storage = new MutableScatterSet(defaultsValue);
    }

    @Override
    public boolean add(Object element) {
        // Only the mutable kind accepts elements; the result is true when the element was not
        // already present.
        switch (this.kind) {
            case 0: {
                return ((MutableScatterSet) this.storage).add(element);
            }
            default: {
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            }
        }
    }

    /**
     * This adds to the backing set for kind 0 and throws for the read-only kind.
     */
    @Override
    public boolean addAll(Collection elements) {
        switch (this.kind) {
            case 0: {
                // The collection is handed over as an Iterable; the result is true if the set
                // changed.
                return ((MutableScatterSet) this.storage).addAll((Iterable) elements);
            }
            default: {
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            }
        }
    }

    @Override
    public void clear() {
        switch (this.kind) {
            case 0: {
                ((MutableScatterSet) this.storage).clear();
                break;
            }
            default: {
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            }
        }
    }

    @Override
    public boolean contains(Object element) {
        switch (this.kind) {
            case 0: {
                return ((MutableScatterSet) this.storage).contains(element);
            }
            default: {
                return ((ScatterSet) this.storage).contains(element);
            }
        }
    }

    @Override
    public boolean containsAll(Collection elements) {
        // Stays false and is returned when either loop breaks out on a missing element.
        boolean result = false;
        switch (this.kind) {
            case 0: {
                // Kind 0 checks each element in turn and returns true once the iterator runs out;
                // with storage {a, b} and input [a, c], the loop breaks at c and the method
                // returns false.
                Iterator iterator = elements.iterator();
                boolean allContained = true;

                while (true) {
                    if (!iterator.hasNext()) {
                        return allContained;
                    }

                    Object element = iterator.next();
                    if (!((MutableScatterSet) this.storage).contains(element)) {
                        break;
                    }
                }

                break;
            }
            default: {
                Iterable iterable = elements;

                // An empty input is contained by definition, so true is returned without
                // iterating.
                if (((Collection) iterable).isEmpty()) {
                    return true;
                }

                Iterator iterator = iterable.iterator();
                Object element;

                // Repeats while each element is present; the first absent one exits the loop and
                // falls through to false.
                do {
                    if (!iterator.hasNext()) {
                        return true;
                    }

                    element = iterator.next();
                } while (((ScatterSet) this.storage).contains(element));

                break;
            }
        }

        return result;
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0: {
                // Reads the set's _size field directly; zero means empty.
                return ((MutableScatterSet) this.storage)._size == 0;
            }
            default: {
                return ((ScatterSet) this.storage).isEmpty();
            }
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0: {
                MutableScatterSet set = (MutableScatterSet) this.storage;
                // Kind 0 iterates the set through an ObjectSetElements view, while kind 1 builds
                // its iterator from an IteratorBuilder over this wrapper.
                return new ObjectSetElements(set);
            }
            default: {
                return Interpolator2.collectIterator(
                        new IteratorBuilder(this, null, 3));
            }
        }
    }

    @Override
    public boolean remove(Object element) {
        switch (this.kind) {
            case 0: {
                // True only if the element was present and removed.
                return ((MutableScatterSet) this.storage).remove(element);
            }
            default: {
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            }
        }
    }

    @Override
    public boolean removeAll(Collection elements) {
        switch (this.kind) {
            case 0: {
                return ((MutableScatterSet) this.storage).removeAll((Iterable) elements);
            }
            default: {
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            }
        }
    }

    @Override
    public boolean removeIf(Predicate filter) {
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            }
        }
    }

    @Override
    public boolean retainAll(Collection elements) {
        switch (this.kind) {
            case 0: {
                // Keeps only the given elements; true if anything was removed.
                return ((MutableScatterSet) this.storage).retainAll(elements);
            }
            default: {
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            }
        }
    }

    @Override
    public int size() {
        switch (this.kind) {
            case 0: {
                // Both modes read the underlying _size field rather than calling a method.
                return ((MutableScatterSet) this.storage)._size;
            }
            default: {
                return ((ScatterSet) this.storage)._size;
            }
        }
    }

    @Override
    public Object[] toArray(Object[] array) {
        switch (this.kind) {
            case 0: {
                // Both kinds make the same call, handing this wrapper and the caller's array to
                // Log2.
                return Log2.copyToTypedArray(this, array);
            }
            default: {
                return Log2.copyToTypedArray(this, array);
            }
        }
    }

    @Override
    public Object[] toArray() {
        switch (this.kind) {
            case 0: {
                // As with the typed form, both kinds delegate to Log2 with this wrapper.
                return Log2.copyToArray(this);
            }
            default: {
                return Log2.copyToArray(this);
            }
        }
    }
}
