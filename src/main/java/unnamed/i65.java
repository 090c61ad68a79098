// A measurable of a lazy layout item: z measures it under packed constraints.
package unnamed;

public interface i65 {
    Object z(long constraints);
}
