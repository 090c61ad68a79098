// Key tests of a clickable element: F is a press (key down) and H a click (key up) of an enter key.
package unnamed;

import android.view.KeyEvent;

public final class ar1 {
    static boolean isEnter(KeyEvent event) {
        int code = event.getKeyCode();
        return code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER
                || code == KeyEvent.KEYCODE_NUMPAD_ENTER || code == KeyEvent.KEYCODE_SPACE;
    }

    public static boolean F(KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && isEnter(event);
    }

    public static boolean H(KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_UP && isEnter(event);
    }
}
