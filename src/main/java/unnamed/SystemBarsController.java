// The decor view that restoring the system bars works on.
package unnamed;

import android.view.View;

public final class SystemBarsController extends InsetsController {
    public SystemBarsController(View view) {
        super(view);
    }
}
