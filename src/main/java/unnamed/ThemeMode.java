// The app's theme: following the system, or a fixed dark variant.
package unnamed;

public enum ThemeMode {
    SYSTEM, DARK, BLACK, DYNAMIC_DARK, DYNAMIC_BLACK, HIGH_CONTRAST
}
