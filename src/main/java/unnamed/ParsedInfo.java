// Information the extractor parsed from a page.
package unnamed;

public class ParsedInfo {
}
