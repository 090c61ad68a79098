/*
 * Immutable pair of indents in packed text units, one for the first line and one for the remaining
 * lines. None uses 0 sp for both. equals compares each half with textUnitEquals, and toString
 * prints both through textUnitToString.
 */
package unnamed;

public final class TextIndent {
    public static final TextIndent None;
    public final long firstLine;
    public final long restLine;

    static {
        None = new TextIndent(ComposeValues.sp(0), ComposeValues.sp(0));
    }

    public TextIndent(long firstLine, long restLine) {
        super();
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof TextIndent)) {
            return false;
        }

        TextIndent indent = (TextIndent)other;
        if(!ComposeValues.textUnitEquals(this.firstLine, indent.firstLine)) {
            return false;
        }

        if(!ComposeValues.textUnitEquals(this.restLine, indent.restLine)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The first-line hash times 31, plus the rest-line hash, so the two positions weigh
        // differently.
        return Long.hashCode(this.restLine) + Long.hashCode(this.firstLine) * 0x1F;
    }

    @Override
    public final String toString() {
        return "TextIndent(firstLine=" + ComposeValues.textUnitToString(this.firstLine) + ", restLine=" + ComposeValues.textUnitToString(this.restLine) + ")";
    }
}
