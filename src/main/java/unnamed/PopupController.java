// A list popup's parts that its touch interceptor uses: the popup window, its handler and the resize runnable.
package unnamed;

import android.os.Handler;
import android.widget.PopupWindow;

public final class PopupController {
    public final PopupWindow popupWindow;
    public final Handler handler;
    public final Runnable dismissRunnable;

    public PopupController(PopupWindow popupWindow, Handler handler, Runnable dismissRunnable) {
        this.popupWindow = popupWindow;
        this.handler = handler;
        this.dismissRunnable = dismissRunnable;
    }
}
