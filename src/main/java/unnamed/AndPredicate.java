/*
 * A predicate that is true only when every predicate in its list accepts the input. It checks them
 * in list order and stops at the first rejection. It also provides value equality, hashing and a
 * readable text form based on that list. An empty list accepts every input.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {
    public final List components;

    public AndPredicate(List components) {
        this.components = components;
    }

    @Override
    public final boolean apply(Object t) {
        // The list is indexed with each pass, so this is a plain loop over get(i); each element
        // must be a Predicate or the cast fails.
        for (int i = 0; i < this.components.size(); i++) {
            if (!((Predicate) this.components.get(i)).apply(t)) {
                return false;
            }
        }
        return true;
    }

    public final boolean equals(Object o) {
        if (o instanceof AndPredicate) {
            AndPredicate that = (AndPredicate) o;
            return this.components.equals(that.components);
        }
        return false;
    }

    public final int hashCode() {
        // Equal lists give equal hashes, which matches equals; the constant only offsets the
        // list's own hash.
        return this.components.hashCode() + 306654252;
    }

    public final String toString() {
        StringBuilder result = new StringBuilder("Predicates.and(");
        boolean first = true;
        Iterator iterator = this.components.iterator();
        // The flag puts commas only between elements, so components p and q give
        // "Predicates.and(p,q)" and an empty list gives "Predicates.and()".
        while (iterator.hasNext()) {
            Object predicate = iterator.next();
            if (!first) {
                result.append(',');
            }
            result.append(predicate);
            first = false;
        }
        return result.append(')').toString();
    }
}
