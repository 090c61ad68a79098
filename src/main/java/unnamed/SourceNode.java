// A parse-tree scope made from source text: a script or function, with where its source lies.
package unnamed;

public class SourceNode extends NodeScope {
    public String sourceName;
    public int sourceStart;
    public int sourceEnd;
    public int sourceEndLine = -1;

    public SourceNode(int type) {
        super(type);
    }
}
