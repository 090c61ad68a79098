/*
 * Adapts an Android ClipboardManager to the Compose Clipboard interface. Reads wrap the primary
 * ClipData in a ClipEntry, writes go through setClip, and neither suspend-style method actually
 * suspends.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.Clipboard;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.os.Build;

public final class ClipboardSetter implements Clipboard {
    public final ClipboardManager clipboard;

    public ClipboardSetter(ClipboardManager clipboard) {
        this.clipboard = clipboard;
    }

    public final void setClip(ClipEntry clip) {
        ClipboardManager clipboard = this.clipboard;
        // A null entry clears the clipboard. API 28 and later use clearPrimaryClip; older releases
        // overwrite the primary clip with an empty plain-text clip instead.
        if (clip == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                clipboard.clearPrimaryClip();
            } else {
                ClipData newPlainText = ClipData.newPlainText("", "");

                clipboard.setPrimaryClip(newPlainText);
            }
        } else {
            clipboard.setPrimaryClip(clip.getClipData());
        }
    }

    @Override
    public final Object getClipEntry(Continuation<? super ClipEntry> continuation) {
        ClipData clip = clipboard.getPrimaryClip();
        // An empty clipboard gives null, not an empty entry.
        return clip != null ? new ClipEntry(clip) : null;
    }

    @Override
    public final Object setClipEntry(ClipEntry clipEntry, Continuation<? super Unit> continuation) {
        setClip(clipEntry);
        return Unit.INSTANCE;
    }

    @Override
    public final ClipboardManager getNativeClipboard() {
        return clipboard;
    }
}
