// What the home page hands its content: the page's snackbar host, where the "found in settings" note shows.
package unnamed;

import androidx.compose.material3.SnackbarHostState;

public final class Callbacks {
    public final SnackbarHostState snackbar;

    public Callbacks(SnackbarHostState snackbar) {
        this.snackbar = snackbar;
    }
}
