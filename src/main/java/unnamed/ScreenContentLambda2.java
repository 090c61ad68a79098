/*
 * A single-argument callback whose behaviour is chosen by stateIndex, which is fixed by the
 * constructor used. Mode 0 fills a LazyColumn with either the remote or the local queue items plus
 * a bottom spacer. Mode 1 adds one header item. Both constructors fill the same fields with
 * different types, and invoke casts each field to the type its mode stored.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentLambda2 implements SingleArgFunction {
    @Override
    public final Object invoke(Object obj) {
        switch (this.stateIndex) {
            case 0:
                LazyListScope $this$LazyColumn = (LazyListScope) obj;
                // getClass() throws NullPointerException on a null scope before any item is added.
                $this$LazyColumn.getClass();
                // The remote queue is shown only when the play state's value is BarState.REMOTE
                // and isRemoteMode is set; every other combination shows the local queue.
                if (((BarState) ((State) this.playState).getValue()) == BarState.REMOTE && this.isRemoteMode) {
                    List remoteList = (List) ((State) this.remoteQueue).getValue();
                    // Each items call gets the list size, two DispatchingLambda callbacks over the
                    // same list and the per-item composable. The two branches differ in the item
                    // content and the state passed to it.
                    $this$LazyColumn.items(remoteList.size(), new DispatchingLambda(new IndexedLambda(3), remoteList, 9), new DispatchingLambda(new IndexedLambda(4), remoteList, 10), new ComposeLambda(802480018, true, new RemoteQueueItemContent(remoteList, (MenuActions) this.menuActions, (PlaylistActions) this.playlistActions, this.actions, (State) this.currentIndex, this.coroutineScope, this.selectedIndex)));
                } else {
                    List localList = (List) ((State) this.localQueue).getValue();
                    $this$LazyColumn.items(localList.size(), new DispatchingLambda(new IndexedLambda(5), localList, 11), new DispatchingLambda(new IndexedLambda(6), localList, 12), new ComposeLambda(802480018, true, new LocalQueueItemContent(localList, (LazyListState) this.listState, (HapticFeedback) this.songHandlers, (List) this.extra, (State) this.currentIndex, this.coroutineScope, this.context, (State) this.localQueue, this.selectedIndex, (MenuActions) this.menuActions, (PlaylistActions) this.playlistActions)));
                }
                // The spacer is appended after either list, under the fixed key
                // bottom_spacer_history.
                $this$LazyColumn.item("bottom_spacer_history", null, Checks2.spacerContent);
                return UnitValue.INSTANCE;
            default:
                LazyListScope llay2 = (LazyListScope) obj;
                llay2.getClass();
                // Mode 1 adds one item with no key and no content type. Its header content
                // receives every field, cast to the types the second constructor stored.
                llay2.item(null, null, new ComposeLambda(-1175221786, true, new HeaderItemContent(this.isRemoteMode, this.coroutineScope, this.context, (ArrayList) this.playState, (Function0) this.remoteQueue, (Function0) this.currentIndex, (MutableState) this.listState, this.selectedIndex, this.localQueue, (CoroutineScope) this.menuActions, (MutableState) this.playlistActions, this.actions, (MutableFloatState) this.songHandlers, (MutableState) this.extra)));
                return UnitValue.INSTANCE;
        }
    }

    /**
     * The same field holds different types per mode: for example, playState is a State in mode 0
     * and an ArrayList in mode 1. A cast in invoke must match the constructor that was used.
     */
    public final Object playState;
    public final Object remoteQueue;
    public final Object currentIndex;
    public final MutableState selectedIndex;
    public final Object localQueue;
    public final Object menuActions;
    public final Object playlistActions;
    public final Object actions;
    public final Object songHandlers;
    public final Context context;
    public final Object listState;
    public final PlayerHolder coroutineScope;
    public final boolean isRemoteMode;
    public final Object extra;
    /**
     * 0 from the first constructor and 1 from the second; invoke switches on it.
     */
    public final int stateIndex;

    /**
     * Builds mode 0, the queue list, from states, action handlers, list state, haptics and a list.
     */
    public ScreenContentLambda2(boolean remoteMode, State state, State state2, MenuActions ma3, PlaylistActions pa3, Object ia3, State state3, PlayerHolder lodHandlerOffInlined2, MutableState state4, State state5, LazyListState state6, HapticFeedback sa3, List list, Context ctx) {
        this.stateIndex = 0;
        this.isRemoteMode = remoteMode;
        this.playState = state;
        this.remoteQueue = state2;
        this.menuActions = ma3;
        this.playlistActions = pa3;
        this.actions = ia3;
        this.currentIndex = state3;
        this.coroutineScope = lodHandlerOffInlined2;
        this.selectedIndex = state4;
        this.localQueue = state5;
        this.listState = state6;
        this.songHandlers = sa3;
        this.extra = list;
        this.context = ctx;
    }

    /**
     * Builds mode 1, the header. mainAct and listenerHolder are stored untyped and passed through
     * as they are.
     */
    public ScreenContentLambda2(boolean remoteMode, PlayerHolder lodHandlerOffInlined, Context ctx, ArrayList arrayList, Function0 function0, Function0 function02, MutableState state, MutableState state2, Object mainAct, CoroutineScope cs, MutableState state3, Object listenerHolder, MutableFloatState headerCallbacks, MutableState state4) {
        this.stateIndex = 1;
        this.isRemoteMode = remoteMode;
        this.coroutineScope = lodHandlerOffInlined;
        this.context = ctx;
        this.playState = arrayList;
        this.remoteQueue = function0;
        this.currentIndex = function02;
        this.listState = state;
        this.selectedIndex = state2;
        this.localQueue = mainAct;
        this.menuActions = cs;
        this.playlistActions = state3;
        this.actions = listenerHolder;
        this.songHandlers = headerCallbacks;
        this.extra = state4;
    }
}
