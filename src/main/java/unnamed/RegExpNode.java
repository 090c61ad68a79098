// A parse-tree regular expression literal.
package unnamed;

public class RegExpNode extends Node {
    public String regExp;

    public RegExpNode(int type, String regExp) {
        super(type);
        this.regExp = regExp;
    }
}
