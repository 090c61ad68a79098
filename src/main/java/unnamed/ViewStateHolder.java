/*
 * Pairs a replaceable layout state with its owning node and a scope holder; it counts as active
 * exactly while the owner's node is attached.
 */
package unnamed;

import androidx.compose.ui.node.DelegatableNode;

public final class ViewStateHolder implements ActiveCheck {
   public LayoutState state;
   public final DelegatableNode owner;
   public final ScopeHolder scope;

   public ViewStateHolder(LayoutState state, DelegatableNode owner, ScopeHolder scope) {
      this.state = state;
      this.owner = owner;
      this.scope = scope;
   }

   @Override
   public final boolean isActive() {
      return this.owner.getNode().isAttached();
   }
}
