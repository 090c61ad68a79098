package unnamed;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;

import kotlin.coroutines.Continuation;

// SnackbarHostState.showSnackbar with its defaults, as a suspend block's step calls it with its own continuation (bit 4: no dismiss action).
public final class SnackbarCalls {
    public static Object showSnackbarDefault(SnackbarHostState state, String message, String actionLabel, SnackbarDuration duration, Continuation continuation, int defaults) {
        return state.showSnackbar(message, actionLabel, false, duration, continuation);
    }
}
