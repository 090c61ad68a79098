/** The local playlist page's Change cover: an image picked from the device becomes the playlist's cover (LambdaDispatcher kind 5). */
package com.music.vivi.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.music.vivi.db.entities.PlaylistEntity
import com.vivi.music.desktop.R
import unnamed.FileHolder
import unnamed.LambdaDispatcher
import unnamed.MusicDatabase

@Suppress("UNCHECKED_CAST")
@Composable
fun PlaylistCoverButton(entity: PlaylistEntity, database: MusicDatabase) {
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { database.query(LambdaDispatcher(FileHolder(entity), it, 5) as MusicDatabase.() -> Unit) }
    }
    TextButton({ pick.launch("image/*") }) { Text(stringResource(R.string.change_cover)) }
}
