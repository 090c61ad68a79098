// A type that one of PlayerBase's merged bases takes or gives in an abstract member; the first commit shows no member of it.
package unnamed;

public interface d89 {
}
