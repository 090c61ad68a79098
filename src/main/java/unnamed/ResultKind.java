/*
 * Serves as a named constant, a string joiner and a FutureCallback for custom media session
 * commands. Separator holds the constant's name, the join separator or the command name. A failed
 * command future is logged with that name, and successful results are ignored. toString returns
 * the name for kinds 0 to 2, wraps it in angle brackets for kind 7 and otherwise falls back to
 * Object.toString.
 */
package unnamed;

import android.util.Log;
import androidx.media3.session.SessionResult;
import com.google.common.util.concurrent.FutureCallback;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public final class ResultKind implements FutureCallback {
    /**
     * The six constants share kind values in pairs, 0, 1 and 2, so kind alone does not tell them
     * apart.
     */
    public static final ResultKind NONE = new ResultKind("NONE", 0);
    public static final ResultKind FULL = new ResultKind("FULL", 0);
    public static final ResultKind FLAT = new ResultKind("FLAT", 1);
    public static final ResultKind HALF_OPENED = new ResultKind("HALF_OPENED", 1);
    public static final ResultKind FOLD = new ResultKind("FOLD", 2);
    public static final ResultKind HINGE = new ResultKind("HINGE", 2);
    public final int kind;
    public final String separator;

    public ResultKind(String str) {
        // Kind 3 falls to the default branch of toString, so these instances print as
        // Object.toString.
        this.kind = 3;
        str.getClass();
        this.separator = str;
    }

    /**
     * Writes the items separated by separator, and nothing for an empty iterator; a null item
     * throws NullPointerException. For example, [a, b] with ", " gives "a, b".
     */
    public void appendJoined(StringBuilder sb, Iterator it) {
        try {
            if (it.hasNext()) {
                Object next = it.next();
                Objects.requireNonNull(next);
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) this.separator);
                    Object next2 = it.next();
                    Objects.requireNonNull(next2);
                    ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch (IOException e) {
            // Appendable declares IOException, which a StringBuilder does not throw, so it is
            // rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        Log.e("MediaNtfMng", "custom command " + this.separator + " produced an error: " + th.getMessage(), th);
    }

    @Override
    public final void onSuccess(Object obj) {
        SessionResult sessionResult = (SessionResult) obj;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return this.separator;
            case 7:
                StringBuilder sb = new StringBuilder("<");
                return sb.append(this.separator).append('>').toString();
            default:
                return super.toString();
        }
    }

    public ResultKind(String str, int i) {
        this.kind = i;
        this.separator = str;
    }
}
