// The view that content committed by the keyboard is handed to.
package unnamed;

import android.view.View;

public final class ContentListener {
    public final View view;

    public ContentListener(View view) {
        this.view = view;
    }
}
