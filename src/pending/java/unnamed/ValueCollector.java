/*
 * A Function1 whose invoke reads or writes one shared ParserHolder element according to kind. It
 * returns a value the caller uses to steer iteration: a Boolean, a TraversalAction or Unit.
 * Several kinds keep the first match, and others overwrite or accumulate, so the holder's element
 * after a walk depends on both kind and visiting order.
 */
package unnamed;

import android.os.Bundle;

import io.ktor.websocket.BoundedChannel;

import java.util.List;

import kotlinx.serialization.json.JsonElement;

// Kind 2 is in the build's copy, src/main/java/unnamed/ValueCollector.java.
public final class ValueCollector implements Function1 {
    public final int kind;
    public final ParserHolder value;

    public ValueCollector(ParserHolder parserHolder, int i) {
        this.kind = i;
        this.value = parserHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean result = true;
        ParserHolder holder = this.value;
        switch (i) {
            case 0:
                // Overwrites on every call, so after a full pass the holder holds the last node
                // seen. Returning TRUE lets iteration go on.
                holder.element = (TrackedNode) obj;
                return Boolean.TRUE;
            case 1:
                return ((BoundedChannel.Companion) null).a(holder, obj);
            case 3:
                {
                    FocusNode focusNode = (FocusNode) obj;
                    Object current = holder.element;
                    // Keeps only the first focused node: once element is set, later nodes leave it
                    // unchanged. Iteration still continues, since TRUE is returned.
                    if (current == null && focusNode.focused) {
                        holder.element = focusNode;
                    } else if (current != null) {
                        focusNode.getClass();
                    }
                    return Boolean.TRUE;
                }
            case 4:
                {
                    String key = (String) obj;
                    key.getClass();
                    Object current = holder.element;
                    // Returns false when the holder's Bundle already contains key, and true
                    // otherwise. For example, an empty holder gives true.
                    return current != null && ((Bundle) current).containsKey(key) ? false : result;
                }
            case 5:
                {
                    TraversableNode node = (TraversableNode) obj;
                    // The first attached node is stored, and false is returned to stop the walk.
                    // Nodes that are not attached return true.
                    if (((ModifierNode) node).node.attached) {
                        holder.element = node;
                        result = false;
                    }
                    return result;
                }
            case 6:
                {
                    TraversableNode node = (TraversableNode) obj;
                    node.getClass();
                    LayoutInfo layoutInfo = ((LayoutModifierNode) node).layoutInfo;
                    List list = (List) holder.element;
                    // The first call creates the list holding one element, and later calls append
                    // to it. Each node's subtree is skipped while traversal moves on to its
                    // siblings.
                    if (list != null) {
                        list.add(layoutInfo);
                    } else {
                        list = Builders.mutableListOf(new LayoutInfo[]{layoutInfo});
                    }
                    holder.element = list;
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                }
            default:
                {
                    JsonElement jsonElement = (JsonElement) obj;
                    jsonElement.getClass();
                    // Stores the element and returns Unit. A later call replaces it.
                    holder.element = jsonElement;
                    return Unit.INSTANCE;
                }
        }
    }
}
