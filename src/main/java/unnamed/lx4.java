// The value a pick selects, as ActionTask's kind 7 casts it before storing it in its state; no line calls a member of it.
package unnamed;

public interface lx4 {
}
