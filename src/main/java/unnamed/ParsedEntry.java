// An entry the extractor parsed, with its type (0 for a stream).
package unnamed;

public class ParsedEntry {
    public final int type;

    public ParsedEntry(int type) {
        this.type = type;
    }
}
