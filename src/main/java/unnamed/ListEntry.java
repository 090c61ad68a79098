// A row of a list of remote items (a song of a section, ...).
package unnamed;

public abstract class ListEntry {
}
