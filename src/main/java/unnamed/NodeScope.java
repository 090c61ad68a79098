// A parse-tree Node that opens a scope, with the variables declared in it.
package unnamed;

import java.util.LinkedHashMap;

public class NodeScope extends Node {
    public LinkedHashMap<String, Object> scopeVars;

    public NodeScope(int type) {
        super(type);
    }
}
