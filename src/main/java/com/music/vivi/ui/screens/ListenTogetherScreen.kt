/** The Listen Together screen: connection, hosting or joining a room, the room's code, members, join requests and what the host plays. */
package com.music.vivi.ui.screens

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.music.vivi.listentogether.ConnectionState
import com.music.vivi.listentogether.ListenTogetherManager
import com.music.vivi.listentogether.PlaybackState
import com.music.vivi.listentogether.RoomState
import com.music.vivi.listentogether.UserInfo
import kotlinx.coroutines.flow.map
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import unnamed.ActionTask
import unnamed.DispatchLambda
import unnamed.ListenTogetherContent
import unnamed.ScanCodeActivity

@Composable
fun ListenTogetherScreen(navController: NavHostController, manager: ListenTogetherManager) {
    val connection = manager.connectionState.collectAsState()
    val room = manager.roomState.collectAsState()
    val requests = manager.pendingRequests.collectAsState()
    val error = manager.client.error.collectAsState()
    val userId = manager.client.userId.collectAsState()
    val playback = remember(manager) { manager.roomState.map { it?.playback } }.collectAsState(null)
    val username = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    // The server sends no invitations, so this list stays empty.
    val invites = remember { mutableStateOf(emptyList<UserInfo>()) }
    val isHost = room.value != null && room.value?.hostId == userId.value
    val content = ListenTogetherContent(
        isHost, manager, connection, navController, room.value?.roomCode, rememberCoroutineScope(), room, remember { SnackbarHostState() },
        LocalContext.current, username, code, rememberCoroutineScope(), playback, room, true, navController, error, userId, requests, invites,
    )
    @Suppress("UNCHECKED_CAST")
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), content = content as LazyListScope.() -> Unit)
}

@Composable
fun ListenTogetherHeader() {
    Column {
        Text("Listen Together", style = MaterialTheme.typography.headlineMedium)
        Text("Listen with friends: one hosts a room, the others join with its code and hear what the host plays.")
    }
}

@Composable
fun ListenTogetherConnected() {
    Text("Connected to the Listen Together server", style = MaterialTheme.typography.labelMedium)
}

@Composable
fun ListenTogetherConnection(state: ConnectionState) {
    Text(
        when (state) {
            ConnectionState.DISCONNECTED -> "Not connected"
            ConnectionState.CONNECTING -> "Connecting…"
            ConnectionState.CONNECTED -> "Connected"
            ConnectionState.ERROR -> "Connection failed"
        },
    )
}

/** With no room: a name and the choice to host or to join by code; in a room: its code, what plays, and leaving. */
@Composable
fun ListenTogetherRoomSetup(manager: ListenTogetherManager, room: RoomState?, isHost: Boolean, username: MutableState<String>, code: MutableState<String>, playback: PlaybackState?) {
    if (room == null) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(username.value, { username.value = it }, label = { Text("Your name") })
            Button({ manager.hostRoom(username.value.ifBlank { "Host" }) }) { Text("Host a room") }
            OutlinedTextField(code.value, { code.value = it }, label = { Text("Room code") })
            // The scan screen hands a scanned room code back (DispatchRunnable kind 7's result intent).
            val scan = rememberLauncherForActivityResult(ScanContract()) { result -> result.contents?.let { code.value = it } }
            OutlinedButton({ scan.launch(ScanOptions().setCaptureActivity(ScanCodeActivity::class.java).setPrompt("Scan a room code")) }) { Text("Scan code") }
            OutlinedButton({ manager.joinRoom(code.value, username.value.ifBlank { "Guest" }) }, enabled = code.value.isNotBlank()) { Text("Join room") }
        }
        return
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(if (isHost) "You host room ${room.roomCode}" else "In room ${room.roomCode}")
        // A guest copies the room's code to give to others, under the label "Room code" (DispatchLambda 20).
        val context = LocalContext.current
        if (!isHost) TextButton({ DispatchLambda(20, context, "Room code", room.roomCode).invoke() }) { Text("Copy the code") }
        Text(playback?.let { "${if (it.isPlaying) "Playing" else "Paused"}: ${it.title} · ${it.artist}" } ?: "Nothing playing yet")
        OutlinedButton({ manager.leaveRoom() }) { Text(if (isHost) "End the room" else "Leave the room") }
    }
}

/** The host's room code, to copy and give to others; and the last error. */
@Composable
fun ListenTogetherRoomDetails(room: RoomState, context: Context, error: String?) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Room code: ${room.roomCode}", style = MaterialTheme.typography.titleMedium)
        // Copies the code and says so (ActionTask kind 17).
        TextButton({ ActionTask(context, room, 17).invoke() }) { Text("Copy") }
    }
    if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
}

/** The room's members; a tapped member's id and name are kept (DispatchLambda 13) and shown under the list. */
@Composable
fun ListenTogetherUsers(users: List<UserInfo>, ownId: String) {
    val pickedId = remember { mutableStateOf<Any?>(null) }
    val pickedName = remember { mutableStateOf<Any?>(null) }
    Column {
        Text("Members (${users.size})", style = MaterialTheme.typography.titleMedium)
        users.forEach { user ->
            Text(user.cleanUsername + (if (user.isHost) " · host" else "") + (if (user.userId == ownId) " · you" else ""),
                Modifier.clickable { DispatchLambda(13, user, pickedId, pickedName).invoke() })
        }
        if (pickedId.value != null) Text("${pickedName.value} · ${pickedId.value}", style = MaterialTheme.typography.labelMedium)
    }
}

/** Join requests (kind 1) with approve and decline; invitations (kind 2) listed. */
@Composable
fun ListenTogetherPending(manager: ListenTogetherManager, users: List<UserInfo>, kind: Int) {
    Column {
        Text(if (kind == 1) "Join requests" else "Invitations", style = MaterialTheme.typography.titleMedium)
        users.forEach { user ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(user.cleanUsername)
                if (kind == 1) {
                    TextButton({ manager.approveJoin(user.userId) }) { Text("Approve") }
                    TextButton({ manager.rejectJoin(user.userId) }) { Text("Decline") }
                }
            }
        }
    }
}

@Composable
fun ListenTogetherBack(navController: NavHostController) {
    TextButton({ navController.popBackStack() }) { Text("Back") }
}
