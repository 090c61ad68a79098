// The beyond-bounds layout information that GatedCallback hands to its focused-bounds observer.
package unnamed;

public interface do7 {
}
