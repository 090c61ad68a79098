/*
 * Traversal callback over ValueNode trees that copies a value between the captured node and each
 * visited node, with mode choosing the direction.
 */
package unnamed;

import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TreeNodeVisitor implements Function1 {

    public final int mode;
    public final ValueNode node;

    public TreeNodeVisitor(ValueNode node, int mode) {
        this.mode = mode;
        this.node = node;
    }

    /**
     * Mode 0 pushes node.inputValue into each visited node and refreshes it only when currentValue
     * actually differs; it then skips that node's subtree while traversal continues. Any other
     * mode pulls the visited node's inputValue into node.currentValue and returns false rather
     * than an action.
     */
    @Override
    public final Object invoke(Object p1) {
        int i = mode;
        ValueNode valueNode = node;
        TraversableNode treeNode = (TraversableNode) p1;
        switch (i) {
            case 0: {
                treeNode.getClass();
                // Every visited node must be a ValueNode, or this cast throws ClassCastException.
                ValueNode visited = (ValueNode) treeNode;
                NodeValue nodeValue = valueNode.inputValue;
                if (!Intrinsics.areEqual(visited.currentValue, nodeValue)) {
                    visited.currentValue = nodeValue;
                    visited.refresh();
                }
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
            }
            default: {
                treeNode.getClass();
                ValueNode visited = (ValueNode) treeNode;
                valueNode.currentValue = visited.inputValue;
                return Boolean.FALSE;
            }
        }
    }
}
