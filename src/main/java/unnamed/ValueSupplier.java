/*
 * Single-method interface for anything that hands out an Object on request, with no arguments.
 */
package unnamed;

public interface ValueSupplier {
    Object get();
}
