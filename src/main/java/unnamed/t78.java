/** Holds the hv target that fv0 kind 0 passes its code to; Y is null until a target is set. */
package unnamed;

public class t78 {
    public hv Y;
}
