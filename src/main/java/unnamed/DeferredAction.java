/*
 * Runs a deferred action whose effect depends on which constructor built it. Kind 0 shares text
 * through the system chooser and then calls onDone. Kind 1 calls nothing and returns a new
 * PanelState built from the selection, its three callbacks and the flag, starting Hidden. The
 * three argument fields hold different types per kind, and invoke casts them to match.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object firstArg;
    public final Function0 onDone;
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean flag;

    public DeferredAction(boolean flag, FileHolder holder, List lines, Context context, Function0 onDone) {
        super();
        this.kind = 0;
        this.flag = flag;
        this.firstArg = holder;
        this.secondArg = lines;
        this.thirdArg = context;
        this.onDone = onDone;
    }

    public DeferredAction(Set selection, Function0 onDone, Function0 onDismiss, Function1 onChange, boolean flag) {
        super();
        this.kind = 1;
        this.firstArg = selection;
        this.onDone = onDone;
        this.secondArg = onDismiss;
        this.thirdArg = onChange;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        int kind = this.kind;
        if(kind != 0) {
            return new PanelState(((Set)first), this.onDone, ((Function0)second), PanelVisibility.Hidden, ((Function1)third), this.flag);
        }

        // either a playlist link or the given lines, one per row
        String text = this.flag ? "https://music.youtube.com/playlist?list=" + ((FileHolder)first).getPlaylist().getBrowseId() : CollectionsKt.joinToString(((List)second), "\n", "", "", -1, "...", new ItemTextMapper(4));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setType("text/plain");
        ((Context)third).startActivity(Intent.createChooser(intent, null));
        // startActivity only launches the chooser, so onDone runs straight away, whether or not a
        // target is picked.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
