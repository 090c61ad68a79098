/*
 * Tree node with an integer type code, used for a script syntax tree. Children form a singly
 * linked list from firstChild through next to lastChild, and extra data lives in a separate linked
 * list of PropNode entries keyed by property type. The child methods keep lastChild at the last
 * linked sibling with that sibling's next null, so a node must not sit in two lists at once.
 * getSideEffectFlags walks children, siblings and jump targets to build a bit mask, and it writes
 * property 18 on label nodes of certain jumps, which other branches read back. toString prints a
 * debug dump when DebugFlags.enabled is set and only the type number otherwise.
 */
package unnamed;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class Node implements Iterable {
    /**
     * Shared node of type -1 with no lines or children.
     */
    public static final Node sentinel = new Node(-1);
    /**
     * Head of the property list. New entries are pushed on the front, so the dump shows the newest
     * first.
     */
    public PropNode props;
    /**
     * -1 means no line is known, and toString omits the line in that case.
     */
    public int baseLine;
    public int endLine;
    public int type;
    public Node lastChild;
    public Node firstChild;
    public Node next;

    public Node(int i) {
        this.baseLine = -1;
        this.endLine = -1;
        this.type = i;
    }

    /**
     * Sets both lines from the arguments, while the constructors without line arguments leave them
     * at -1.
     */
    public Node(int i, int i2, int i3) {
        this.type = i;
        this.baseLine = i2;
        this.endLine = i3;
    }

    /**
     * Takes node as the only child and clears its next, dropping any siblings it was linked to.
     */
    public Node(int i, Node node) {
        this.baseLine = -1;
        this.endLine = -1;
        this.type = i;
        this.firstChild = node;
        this.lastChild = node;
        node.next = null;
    }

    public Node(int i, Node node, int i2, int i3) {
        this(i, node);
        this.baseLine = i2;
        this.endLine = i3;
    }

    /**
     * Links the two given nodes as first and last child, overwriting their next pointers.
     */
    public Node(int i, Node node, Node node2) {
        this.baseLine = -1;
        this.endLine = -1;
        this.type = i;
        this.firstChild = node;
        this.lastChild = node2;
        node.next = node2;
        node2.next = null;
    }

    public Node(int i, Node node, Node node2, Node node3) {
        this.baseLine = -1;
        this.endLine = -1;
        this.type = i;
        this.firstChild = node;
        this.lastChild = node3;
        node.next = node2;
        node2.next = node3;
        node3.next = null;
    }

    /**
     * Writes '#' and the node's index plus one from hashMap, so index 0 prints "#1" and an absent
     * node prints "#<not_available>". It writes nothing when debugging is off or node is null.
     */
    public static void appendNodeRef(Node node, HashMap hashMap, StringBuilder sb) {
        if (DebugFlags.enabled && node != null) {
            Integer num = (Integer) hashMap.getOrDefault(node, -1);
            sb.append('#');
            if (num.intValue() != -1) {
                sb.append(num + 1);
            } else {
                sb.append("<not_available>");
            }
        }
    }

    public static StringNode newStringNode(int i, String str) {
        StringNode stringNode = new StringNode();
        stringNode.setString(str);
        stringNode.type = i;
        return stringNode;
    }

    public static Node emptyNode() {
        // Type 147 is the code that getSideEffectFlags resolves through the next sibling and
        // toString prints with a node reference.
        return new Node(147);
    }

    /**
     * Inserts node directly after the existing child node2; note the new child comes first in the
     * argument list. Node must have no next sibling, otherwise Preconditions.fail is called and
     * nothing is linked.
     */
    public final void addChildAfter(Node node, Node node2) {
        if (node.next == null) {
            node.next = node2.next;
            node2.next = node;
            // Moving lastChild makes later addChildToBack calls land after the new node.
            if (this.lastChild == node2) {
                this.lastChild = node;
                return;
            }
            return;
        }
        Preconditions.fail("newChild had siblings in addChildAfter");
    }

    public final void addChildToBack(Node node) {
        // Clearing next first keeps the tail's next null even if node came from another list.
        node.next = null;
        Node node2 = this.lastChild;
        if (node2 != null) {
            node2.next = node;
            this.lastChild = node;
            return;
        }
        this.lastChild = node;
        this.firstChild = node;
    }

    public final void addChildToFront(Node node) {
        // Node's old next is overwritten with the current first child, and on an empty list node
        // also becomes lastChild.
        node.next = this.firstChild;
        this.firstChild = node;
        if (this.lastChild == null) {
            this.lastChild = node;
        }
    }

    /**
     * Appends a whole sibling chain starting at node, not just one node, then walks that chain to
     * find the new lastChild, so the cost grows with the chain length.
     */
    public final void addChildrenToBack(Node node) {
        Node node2 = this.lastChild;
        if (node2 != null) {
            node2.next = node;
        }
        node.getClass();
        Node node3 = node;
        while (true) {
            Node node4 = node3.next;
            if (node4 == null) {
                break;
            } else {
                node3 = node4;
            }
        }
        this.lastChild = node3;
        // Only an empty list takes node as its first child; otherwise the link was already made
        // through the old lastChild.
        if (this.firstChild == null) {
            this.firstChild = node;
        }
    }

    /**
     * Returns a bit mask chosen by the type code: each listed code returns a fixed value or
     * combines the masks of related nodes, and unlisted codes fall through to 1. For code 4 the
     * result is 4 with children and 2 without.
     */
    public final int getSideEffectFlags() {
        int i2 = this.type;
        if (i2 != 4) {
            if (i2 != 56) {
                if (i2 != 79) {
                    if (i2 != 145 && i2 != 157) {
                        if (i2 == 181) {
                            return 8;
                        }
                        if (i2 == 135) {
                            JumpNode jumpNode = (JumpNode) this;
                            // Besides returning 0, this branch sets property 18 to 1 on the label
                            // node, so computing flags changes the tree. Any type other than 135
                            // or 136 reaches Errors.unreachable.
                            int i3 = jumpNode.type;
                            if (i3 == 135 || i3 == 136) {
                                jumpNode.labelNode.putIntProp(18, 1);
                                return 0;
                            }
                            Errors.unreachable();
                            throw null;
                        }
                        if (i2 == 136) {
                            return 0;
                        }
                        switch (i2) {
                            case 147:
                                // Forwards to the next sibling, and with no next sibling it falls
                                // through to return 1.
                                Node node = this.next;
                                if (node != null) {
                                    return node.getSideEffectFlags();
                                }
                                break;
                            case 148:
                                // Expects at least two children. The loop stops at the child just
                                // before lastChild, and only when that child has type 6 are the
                                // flags taken from the node after its jump target.
                                Node node2 = this.firstChild;
                                while (true) {
                                    Node node3 = node2.next;
                                    if (node3 == this.lastChild) {
                                        break;
                                    }
                                    node2 = node3;
                                }
                                if (node2.type == 6) {
                                    int sideEffectFlags = ((JumpNode) node2).target.next.getSideEffectFlags();
                                    // A first child of type 51 clears bit 1 from the target's mask
                                    // before this node's property 18 is added.
                                    if (node2.firstChild.type == 51) {
                                        sideEffectFlags &= -2;
                                    }
                                    return getIntProp(18) | sideEffectFlags;
                                }
                                break;
                            case 149:
                                // Uses the first child's mask, or 1 when there are no children.
                                Node node4 = this.firstChild;
                                if (node4 != null) {
                                    return node4.getSideEffectFlags();
                                }
                                break;
                        }
                    } else {
                        Node node5 = this.firstChild;
                        if (node5 != null) {
                            int i4 = node5.type;
                            // For a type 7 jump, the next sibling's mask is combined with its
                            // target's mask, or with bit 1 when the jump has no target.
                            if (i4 == 7) {
                                Node node6 = node5.next;
                                Node node7 = ((JumpNode) node5).target;
                                int sideEffectFlags2 = node6.getSideEffectFlags();
                                if (node7 != null) {
                                    return node7.getSideEffectFlags() | sideEffectFlags2;
                                }
                                return sideEffectFlags2 | 1;
                            }
                            if (i4 != 92 && i4 != 129) {
                                if (i4 != 146) {
                                    // Scans children while bit 1 is still set, each step replacing
                                    // bit 1 with the child's mask and keeping the higher bits.
                                    // Children returning 9 then 2 give 9, then (9 & -2) | 2 = 10,
                                    // and the scan stops there. If every child returns 1, the
                                    // result stays 1.
                                    int i5 = 1;
                                    while ((i5 & 1) != 0 && node5 != null) {
                                        i5 = (i5 & (-2)) | node5.getSideEffectFlags();
                                        node5 = node5.next;
                                    }
                                    return i5;
                                }
                                // Adds property 18 of the first child, the same property the 135
                                // branch writes, to the next sibling's mask.
                                int sideEffectFlags3 = node5.next.getSideEffectFlags();
                                return node5.getIntProp(18) | sideEffectFlags3;
                            }
                            return 0;
                        }
                    }
                    // Also reached by 145 and 157 nodes without children.
                    return 1;
                }
                return 8;
            }
            return 0;
        }
        if (this.firstChild != null) {
            return 4;
        }
        return 2;
    }

    public BigInteger getBigInt() {
        // Base nodes hold no big integer, so only a subclass overriding this can answer; toString
        // calls it for type 91.
        throw new UnsupportedOperationException("Can only be called when Token.BIGINT");
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new NodeIterator(this);
    }

    public final int getIntProp(int i) {
        // An absent property reads as 0, the same as a stored 0.
        PropNode lookupProp = lookupProp(i);
        if (lookupProp == null) {
            return 0;
        }
        return lookupProp.intValue;
    }

    public int getLineno() {
        return this.baseLine;
    }

    public final PropNode lookupProp(int i) {
        PropNode propNode = this.props;
        // Linear scan over the list that returns the first entry with the type, or null.
        while (propNode != null && i != propNode.propType) {
            propNode = (PropNode) propNode.next;
        }
        return propNode;
    }

    public final void putIntProp(int i, int i2) {
        PropNode lookupProp = lookupProp(i);
        // A missing entry is pushed on the front and an existing one is updated in place, so these
        // methods never add a second entry for the same type.
        if (lookupProp == null) {
            lookupProp = new PropNode(2, (byte) 0);
            lookupProp.propType = i;
            lookupProp.next = this.props;
            this.props = lookupProp;
        }
        lookupProp.intValue = i2;
    }

    public final void putProp(int i, Object obj) {
        // A null value removes the entry instead of storing null.
        if (obj == null) {
            removeProp(i);
            return;
        }
        PropNode lookupProp = lookupProp(i);
        if (lookupProp == null) {
            lookupProp = new PropNode(2, (byte) 0);
            lookupProp.propType = i;
            lookupProp.next = this.props;
            this.props = lookupProp;
        }
        lookupProp.objValue = obj;
    }

    /**
     * Unlinks node from the child list, fixing firstChild or lastChild when it sat at either end,
     * and clears its next. A node not in the list makes Preconditions.fail run and leaves the list
     * unchanged.
     */
    public final void removeChild(Node node) {
        Node node2 = this.firstChild;
        Node node3 = null;
        while (node2 != node) {
            Node node4 = node2.next;
            if (node4 == null) {
                Preconditions.fail("node is not a child");
                return;
            }
            node3 = node2;
            node2 = node4;
        }
        if (node3 != null) {
            node3.next = node.next;
        } else {
            this.firstChild = this.firstChild.next;
        }
        if (node == this.lastChild) {
            this.lastChild = node3;
        }
        node.next = null;
    }

    public final void removeProp(int i) {
        PropNode propNode = this.props;
        if (propNode != null) {
            PropNode propNode2 = null;
            while (true) {
                int i2 = propNode.propType;
                PropNode propNode3 = (PropNode) propNode.next;
                // Only the first matching entry is unlinked, which is enough because the put
                // methods keep at most one per type.
                if (i2 == i) {
                    if (propNode2 == null) {
                        this.props = propNode3;
                        return;
                    } else {
                        propNode2.next = propNode3;
                        return;
                    }
                }
                if (propNode3 == null) {
                    return;
                }
                propNode2 = propNode;
                propNode = propNode3;
            }
        }
    }

    public final void removeJsdoc() {
        // Property 24 is the one the dump labels "jsdoc".
        removeProp(24);
    }

    public void setType(int i) {
        this.type = i;
    }

    @Override
    public final String toString() {
        // Without debugging the result is just the type number, for example "147".
        if (DebugFlags.enabled) {
            StringBuilder sb = new StringBuilder();
            // The map starts empty and nothing adds to it, so every node reference in this dump
            // prints as "#<not_available>".
            HashMap hashMap = new HashMap<>();
            if (DebugFlags.enabled) {
                int i = this.type;
                // Prints the type as a name when DebugFlags.useNames is set, otherwise as its
                // number.
                sb.append(DebugFlags.useNames ? DebugFlags.typeName(i) : String.valueOf(i));
                if (this instanceof StringNode) {
                    sb.append(' ');
                    sb.append(((StringNode) this).text);
                } else if (this instanceof NodeScope) {
                    String str = "";
                    if (this instanceof SourceNode) {
                        SourceNode sourceNode = (SourceNode) this;
                        if (this instanceof NamedFunctionNode) {
                            NamedFunctionNode namedFunctionNode = (NamedFunctionNode) this;
                            sb.append(' ');
                            StringNode stringNode = namedFunctionNode.nameNode;
                            if (stringNode != null) {
                                str = stringNode.text;
                            }
                            sb.append(str);
                        }
                        sb.append(" [source name: ");
                        sb.append(sourceNode.sourceName);
                        sb.append("] [raw source length: ");
                        sb.append(sourceNode.sourceEnd - sourceNode.sourceStart);
                        sb.append("] [base line: ");
                        sb.append(sourceNode.baseLine);
                        sb.append("] [end line: ");
                        sb.append(sourceNode.sourceEndLine);
                        sb.append(']');
                    }
                    NodeScope scopeNode = (NodeScope) this;
                    if (scopeNode.scopeVars != null) {
                        sb.append(" [scope ");
                        appendNodeRef(this, hashMap, sb);
                        sb.append(": ");
                        // Lists the scope's variable names, each followed by a space, in the map's
                        // key order.
                        for (String str2 : (Set<String>) scopeNode.scopeVars.keySet()) {
                            sb.append(str2);
                            sb.append(" ");
                        }
                        sb.append("]");
                    }
                } else {
                    boolean z = this instanceof JumpNode;
                    int i2 = this.type;
                    if (z) {
                        JumpNode jumpNode = (JumpNode) this;
                        // Jump nodes print their links by type. 135 and 136 print a label; 92
                        // prints catch and finally targets. 146, 148 and 129 print a break target,
                        // and 148 also prints a continue target. Any other type prints a single
                        // target.
                        if (i2 != 135 && i2 != 136) {
                            if (i2 == 92) {
                                Node node = jumpNode.target;
                                if (jumpNode.type != 92) {
                                    Errors.unreachable();
                                    throw null;
                                }
                                Node jumpNode2 = jumpNode.secondaryTarget;
                                if (node != null) {
                                    sb.append(" [catch: ");
                                    appendNodeRef(node, hashMap, sb);
                                    sb.append(']');
                                }
                                if (jumpNode2 != null) {
                                    sb.append(" [finally: ");
                                    appendNodeRef(jumpNode2, hashMap, sb);
                                    sb.append(']');
                                }
                            } else if (i2 == 146 || i2 == 148 || i2 == 129) {
                                sb.append(" [break: ");
                                appendNodeRef(jumpNode.target, hashMap, sb);
                                sb.append(']');
                                if (this.type == 148) {
                                    sb.append(" [continue: ");
                                    if (jumpNode.type == 148) {
                                        appendNodeRef(jumpNode.secondaryTarget, hashMap, sb);
                                        sb.append(']');
                                    } else {
                                        Errors.unreachable();
                                        throw null;
                                    }
                                }
                            } else {
                                sb.append(" [target: ");
                                appendNodeRef(jumpNode.target, hashMap, sb);
                                sb.append(']');
                            }
                        } else {
                            sb.append(" [label: ");
                            int i3 = jumpNode.type;
                            if (i3 == 135 || i3 == 136) {
                                appendNodeRef(jumpNode.labelNode, hashMap, sb);
                                sb.append(']');
                            } else {
                                Errors.unreachable();
                                throw null;
                            }
                        }
                    } else if (i2 == 45) {
                        sb.append(' ');
                        sb.append(((RegExpNode) this).regExp);
                    } else if (i2 == 91) {
                        sb.append(' ');
                        sb.append(getBigInt().toString());
                    } else if (i2 == 147) {
                        sb.append(' ');
                        appendNodeRef(this, hashMap, sb);
                    }
                }
                // The line is printed only when known, that is, not -1.
                if (this.baseLine != -1) {
                    sb.append(' ');
                    sb.append(this.baseLine);
                }
                // Each property prints as " [name: value]" in list order, newest first. A type
                // outside 1 to 32 reaches Errors.unreachable.
                for (PropNode propNode = this.props; propNode != null; propNode = (PropNode) propNode.next) {
                    int i4 = propNode.propType;
                    sb.append(" [");
                    String str3 = null;
                    if (DebugFlags.enabled) {
                        switch (i4) {
                            case 1:
                                str3 = "function";
                                break;
                            case 2:
                                str3 = "local";
                                break;
                            case 3:
                                str3 = "local_block";
                                break;
                            case 4:
                                str3 = "regexp";
                                break;
                            case 5:
                                str3 = "casearray";
                                break;
                            case 6:
                                str3 = "targetblock";
                                break;
                            case 7:
                                str3 = "variable";
                                break;
                            case 8:
                                str3 = "isnumber";
                                break;
                            case 9:
                                str3 = "directcall";
                                break;
                            case 10:
                                str3 = "specialcall";
                                break;
                            case 11:
                                str3 = "skip_indexes";
                                break;
                            case 12:
                                str3 = "object_ids_prop";
                                break;
                            case 13:
                                str3 = "incrdecr_prop";
                                break;
                            case 14:
                                str3 = "catch_scope_prop";
                                break;
                            case 15:
                                str3 = "label_id_prop";
                                break;
                            case 16:
                                str3 = "member_type_prop";
                                break;
                            case 17:
                                str3 = "name_prop";
                                break;
                            case 18:
                                str3 = "control_block_prop";
                                break;
                            case 19:
                                str3 = "parenthesized_prop";
                                break;
                            case 20:
                                str3 = "generator_end";
                                break;
                            case 21:
                                str3 = "destructuring_array_length";
                                break;
                            case 22:
                                str3 = "destructuring_names";
                                break;
                            case 23:
                                str3 = "destructuring_params";
                                break;
                            case 24:
                                str3 = "jsdoc";
                                break;
                            case 25:
                                str3 = "expression_closure_prop";
                                break;
                            case 26:
                                str3 = "arrow_function";
                                break;
                            case 27:
                                str3 = "template_literal";
                                break;
                            case 28:
                                str3 = "trailing comma";
                                break;
                            case 29:
                                str3 = "object_literal_destructuring";
                                break;
                            case 30:
                                str3 = "optional_chaining";
                                break;
                            case 31:
                                str3 = "super_property_access";
                                break;
                            case 32:
                                str3 = "number_of_spread";
                                break;
                            default:
                                Errors.unreachable();
                                throw null;
                        }
                    }
                    sb.append(str3);
                    sb.append(": ");
                    // Types 3 and 6 print fixed text, 8 maps 0, 1, 2 to both, left, right, and 10
                    // maps 1 and 2 to eval and with. Other values of those two types are
                    // unreachable.
                    if (i4 != 3) {
                        if (i4 != 6) {
                            if (i4 != 8) {
                                if (i4 != 10) {
                                    Object obj = propNode.objValue;
                                    if (i4 == 12) {
                                        // Joins the array with ", ". A null element prints nothing
                                        // but keeps its separator, so [a, null, b] gives "[a, ,
                                        // b]".
                                        Object[] objArr = (Object[]) obj;
                                        sb.append("[");
                                        int i5 = 0;
                                        while (i5 < objArr.length) {
                                            Object obj2 = objArr[i5];
                                            if (obj2 != null) {
                                                sb.append(obj2.toString());
                                            }
                                            i5++;
                                            if (i5 < objArr.length) {
                                                sb.append(", ");
                                            }
                                        }
                                        sb.append("]");
                                    } else if (obj != null) {
                                        sb.append(obj.toString());
                                    } else {
                                        sb.append(String.valueOf(propNode.intValue));
                                    }
                                } else {
                                    int i6 = propNode.intValue;
                                    if (i6 == 1) {
                                        sb.append("eval");
                                    } else if (i6 == 2) {
                                        sb.append("with");
                                    } else {
                                        Errors.unreachable();
                                        throw null;
                                    }
                                }
                            } else {
                                int i7 = propNode.intValue;
                                if (i7 == 0) {
                                    sb.append("both");
                                } else if (i7 == 1) {
                                    sb.append("left");
                                } else if (i7 == 2) {
                                    sb.append("right");
                                } else {
                                    Errors.unreachable();
                                    throw null;
                                }
                            }
                        } else {
                            sb.append("target block property");
                        }
                    } else {
                        sb.append("last local block");
                    }
                    sb.append(']');
                }
            }
            return sb.toString();
        }
        return String.valueOf(this.type);
    }
}
