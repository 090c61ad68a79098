/** Predicate of an immutable list's filtered copy: true keeps the element. */
package unnamed;

public interface ElementFilter {
    boolean test(Object element);
}
