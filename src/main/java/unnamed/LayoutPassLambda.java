/*
 * Runs one of three lookahead layout steps on a LookaheadPassDelegate, chosen by caseIndex. Case 0
 * places the node's children. It first clears each child's place order and alignment-line usage,
 * then copies the node's placing-for-alignment flag onto the children while placeChildren runs.
 * Afterwards it restores their own flags, marks children that were left unplaced, and saves
 * alignment-line usage as the previous value. Case 1 hands the outer coordinator's lookahead
 * delegate to LookaheadPassAccess.measure. Any other value places that delegate using a placement
 * scope taken from the wrapping coordinator or from the owner.
 */
package unnamed;

import androidx.collection.MutableObjectList;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.AlignmentLines;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNodeKt;
import androidx.compose.ui.node.LayoutNodeLayoutDelegate;
import androidx.compose.ui.node.LayoutNodeLayoutDelegateKt;
import androidx.compose.ui.node.LookaheadDelegate;
import androidx.compose.ui.node.LookaheadPassDelegate;
import androidx.compose.ui.node.NodeCoordinator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class LayoutPassLambda implements Function0 {
    public final int caseIndex;
    public final LookaheadPassDelegate layoutNode;

    public LayoutPassLambda(LookaheadPassDelegate layoutNode, int caseIndex) {
        this.caseIndex = caseIndex;
        this.layoutNode = layoutNode;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableObjectList<LayoutNode> objectPool = null;
        Placeable.PlacementScope drawContext = null;
        LookaheadPassDelegate node = this.layoutNode;
        switch (i) {
            case 0: {
                LayoutNodeLayoutDelegate layoutDelegate = LookaheadPassAccess.layoutDelegate(node);
                layoutDelegate.setNextChildLookaheadPlaceOrder$ui_release(0);
                LayoutNode layoutRoot = layoutDelegate.getLayoutNode$ui_release();
                MutableVector<LayoutNode> children = layoutRoot.get_children$ui_release();
                Object[] items = children.getContent();
                int size = children.getSize();
                // Saves each child's current place order, then sets it to Integer.MAX_VALUE. A
                // child still holding MAX_VALUE after placeChildren got no new order in this pass,
                // and the later marking loop relies on that.
                for (int index = 0; index < size; index++) {
                    LookaheadPassDelegate child = ((LayoutNode) items[index]).getLayoutDelegate$ui_release().getLookaheadPassDelegate$ui_release();
                    LookaheadPassAccess.setPreviousPlaceOrder(child, child.getPlaceOrder$ui_release());
                    child.setPlaceOrder$ui_release(Integer.MAX_VALUE);
                    // Only the InLayoutBlock usage is reset to NotUsed; a child measured in any
                    // other way keeps its usage.
                    if (child.getMeasuredByParent$ui_release() == LayoutNode.UsageByParent.InLayoutBlock) {
                        child.setMeasuredByParent$ui_release(LayoutNode.UsageByParent.NotUsed);
                    }
                }
                MutableVector<LayoutNode> children2 = layoutRoot.get_children$ui_release();
                Object[] items2 = children2.getContent();
                int size2 = children2.getSize();
                // Clears usedDuringParentLayout on every child before placement, so any true value
                // seen after placeChildren was set during this pass.
                for (int index = 0; index < size2; index++) {
                    LookaheadPassDelegate child = ((LayoutNode) items2[index]).getLayoutDelegate$ui_release().getLookaheadPassDelegate$ui_release();
                    child.getAlignmentLines().setUsedDuringParentLayout$ui_release(false);
                }
                // This case needs the lookahead delegate. Without it, an IllegalStateException is
                // thrown.
                LookaheadDelegate lookaheadDelegate = node.getInnerCoordinator().getLookaheadDelegate();
                if (lookaheadDelegate != null) {
                    List<LayoutNode> nodes = layoutRoot.getChildren$ui_release();
                    int nodeCount = nodes.size();
                    for (int index = 0; index < nodeCount; index++) {
                        LayoutNode childNode = nodes.get(index);
                        LookaheadDelegate childLookahead = childNode.getOuterCoordinator$ui_release().getLookaheadDelegate();
                        if (childLookahead != null) {
                            // remember the children that were flagged before the parent's flag is copied over
                            if (childLookahead.isPlacingForAlignment$ui_release()) {
                                // The list is created lazily, so nothing is allocated and
                                // objectPool stays null when no child is flagged.
                                if (objectPool == null) {
                                    objectPool = new MutableObjectList<>();
                                }
                                objectPool.add(childNode);
                            }
                            // Every child that has a lookahead delegate takes the parent's flag
                            // while placeChildren runs, whatever its own flag was.
                            childLookahead.setPlacingForAlignment$ui_release(lookaheadDelegate.isPlacingForAlignment$ui_release());
                        }
                    }
                    lookaheadDelegate.getMeasureResult$ui_release().placeChildren();
                    List<LayoutNode> nodes2 = layoutRoot.getChildren$ui_release();
                    int nodeCount2 = nodes2.size();
                    for (int index = 0; index < nodeCount2; index++) {
                        LayoutNode childNode = nodes2.get(index);
                        // Restores each child's own flag: true only if it was in the remembered
                        // list, false for all others, including children whose flag came only from
                        // the copy. For example, with the parent flagged, children A (flagged) and
                        // B (not flagged) are both true during placement, then A goes back to true
                        // and B to false.
                        boolean flagged = (objectPool == null || objectPool.indexOf(childNode) < 0) ? false : true;
                        LookaheadDelegate childLookahead = childNode.getOuterCoordinator$ui_release().getLookaheadDelegate();
                        if (childLookahead != null) {
                            childLookahead.setPlacingForAlignment$ui_release(flagged);
                        }
                    }
                    MutableVector<LayoutNode> children3 = layoutRoot.get_children$ui_release();
                    Object[] items3 = children3.getContent();
                    int size3 = children3.getSize();
                    for (int index = 0; index < size3; index++) {
                        LookaheadPassDelegate child = ((LayoutNode) items3[index]).getLayoutDelegate$ui_release().getLookaheadPassDelegate$ui_release();
                        int previousOrder = LookaheadPassAccess.getPreviousPlaceOrder(child);
                        int currentOrder = child.getPlaceOrder$ui_release();
                        // Marks a child and its subtree as not placed when it held an order before
                        // this pass but got none in it. Previous 2 and current MAX_VALUE marks the
                        // child. Previous and current both MAX_VALUE skips it, and so does any
                        // child given a new order.
                        if (previousOrder != currentOrder && currentOrder == Integer.MAX_VALUE) {
                            child.markNodeAndSubtreeAsNotPlaced$ui_release(true);
                        }
                    }
                    MutableVector<LayoutNode> children4 = layoutRoot.get_children$ui_release();
                    Object[] items4 = children4.getContent();
                    int size4 = children4.getSize();
                    for (int index = 0; index < size4; index++) {
                        LookaheadPassDelegate child = ((LayoutNode) items4[index]).getLayoutDelegate$ui_release().getLookaheadPassDelegate$ui_release();
                        AlignmentLines lines = child.getAlignmentLines();
                        // This copy must come after placeChildren; otherwise it would save the
                        // false value cleared at the start of the pass.
                        lines.setPreviousUsedDuringParentLayout$ui_release(lines.getUsedDuringParentLayout$ui_release());
                    }
                    return unit;
                }
                InlineClassHelperKt.throwIllegalStateException("Expected lookahead delegate");
                return null;
            }
            case 1: {
                // Case 1 takes the lookahead delegate from the outer coordinator, not from the
                // inner one that case 0 uses.
                LookaheadDelegate lookahead = LookaheadPassAccess.layoutDelegate(node).getOuterCoordinator().getLookaheadDelegate();
                LookaheadPassAccess.measure(lookahead, node);
                return unit;
            }
            default: {
                LayoutNodeLayoutDelegate layoutDelegate2 = LookaheadPassAccess.layoutDelegate(node);
                // A node that is not the outermost lookahead root and is still attached to its
                // parent's lookahead placement is placed through the wrapping coordinator's
                // lookahead scope. In every other case the wrapping coordinator's own scope is
                // used.
                if (!LayoutNodeLayoutDelegateKt.isOutMostLookaheadRoot(layoutDelegate2.getLayoutNode$ui_release()) && !layoutDelegate2.getDetachedFromParentLookaheadPlacement$ui_release()) {
                    NodeCoordinator wrapped = layoutDelegate2.getOuterCoordinator().getWrappedBy$ui_release();
                    if (wrapped != null) {
                        LookaheadDelegate wrappedLookahead = wrapped.getLookaheadDelegate();
                        if (wrappedLookahead != null) {
                            drawContext = wrappedLookahead.getPlacementScope();
                        }
                    }
                } else {
                    NodeCoordinator wrapped = layoutDelegate2.getOuterCoordinator().getWrappedBy$ui_release();
                    if (wrapped != null) {
                        drawContext = wrapped.getPlacementScope();
                    }
                }
                // When neither the wrapping coordinator nor its lookahead delegate gives a scope,
                // the owner's placement scope is the fallback, and only then is requireOwner
                // called.
                if (drawContext == null) {
                    drawContext = LayoutNodeKt.requireOwner(layoutDelegate2.getLayoutNode$ui_release()).getPlacementScope();
                }
                LookaheadDelegate outerLookahead = layoutDelegate2.getOuterCoordinator().getLookaheadDelegate();
                LookaheadPassAccess.place(drawContext, outerLookahead, node);
                return unit;
            }
        }
    }
}
