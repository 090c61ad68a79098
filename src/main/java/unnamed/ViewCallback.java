/*
 * Function1 that acts on one AndroidViewHolder, with its action chosen by kind. Kind 0 installs
 * the argument as the holder's handler for disallow-intercept requests. Kind 1 detaches the holder
 * from the given owner's Android views container and removes the holder's children. Any other kind
 * dispatches the argument, a MotionEvent, to the holder and returns the result.
 */
package unnamed;

import android.view.MotionEvent;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidViewsHandler;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

public final class ViewCallback implements Function1 {
   public final int kind;
   public final AndroidViewHolder view;

   public ViewCallback(AndroidViewHolder view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final Object invoke(Object p0) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      AndroidViewHolder view = this.view;
      switch (kind) {
         case 0:
            view.setOnRequestDisallowInterceptTouchEvent$ui_release((Function1)p0);
            return unit;
         case 1:
            // Only an owner that is a Compose view is used to find a container. For any other
            // owner the mappings are left alone, but the holder's children are still removed.
            Owner parent = (Owner)p0;
            Owner host;
            if (ComposeViewAccess.isComposeView(parent)) {
               host = parent;
            } else {
               host = null;
            }

            if (host != null) {
               AndroidViewsHandler interopContainer = ComposeViewAccess.androidViewsHandler(host);
               if (interopContainer != null) {
                  interopContainer.removeViewInLayout(view);
                  HashMap<LayoutNode, AndroidViewHolder> layoutNodeToHolder = interopContainer.getLayoutNodeToHolder();
                  // Clears both directions of the mapping: the holder's entry in
                  // holderToLayoutNode is removed, and the layout node it pointed to is removed
                  // from layoutNodeToHolder.
                  Object node = interopContainer.getHolderToLayoutNode().remove(view);
                  Log2.asMutableMap(layoutNodeToHolder).remove(node);
                  // 0 is IMPORTANT_FOR_ACCESSIBILITY_AUTO.
                  view.setImportantForAccessibility(0);
               }
            }

            view.removeAllViewsInLayout();
            return unit;
         default:
            MotionEvent event = (MotionEvent)p0;
            boolean dispatched;
            // Masked actions 0 to 6 (down, up, move, cancel, outside, pointer down and pointer up)
            // go through dispatchTouchEvent; all others, such as hover or scroll, go through
            // dispatchGenericMotionEvent.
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

            // Returns the boxed dispatch result, so this kind yields a Boolean while kinds 0 and 1
            // yield Unit.
            return dispatched;
      }
   }
}
