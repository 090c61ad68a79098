package unnamed;

public final class IndexSelector extends ElementEvaluator {
    public final int type;
    public final int index;

    public IndexSelector(int index, int type) {
        super();
        this.type = type;
        this.index = index;
    }

    @Override
    public final boolean matches(DomElement root, DomElement element) {
        // Type 0 matches an equal sibling index, 1 a greater one, and any other type a smaller
        // one; the smaller case never matches the root itself.
        switch (this.type) {
            case 0:
                return element.siblingIndex() == this.index;
            case 1:
                return element.siblingIndex() > this.index;
            default:
                return root != element && element.siblingIndex() < this.index;
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                // E.g. index 2 with type 1 prints ":gt(2)".
                return String.format(":eq(%d)", this.index);
            case 1:
                return String.format(":gt(%d)", this.index);
            default:
                return String.format(":lt(%d)", this.index);
        }
    }
}
