// One property of a parse-tree Node: its type, an int and an object value; next links the node's property list.
package unnamed;

public class PropNode extends Node {
    public int propType;
    public int intValue;
    public Object objValue;

    public PropNode(int type, byte unused) {
        super(type);
    }
}
