// An anchor in a group of composition source information, the target PlayerBase.findChildSource looks for.
package unnamed;

public class z93 {
}
