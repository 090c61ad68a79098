// The item animator that ItemAnimationHelper drives: ListItemAnimator under the library's name.
package unnamed;

public class DefaultItemAnimator extends ListItemAnimator {
}
