/*
 * Holds a mutable name string paired with a float weight, both public.
 */
package unnamed;

public final class NamedWeight {
    public String name;
    public float weight;
}
