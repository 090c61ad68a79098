/*
 * Fills a LazyListScope with the items of the listen-together screen, in a fixed order, using
 * state captured when the object was built. A shared header comes first, then a section bound to
 * the connection state, and a connected-only item while the state is CONNECTED. Room setup content
 * follows for every user. For a host with a non-null room, the list adds a room header, the
 * connected users, and the pending requests and invites when details are shown and those lists are
 * non-empty. Sheet content always closes the list. Each State is read at the moment the items are
 * added.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

import com.music.vivi.listentogether.ConnectionState;
import com.music.vivi.listentogether.ListenTogetherManager;
import com.music.vivi.listentogether.RoomState;
import com.music.vivi.listentogether.UserInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ListenTogetherContent implements Function1 {
   public final boolean isHost;
   public final ListenTogetherManager listenManager;
   public final State connectionState;
   public final NavHostController navigation;
   public final String roomCode;
   public final CoroutineScope coroutineScope;
   public final State roomState;
   public final SnackbarHostState snackbarHost;
   public final Context context;
   public final State userList;
   public final State queueState;
   public final CoroutineScope dialogHost;
   public final State playbackState;
   public final State roomStateFlow;
   public final boolean showDetails;
   public final NavHostController sheetState;
   public final State errorState;
   public final State nameState;
   public final State pendingRequests;
   public final State pendingInvites;

   public ListenTogetherContent(boolean isHost, ListenTogetherManager listenManager, State connectionState, NavHostController navigation, String roomCode, CoroutineScope coroutineScope, State roomState, SnackbarHostState snackbarHost, Context context, State userList, State queueState, CoroutineScope dialogHost, State playbackState, State roomStateFlow, boolean showDetails, NavHostController sheetState, State errorState, State nameState, State pendingRequests, State pendingInvites) {
      this.isHost = isHost;
      this.listenManager = listenManager;
      this.connectionState = connectionState;
      this.navigation = navigation;
      this.roomCode = roomCode;
      this.coroutineScope = coroutineScope;
      this.roomState = roomState;
      this.snackbarHost = snackbarHost;
      this.context = context;
      this.userList = userList;
      this.queueState = queueState;
      this.dialogHost = dialogHost;
      this.playbackState = playbackState;
      this.roomStateFlow = roomStateFlow;
      this.showDetails = showDetails;
      this.sheetState = sheetState;
      this.errorState = errorState;
      this.nameState = nameState;
      this.pendingRequests = pendingRequests;
      this.pendingInvites = pendingInvites;
   }

   @Override
   public final Object invoke(Object item) {
      LazyListScope scope = (LazyListScope)item;
      // Every item is added with a null key, and items appear in the order of these calls,
      // starting with the shared header.
      ListBuilder.item(scope, null, SharedContent.headerItem, 3);
      ListenTogetherManager manager = this.listenManager;
      State connection = this.connectionState;
      // The same ListenSection class is reused with selector 0 here and selectors 1 and 2 further
      // down, for pending requests and invites; each time it receives the manager and one State.
      ListBuilder.item(scope, null, ComposableLambdaKt.composableLambdaInstance(-1272180379, true, new ListenSection(manager, connection, 0)), 3);
      // The connected item is added only when the connection state reads exactly CONNECTED at this
      // moment; every other state skips it.
      if ((ConnectionState)connection.getValue() == ConnectionState.CONNECTED) {
         ListBuilder.item(scope, null, SharedContent.connectedItem, 3);
      }

      NavHostController navigation = this.navigation;
      boolean isHost = this.isHost;
      Context context = this.context;
      State roomStateFlow = this.roomStateFlow;
      // Setup content is added for hosts and guests alike; it gets the navigation controller, room
      // code, both scopes, the snackbar host, the context, the manager and the state holders.
      RoomSetupContent setup = new RoomSetupContent(navigation, this.roomCode, this.coroutineScope, isHost, this.roomState, this.snackbarHost, context, manager, this.userList, this.queueState, this.dialogHost, this.playbackState, roomStateFlow);
      ListBuilder.item(scope, null, ComposableLambdaKt.composableLambdaInstance(838510980, true, setup), 3);
      NavHostController sheetState = this.sheetState;
      // This host-only block also needs a non-null room. Inside it the order is room header,
      // connected users, requests, then invites.
      if (isHost) {
         RoomState room = (RoomState)roomStateFlow.getValue();
         if (room != null) {
            boolean showDetails = this.showDetails;
            ListBuilder.item(scope, null, ComposableLambdaKt.composableLambdaInstance(-1029669383, true, new HeaderContent(3, room, context, sheetState, this.errorState, showDetails)), 3);
            Iterable users = room.getUsers();
            // Keeps only users whose isConnected is true. For three users with one disconnected,
            // the list gets two entries.
            ArrayList connectedUsers = new ArrayList<>();

            for (Object user : users) {
               if (((UserInfo)user).isConnected()) {
                  connectedUsers.add(user);
               }
            }

            String name = (String)this.nameState.getValue();
            // A null name becomes the empty string, so the user list content always receives a
            // non-null name.
            if (name == null) {
               name = "";
            }

            ListBuilder.item(scope, null, ComposableLambdaKt.composableLambdaInstance(189541666, true, new UserListContent(1, connectedUsers, name, navigation, showDetails)), 3);
            // Requests and invites each need showDetails and a non-empty list. With showDetails
            // false, neither appears, however many are pending.
            if (showDetails) {
               State requests = this.pendingRequests;
               if (!((List)requests.getValue()).isEmpty()) {
                  ListBuilder.item(scope, null, ComposableLambdaKt.composableLambdaInstance(879245694, true, new ListenSection(manager, requests, 1)), 3);
               }
            }

            if (showDetails) {
               State invites = this.pendingInvites;
               if (!((List)invites.getValue()).isEmpty()) {
                  ListBuilder.item(scope, null, ComposableLambdaKt.composableLambdaInstance(705895271, true, new ListenSection(manager, invites, 2)), 3);
               }
            }
         }
      }

      // The sheet content is appended last on every path, for hosts and guests, using the
      // sheetState controller.
      ListBuilder.item(scope, null, ComposableLambdaKt.composableLambdaInstance(-1345764957, true, new SheetContent(sheetState, 1)), 3);
      return Unit.INSTANCE;
   }
}
