// A node with a key and a parent node; ItemGroup is one.
package unnamed;

public class KeyedNode {
    public final String key;
    public final KeyedNode parent;

    public KeyedNode(String key, KeyedNode parent) {
        this.key = key;
        this.parent = parent;
    }
}
