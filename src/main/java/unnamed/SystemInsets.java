// The window's system bar insets (WindowInsets.systemBars), as ConstantKeys.windowInsetsKey gives them.
package unnamed;

public final class SystemInsets {
}
