/*
 * Modifier node that sets a PointerIcon in response to pointer events whose type matchesKey
 * accepts; subclasses decide in applyFocus how the icon is applied. On the Main pass, an event of
 * type 4 sets focusRequested and calls requestFocus, where a walk over descendants can stop the
 * change before moveFocusToParent applies an icon taken from an ancestor or from this node. An
 * event of type 5, detach or reset calls releaseFocus, which hands the icon to an ancestor or
 * clears it. getSize reports packed bounds only when bounds is set.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.node.DpTouchBoundsExpansion;
import androidx.compose.ui.node.TraversableNodeKt;

import java.util.List;

public abstract class PointerFocusNode extends ModifierBase implements FocusLifecycle, PointerInputModifier, SizeProvider {
   /**
    * Set by a type-4 event and cleared by releaseFocus. Because releaseFocus checks it, only a
    * node that asked for the icon hands it back.
    */
   public boolean focusRequested;
   public DpTouchBoundsExpansion bounds;
   public PointerIcon fallbackFocus;

   public PointerFocusNode(PointerIcon fallbackFocus, DpTouchBoundsExpansion bounds) {
      this.bounds = bounds;
      this.fallbackFocus = fallbackFocus;
   }

   /**
    * Applies the overriding ancestor's fallbackFocus as found by ParentFinder. If there is no such
    * ancestor, or its fallbackFocus is null, this node's own is used.
    */
   public final void moveFocusToParent() {
      // One-slot holder through which the ancestor callback reports the node it picks back to this
      // method.
      ObjectSlot found = new ObjectSlot(0);
      TraversableNodeKt.traverseAncestors(this, new ParentFinder(found));
      PointerFocusNode node = (PointerFocusNode)found.value;
      PointerIcon focus;
      if (node != null) {
         focus = node.fallbackFocus;
      } else {
         focus = null;
      }

      if (focus == null) {
         focus = this.fallbackFocus;
      }

      this.applyFocus(focus);
   }

   /**
    * Called with the chosen icon, or with null when releaseFocus finds no hovered ancestor to hand
    * over to.
    */
   public abstract void applyFocus(PointerIcon focusNode);

   public abstract boolean matchesKey(int pointerType);

   @Override
   public final void onDetach() {
      // Detach and reset both go through releaseFocus, so an icon requested by this node is handed
      // back before the node leaves the tree.
      this.releaseFocus();
   }

   @Override
   public final void onReset() {
      this.releaseFocus();
   }

   /**
    * Acts only after a request. The flag is cleared first, so a second call does nothing. When
    * attached, focus passes to the ancestor found by HoveredAncestorFinder; otherwise it is cleared with
    * null.
    */
   public final void releaseFocus() {
      if (this.focusRequested) {
         this.focusRequested = false;
         if (this.isAttached()) {
            ObjectSlot found = new ObjectSlot(0);
            TraversableNodeKt.traverseAncestors(this, new HoveredAncestorFinder(found));
            PointerFocusNode node = (PointerFocusNode)found.value;
            if (node != null) {
               node.moveFocusToParent();
               return;
            }

            this.applyFocus(null);
         }
      }
   }

   public final void requestFocus() {
      // Starts as true; ChildWalker may set it to false while visiting descendants, and in that
      // case this node applies nothing.
      BooleanSlot shouldMove = new BooleanSlot(0);
      shouldMove.value = true;
      TraversableNodeKt.traverseDescendants(this, new ChildWalker(shouldMove));
      if (shouldMove.value) {
         this.moveFocusToParent();
      }
   }

   @Override
   public final long getSize() {
      // With bounds set, packs four pixel sizes rounded from 10, 40, 10 and 40 at the node's
      // density; with no bounds, it returns TouchBounds.NONE.
      if (this.bounds != null) {
         NodeDensity density = NodeDensity.of(this);
         return BoundsPacking.pack(density.roundToPixels(10.0F), density.roundToPixels(40.0F), density.roundToPixels(10.0F), density.roundToPixels(40.0F));
      }

      return TouchBounds.NONE;
   }

   @Override
   public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds) {
      // Only the Main pass is handled; events on every other pass are ignored.
      if (pass == PointerEventPass.Main) {
         List changes = pointerEvent.getChanges();
         int size = changes.size();

         // The first change whose pointer type matchesKey accepts settles the matter. The method
         // then returns whatever the event type is, so later changes are never looked at.
         for(int i = 0; i < size; ++i) {
            if (this.matchesKey(PointerTypes.typeOf((androidx.compose.ui.input.pointer.PointerInputChange)changes.get(i)))) {
               // The action is chosen by the type of the whole event, not by the type of the
               // matching change; types other than 4 and 5 do nothing.
               int type = PointerTypes.typeOf(pointerEvent);
               if (type == 4) {
                  this.focusRequested = true;
                  this.requestFocus();
                  return;
               }

               if (type == 5) {
                  this.releaseFocus();
                  return;
               }

               return;
            }
         }
      }
   }
}
