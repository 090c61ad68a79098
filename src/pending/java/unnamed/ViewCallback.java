package unnamed;

import android.view.MotionEvent;

import java.util.HashMap;

/**
 * One Lambda1 with three roles chosen by kind: 0 stores the view callback, 1 detaches the view,
 * and any other kind dispatches a MotionEvent.
 */
public final class ViewCallback implements Lambda1 {
   public final int kind;
   public final AndroidViewGroup view;

   public ViewCallback(AndroidViewGroup view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final Object invoke(Object p0) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      AndroidViewGroup view = this.view;
      switch (kind) {
         case 0:
            view.callback = (Lambda1)p0;
            return unit;
         case 1:
            Parent parent = (Parent)p0;
            CompositionHost host;
            if (parent instanceof CompositionHost) {
               host = (CompositionHost)parent;
            } else {
               host = null;
            }

            // Unregistering happens only for a CompositionHost parent that has an interop
            // container. Both holder maps are cleared so neither keeps the view.
            if (host != null) {
               LayoutHolder interopContainer = host.interopContainer;
               if (interopContainer != null) {
                  interopContainer.removeViewInLayout(view);
                  HashMap<UiNode, NodeViewHolder> layoutNodeToHolder = interopContainer.getLayoutNodeToHolder();
                  Object node = interopContainer.getHolderToLayoutNode().remove(view);
                  Log2.asMutableMap(layoutNodeToHolder).remove(node);
                  // 0 resets accessibility importance to auto.
                  view.setImportantForAccessibility(0);
               }
            }

            // Children are removed in every detach case, with or without a host.
            view.removeAllViewsInLayout();
            return unit;
         default:
            MotionEvent event = (MotionEvent)p0;
            boolean dispatched;
            // Masked actions 0–6 (down, up, move, cancel, outside, pointer down, pointer up) are
            // touch events. Others, such as hover or scroll, use generic motion dispatch.
            switch(event.getActionMasked()) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
                  dispatched = view.dispatchTouchEvent(event);
                  break;
               default:
                  dispatched = view.dispatchGenericMotionEvent(event);
                  break;
            }

            return dispatched;
      }
   }
}
