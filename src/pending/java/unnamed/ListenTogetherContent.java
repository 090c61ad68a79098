package unnamed;

import android.content.Context;

import com.music.vivi.listentogether.ConnectionState;
import com.music.vivi.listentogether.ListenTogetherManager;
import com.music.vivi.listentogether.RoomState;
import com.music.vivi.listentogether.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the Listen Together list. Items are appended in display order: header, connection
 * section, connected-only item, room setup, host room details, users, pending lists, then the
 * sheet.
 */
public final class ListenTogetherContent implements Lambda1 {
   public final boolean isHost;
   public final ListenTogetherManager listenManager;
   public final ReadableState connectionState;
   public final Navigation navigation;
   public final String roomCode;
   public final ScopeHandle coroutineScope;
   public final ReadableState roomState;
   public final SnackbarHost snackbarHost;
   public final Context context;
   public final ReadableState userList;
   public final ReadableState queueState;
   public final TaskScope dialogHost;
   public final ReadableState playbackState;
   public final WritableState roomStateFlow;
   public final boolean showDetails;
   public final PlaylistActions sheetState;
   public final ReadableState errorState;
   public final WritableState nameState;
   public final ReadableState pendingRequests;
   public final ReadableState pendingInvites;

   public ListenTogetherContent(boolean isHost, ListenTogetherManager listenManager, WritableState connectionState, Navigation navigation, String roomCode, ScopeHandle coroutineScope, WritableState roomState, SnackbarHost snackbarHost, Context context, WritableState userList, WritableState queueState, TaskScope dialogHost, WritableState playbackState, WritableState roomStateFlow, boolean showDetails, PlaylistActions sheetState, WritableState errorState, WritableState nameState, WritableState pendingRequests, WritableState pendingInvites) {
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
      ListBuilder scope = (ListBuilder)item;
      ListBuilder.item(scope, null, SharedContent.headerItem, 3);
      ListenTogetherManager manager = this.listenManager;
      ReadableState connection = this.connectionState;
      ListBuilder.item(scope, null, new ComposableBlock(-1272180379, true, new ListenSection(manager, connection, 0)), 3);
      // The connected item appears only while the connection state is CONNECTED, between the
      // connection section and the room setup.
      if ((ConnectionState)connection.getValue() == ConnectionState.CONNECTED) {
         ListBuilder.item(scope, null, SharedContent.connectedItem, 3);
      }

      Navigation navigation = this.navigation;
      boolean isHost = this.isHost;
      Context context = this.context;
      WritableState roomStateFlow = this.roomStateFlow;
      RoomSetupContent setup = new RoomSetupContent(navigation, this.roomCode, this.coroutineScope, isHost, this.roomState, this.snackbarHost, context, manager, this.userList, this.queueState, this.dialogHost, this.playbackState, roomStateFlow);
      ListBuilder.item(scope, null, new ComposableBlock(838510980, true, setup), 3);
      PlaylistActions sheetState = this.sheetState;
      // Room details, users and pending lists appear only for the host, and only once
      // roomStateFlow holds a room.
      if (isHost) {
         RoomState room = (RoomState)roomStateFlow.getValue();
         if (room != null) {
            boolean showDetails = this.showDetails;
            ListBuilder.item(scope, null, new ComposableBlock(-1029669383, true, new HeaderContent(3, room, context, sheetState, this.errorState, showDetails)), 3);
            Iterable users = room.getUsers();
            ArrayList connectedUsers = new ArrayList<>();

            // Only connected users are listed. An empty result still adds the user list item.
            for (Object user : users) {
               if (((UserInfo)user).isConnected()) {
                  connectedUsers.add(user);
               }
            }

            // A missing name becomes an empty string before it reaches the user list.
            String name = (String)this.nameState.getValue();
            if (name == null) {
               name = "";
            }

            ListBuilder.item(scope, null, new ComposableBlock(189541666, true, new UserListContent(1, connectedUsers, name, navigation, showDetails)), 3);
            // Request and invite sections each need showDetails and a non-empty list, checked
            // independently.
            if (showDetails) {
               ReadableState requests = this.pendingRequests;
               if (!((List)requests.getValue()).isEmpty()) {
                  ListBuilder.item(scope, null, new ComposableBlock(879245694, true, new ListenSection(manager, requests, 1)), 3);
               }
            }

            if (showDetails) {
               ReadableState invites = this.pendingInvites;
               if (!((List)invites.getValue()).isEmpty()) {
                  ListBuilder.item(scope, null, new ComposableBlock(705895271, true, new ListenSection(manager, invites, 2)), 3);
               }
            }
         }
      }

      // The sheet item is added whether or not the user is the host.
      ListBuilder.item(scope, null, new ComposableBlock(-1345764957, true, new SheetContent(sheetState, 1)), 3);
      return UnitValue.INSTANCE;
   }
}
