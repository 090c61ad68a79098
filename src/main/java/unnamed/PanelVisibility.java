// Whether a PanelState's panel shows.
package unnamed;

public enum PanelVisibility {
    Hidden
}
