// An item the extractor parsed from a list renderer.
package unnamed;

public class ParsedItem {
}
