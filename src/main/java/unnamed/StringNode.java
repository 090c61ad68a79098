// A parse-tree Node carrying a text (a name or string literal).
package unnamed;

public class StringNode extends Node {
    public String text;

    public StringNode() {
        super(-1);
    }

    public void setString(String text) {
        this.text = text;
    }
}
