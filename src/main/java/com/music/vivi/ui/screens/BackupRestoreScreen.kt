/** The backup and restore page: a backup to restore, and an M3U playlist to import. */
package com.music.vivi.ui.screens

import android.net.Uri
import android.widget.Toast
import com.vivi.music.desktop.BuildConfig
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.music.vivi.viewmodels.BackupFileInfo
import com.music.vivi.viewmodels.BackupRestoreViewModel
import com.vivi.music.desktop.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ImportViewModel
import unnamed.MultiActionLambda2
import unnamed.Song

/**
 * "settings/backup_restore" (NavigationAction 23): a backup written to a file the picker makes (MultiActionLambda2 kind 12); a picked backup shows its name, date and version (MultiActionLambda2 kind 3)
 * and restores; a picked M3U playlist's songs (kind 4) are listed in a dialog that imports them as a library playlist.
 */
@Composable
fun BackupRestoreScreen(viewModel: BackupRestoreViewModel, importer: ImportViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val backupInfo = remember { mutableStateOf<BackupFileInfo?>(null) }
    val selectedUri = remember { mutableStateOf<Uri?>(null) }
    val songs = remember { mutableStateListOf<Song>() }
    val showDialog = remember { mutableStateOf(false) }
    val progress by importer.uiState.collectAsState()
    val pickBackup = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { MultiActionLambda2(viewModel, context, selectedUri, backupInfo, 3).invoke(it) }
    val pickPlaylist = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { MultiActionLambda2(viewModel, context, songs, showDialog, 4).invoke(it) }
    // A backup written to the file the picker makes (kind 12), named with its date and the app's version, which the restore reads.
    val makeBackup = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) {
        MultiActionLambda2(scope, context, { _: Uri -> Toast.makeText(context, R.string.backup_created, Toast.LENGTH_SHORT).show() },
            { _: Throwable -> Toast.makeText(context, R.string.backup_failed, Toast.LENGTH_SHORT).show() }, 12).invoke(it)
    }
    Column {
        Text(stringResource(R.string.backup_restore), style = MaterialTheme.typography.headlineSmall)
        ListItem(headlineContent = { Text(stringResource(R.string.backup)) }, modifier = Modifier.clickable {
            makeBackup.launch("vivi_${LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))}_${BuildConfig.VERSION_NAME}.backup")
        })
        ListItem(headlineContent = { Text(stringResource(R.string.restore)) }, modifier = Modifier.clickable { pickBackup.launch(arrayOf("application/zip", "application/octet-stream")) })
        backupInfo.value?.let { info ->
            ListItem(headlineContent = { Text(info.displayName) }, supportingContent = { Text("${info.date} · ${info.version}") })
            Button({ selectedUri.value?.let { viewModel.restore(context, it) } }) { Text(stringResource(R.string.restore)) }
        }
        ListItem(headlineContent = { Text(stringResource(R.string.import_m3u)) }, modifier = Modifier.clickable { pickPlaylist.launch(arrayOf("audio/x-mpegurl", "*/*")) })
        progress?.let { Text(stringResource(R.string.import_progress, it.title, it.current, it.total)) }
    }
    if (showDialog.value) {
        var name by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            title = { OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.playlist_name)) }) },
            text = { LazyColumn { items(songs) { Text("${it.song.title} · ${it.artists.joinToString { artist -> artist.name }}") } } },
            confirmButton = {
                TextButton({ showDialog.value = false; scope.launch(Dispatchers.IO) { viewModel.importM3u(importer, name, songs.toList()) } }, enabled = name.isNotBlank()) {
                    Text(stringResource(R.string.import_playlists))
                }
            },
            dismissButton = { TextButton({ showDialog.value = false }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}
