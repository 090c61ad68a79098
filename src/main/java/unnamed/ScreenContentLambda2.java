package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * One class serves two lambdas, picked by stateIndex. The fields hold different types per variant,
 * so each cast in invoke must match the constructor that set it.
 */
public final class ScreenContentLambda2 implements SingleArgFunction {
    @Override
    public final Object invoke(Object obj) {
        switch (this.stateIndex) {
            case 0:
                ListContentScope $this$LazyColumn = (ListContentScope) obj;
                $this$LazyColumn.getClass();
                // The remote queue is shown only when the state is REMOTE and remote mode is on;
                // otherwise the local queue is shown.
                if (((BarState) ((IndexState) this.playState).getValue()) == BarState.REMOTE && this.isRemoteMode) {
                    List remoteList = (List) ((IndexState) this.remoteQueue).getValue();
                    $this$LazyColumn.items(remoteList.size(), new DispatchingLambda(new IndexedLambda(3), remoteList, 9), new DispatchingLambda(new IndexedLambda(4), remoteList, 10), new ComposeLambda(802480018, true, new RemoteQueueItemContent(remoteList, (MenuActions) this.menuActions, (PlaylistActions) this.playlistActions, (QueueActions) this.actions, (IndexState) this.currentIndex, this.coroutineScope, this.selectedIndex)));
                } else {
                    List localList = (List) ((IndexState) this.localQueue).getValue();
                    $this$LazyColumn.items(localList.size(), new DispatchingLambda(new IndexedLambda(5), localList, 11), new DispatchingLambda(new IndexedLambda(6), localList, 12), new ComposeLambda(802480018, true, new LocalQueueItemContent(localList, this.listState, (SongHandlers) this.songHandlers, (List) this.extra, (IndexState) this.currentIndex, this.coroutineScope, this.context, (IndexState) this.localQueue, this.selectedIndex, (MenuActions) this.menuActions, (PlaylistActions) this.playlistActions)));
                }
                // The bottom spacer is appended after either list.
                ListContentScope.item($this$LazyColumn, "bottom_spacer_history", Checks2.spacerContent, 2);
                return UnitValue.INSTANCE;
            default:
                ListContentScope llay2 = (ListContentScope) obj;
                llay2.getClass();
                // This variant adds a single header item with no key.
                ListContentScope.item(llay2, null, new ComposeLambda(-1175221786, true, new HeaderItemContent(this.isRemoteMode, this.coroutineScope, this.context, (ArrayList) this.playState, (NoArgFunction) this.remoteQueue, (NoArgFunction) this.currentIndex, (StateHolder) this.listState, (StateHolder) this.selectedIndex, (Anchor) this.localQueue, (TaskScope) this.menuActions, (StateHolder) this.playlistActions, (ListenerHolder) this.actions, (HeaderCallbacks) this.songHandlers, (StateHolder) this.extra)), 3);
                return UnitValue.INSTANCE;
        }
    }

    public final Object playState;
    public final Object remoteQueue;
    public final Object currentIndex;
    public final IndexState selectedIndex;
    public final Object localQueue;
    public final Object menuActions;
    public final Object playlistActions;
    public final Object actions;
    public final Object songHandlers;
    public final Context context;
    public final StateHolder listState;
    public final PlayerHolder coroutineScope;
    public final boolean isRemoteMode;
    public final Object extra;
    public final int stateIndex;

    public ScreenContentLambda2(boolean remoteMode, StateHolder state, StateHolder state2, MenuActions ma3, PlaylistActions pa3, QueueActions ia3, StateHolder state3, PlayerHolder lodHandlerOffInlined2, StateHolder state4, StateHolder state5, StateHolder state6, SongHandlers sa3, List list, Context ctx) {
        this.stateIndex = 0;
        this.isRemoteMode = remoteMode;
        this.playState = state;
        this.remoteQueue = state2;
        this.menuActions = ma3;
        this.playlistActions = pa3;
        this.actions = ia3;
        this.currentIndex = state3;
        this.coroutineScope = lodHandlerOffInlined2;
        // The cast throws ClassCastException if state4 is not an IndexState.
        this.selectedIndex = (IndexState) state4;
        this.localQueue = state5;
        this.listState = state6;
        this.songHandlers = sa3;
        this.extra = list;
        this.context = ctx;
    }

    /**
     * In this variant the shared fields hold other types; for example, playState holds an
     * ArrayList.
     */
    public ScreenContentLambda2(boolean remoteMode, PlayerHolder lodHandlerOffInlined, Context ctx, ArrayList arrayList, NoArgFunction function0, NoArgFunction function02, StateHolder state, StateHolder state2, Anchor mainAct, TaskScope cs, StateHolder state3, ListenerHolder listenerHolder, HeaderCallbacks headerCallbacks, StateHolder state4) {
        this.stateIndex = 1;
        this.isRemoteMode = remoteMode;
        this.coroutineScope = lodHandlerOffInlined;
        this.context = ctx;
        this.playState = arrayList;
        this.remoteQueue = function0;
        this.currentIndex = function02;
        this.listState = state;
        this.selectedIndex = (IndexState) state2;
        this.localQueue = mainAct;
        this.menuActions = cs;
        this.playlistActions = state3;
        this.actions = listenerHolder;
        this.songHandlers = headerCallbacks;
        this.extra = state4;
    }
}
