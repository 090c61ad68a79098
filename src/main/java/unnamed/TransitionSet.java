/*
 * Transition that holds an optional prefix and an optional list of children. Visitors walk it
 * depth first: the set itself, then the prefix, then each child in list order.
 */
package unnamed;

import java.util.ArrayList;

public final class TransitionSet extends Transition {
   public Transition prefix;
   public ArrayList children;

   public TransitionSet(int kind) {
      super(kind);
   }

   @Override
   public final void accept(TransitionVisitor visitor) {
      visitor.visit(this);
      Transition prefix = this.prefix;
      if (prefix != null) {
         prefix.accept(visitor);
      }

      ArrayList children = this.children;
      // A null prefix or a null child list is skipped, so a set with neither visits only itself.
      if (children != null) {
         for (Transition child : (ArrayList<Transition>)children) {
            child.accept(visitor);
         }
      }
   }
}
