/*
 * jsoup evaluator that matches elements by their index among element siblings. Type 0 tests for
 * equality, type 1 for greater than, and any other type for less than.
 */
package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public final class IndexSelector extends Evaluator {
    public final int type;
    public final int index;

    /**
     * The index comes first and the type second, the reverse of the field order.
     */
    public IndexSelector(int index, int type) {
        super();
        this.type = type;
        this.index = index;
    }

    @Override
    public final boolean matches(Element root, Element element) {
        switch (this.type) {
            case 0:
                return element.elementSiblingIndex() == this.index;
            case 1:
                return element.elementSiblingIndex() > this.index;
            default:
                // The less-than case never matches the root. For example, :lt(2) matches sibling
                // indexes 0 and 1, but not the root element itself.
                return root != element && element.elementSiblingIndex() < this.index;
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                return String.format(":eq(%d)", this.index);
            case 1:
                return String.format(":gt(%d)", this.index);
            default:
                return String.format(":lt(%d)", this.index);
        }
    }
}
