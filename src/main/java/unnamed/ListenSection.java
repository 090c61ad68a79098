// Listen Together items on the manager and one state: the connection (kind 0), join requests (1), invitations (2).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import com.music.vivi.listentogether.ConnectionState;
import com.music.vivi.listentogether.ListenTogetherManager;
import com.music.vivi.ui.screens.ListenTogetherScreenKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ListenSection implements Function3<Object, Composer, Integer, Unit> {
    public final ListenTogetherManager manager;
    public final State state;
    public final int kind;

    public ListenSection(ListenTogetherManager manager, State state, int kind) {
        this.manager = manager;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object itemScope, Composer composer, Integer changed) {
        if (kind == 0) ListenTogetherScreenKt.ListenTogetherConnection((ConnectionState) state.getValue(), composer, 0);
        else ListenTogetherScreenKt.ListenTogetherPending(manager, (List) state.getValue(), kind, composer, 0);
        return Unit.INSTANCE;
    }
}
