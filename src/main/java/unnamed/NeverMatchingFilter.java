/*
 * Filter that rejects every element: the shared instance matches nothing, and evaluate throws
 * IllegalStateException whenever it is called.
 */
package unnamed;

public final class NeverMatchingFilter extends Filter {
   public static final NeverMatchingFilter instance = new NeverMatchingFilter();

   @Override
   public final boolean matches(Element element) {
      return false;
   }

   @Override
   public final Object evaluate(Element element) {
      throw new IllegalStateException("");
   }
}
