// The player page's shape argument: no file shows a member of it, and the route passes none.
package unnamed;

public final class u05 {
}
