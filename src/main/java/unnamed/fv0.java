/*
 * Runnable that performs one deferred notification chosen by X. Kind 0 calls n with the code on
 * the hv held in a t78's Y. Kind 1 reports EmojiCompat initialization to a copied callback list.
 * Other kinds call b with the code on a qz9.
 */
package unnamed;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

import java.util.ArrayList;
import java.util.List;

public final class fv0 implements Runnable {
    public final int Y;
    public final int X;
    public final Object Z;
    private final Throwable W;

    /**
     * No throwable is kept, so W stays null for objects built here.
     */
    public fv0(Object payload, int code, int kind) {
        this.X = kind;
        this.Z = payload;
        this.Y = code;
        this.W = null;
    }

    public fv0(List list, int code, Throwable throwable) {
        this.X = 1;
        Preconditions.checkNotNull(list, "initCallbacks cannot be null");
        // Copied, so later changes to the caller's list do not change which callbacks run. The
        // throwable is kept for the failure callbacks.
        this.Z = new ArrayList(list);
        this.W = throwable;
        this.Y = code;
    }

    @Override
    public final void run() {
        switch (this.X) {
            case 0:
                hv target = (hv) ((t78) this.Z).Y;
                // A null Y makes the run a no-op.
                if (target != null) {
                    target.n(this.Y);
                    return;
                }
                return;
            case 1:
                ArrayList callbacks = (ArrayList) this.Z;
                int size = callbacks.size();
                int index = 0;
                int code = this.Y;
                // Code 1 means success for every callback. Any other code, such as 0 or 2, calls
                // onFailed with W on each callback in list order.
                if (code == 1) {
                    while (index < size) {
                        ((EmojiCompat.InitCallback) callbacks.get(index)).onInitialized();
                        index++;
                    }
                    return;
                } else {
                    while (index < size) {
                        ((EmojiCompat.InitCallback) callbacks.get(index)).onFailed(this.W);
                        index++;
                    }
                    return;
                }
            default:
                ((qz9) this.Z).b(this.Y);
                return;
        }
    }
}
