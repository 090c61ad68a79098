// The screens' shared actions that the home content reads from its CompositionLocal (none are provided on this page).
package unnamed;

public final class ScopeActions {
}
