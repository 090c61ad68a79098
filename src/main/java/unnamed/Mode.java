// The two modes that ModeController switches between: DispatchingThunk 13 toggles LOCAL to REMOTE and any other to LOCAL.
package unnamed;

public enum Mode {
    LOCAL,
    REMOTE
}
