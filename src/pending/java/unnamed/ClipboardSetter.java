package unnamed;

import android.content.ClipData;
import android.os.Build;

public final class ClipboardSetter implements o51 {
    public final tw3 clipboard;

    public ClipboardSetter(tw3 clipboard) {
        this.clipboard = clipboard;
    }

    public final void setClip(n51 clip) {
        tw3 clipboard = this.clipboard;
        // A null clip clears the clipboard.
        if (clip == null) {
            // ClipboardManager.clearPrimaryClip exists only from API 28. Older versions get an
            // empty plain-text clip.
            if (Build.VERSION.SDK_INT >= 28) {
                d80.c(clipboard.u());
            } else {
                ClipData newPlainText = ClipData.newPlainText("", "");

                clipboard.u().setPrimaryClip(newPlainText);
            }
        } else {
            clipboard.u().setPrimaryClip(clip.a);
        }
    }
}
