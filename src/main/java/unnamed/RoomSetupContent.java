// The Listen Together item for hosting or joining a room, or, in one, its code, what plays and leaving.
package unnamed;

import android.content.Context;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import com.music.vivi.listentogether.ListenTogetherManager;
import com.music.vivi.listentogether.PlaybackState;
import com.music.vivi.listentogether.RoomState;
import com.music.vivi.ui.screens.ListenTogetherScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class RoomSetupContent implements Function3<Object, Composer, Integer, Unit> {
    public final NavHostController navigation;
    public final String roomCode;
    public final CoroutineScope coroutineScope;
    public final boolean isHost;
    public final State roomState;
    public final SnackbarHostState snackbarHost;
    public final Context context;
    public final ListenTogetherManager manager;
    /** The name typed in. */
    public final State userList;
    /** The room code typed in. */
    public final State queueState;
    public final CoroutineScope dialogHost;
    public final State playbackState;
    public final State roomStateFlow;

    public RoomSetupContent(NavHostController navigation, String roomCode, CoroutineScope coroutineScope, boolean isHost, State roomState, SnackbarHostState snackbarHost, Context context, ListenTogetherManager manager, State userList, State queueState, CoroutineScope dialogHost, State playbackState, State roomStateFlow) {
        this.navigation = navigation;
        this.roomCode = roomCode;
        this.coroutineScope = coroutineScope;
        this.isHost = isHost;
        this.roomState = roomState;
        this.snackbarHost = snackbarHost;
        this.context = context;
        this.manager = manager;
        this.userList = userList;
        this.queueState = queueState;
        this.dialogHost = dialogHost;
        this.playbackState = playbackState;
        this.roomStateFlow = roomStateFlow;
    }

    @Override
    public Unit invoke(Object itemScope, Composer composer, Integer changed) {
        ListenTogetherScreenKt.ListenTogetherRoomSetup(manager, (RoomState) roomState.getValue(), isHost, (MutableState) userList, (MutableState) queueState,
                (PlaybackState) playbackState.getValue(), composer, 0);
        return Unit.INSTANCE;
    }
}
