/*
 * Touch listener for a popup controller. A press that lands inside a showing popup window
 * schedules the controller's dismiss runnable 250 ms later, and a release cancels it, so the
 * runnable only runs if the press lasts that long. It always returns false, leaving the event to
 * other handlers.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissTouchListener implements View.OnTouchListener {
   public final PopupController popup;

   public PopupDismissTouchListener(PopupController popup) {
      this.popup = popup;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      PopupController popup = this.popup;
      Runnable dismissRunnable = popup.dismissRunnable;
      Handler handler = popup.handler;
      PopupWindow popupWindow = popup.popupWindow;
      int action = event.getAction();
      int x = (int)event.getX();
      int y = (int)event.getY();
      // Action 0 is ACTION_DOWN and 1 is ACTION_UP. The truncated coordinates must lie within 0 to
      // width-1 and 0 to height-1 of the popup window.
      if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
         handler.postDelayed(dismissRunnable, 250L);
      } else if (action == 1) {
         handler.removeCallbacks(dismissRunnable);
      }

      return false;
   }
}
