// The host's room details as a lazy-list item (kind 3): the room code to copy, and the last error.
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import com.music.vivi.listentogether.RoomState;
import com.music.vivi.ui.screens.ListenTogetherScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HeaderContent implements Function3<Object, Composer, Integer, Unit> {
    public final int kind;
    public final RoomState room;
    public final Context context;
    public final NavHostController navController;
    public final State errorState;
    public final boolean showDetails;

    public HeaderContent(int kind, RoomState room, Context context, NavHostController navController, State errorState, boolean showDetails) {
        this.kind = kind;
        this.room = room;
        this.context = context;
        this.navController = navController;
        this.errorState = errorState;
        this.showDetails = showDetails;
    }

    @Override
    public Unit invoke(Object itemScope, Composer composer, Integer changed) {
        ListenTogetherScreenKt.ListenTogetherRoomDetails(room, context, (String) errorState.getValue(), composer, 0);
        return Unit.INSTANCE;
    }
}
