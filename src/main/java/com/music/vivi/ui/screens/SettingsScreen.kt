/** The settings pages: the list of subpages, and the player page with its switches. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.datastore.preferences.core.floatPreferencesKey
import unnamed.SliderLabelLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.vivi.music.desktop.R
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.NavigationAction
import unnamed.PlaylistActions
import unnamed.dataStore

@Composable
fun SettingsScreen(actions: PlaylistActions) {
    Column {
        Text(stringResource(R.string.settings), style = MaterialTheme.typography.headlineSmall)
        // 15 is the player settings' index in NavigationAction.
        ListItem(headlineContent = { Text(stringResource(R.string.player_and_audio)) }, modifier = Modifier.clickable { NavigationAction(actions, 15).invoke() })
    }
}

@Composable
fun PlayerSettingsScreen(keepScreenOnKey: Preferences.Key<Boolean>) {
    Column {
        Text(stringResource(R.string.player_and_audio), style = MaterialTheme.typography.headlineSmall)
        SwitchSetting(stringResource(R.string.keep_screen_on), keepScreenOnKey)
        SliderSetting(ThumbnailShadowDepthKey, 0, 2f)
    }
}

/** A switch showing a setting of the settings store and writing it there. */
@Composable
fun SwitchSetting(title: String, key: Preferences.Key<Boolean>) {
    val store = LocalContext.current.dataStore
    val scope = rememberCoroutineScope()
    val checked by store.data.map { it[key] ?: false }.collectAsState(false)
    ListItem(
        headlineContent = { Text(title) },
        trailingContent = { Switch(checked, { on -> scope.launch { store.edit { it[key] = on } } }) },
    )
}

val ThumbnailShadowDepthKey = floatPreferencesKey("thumbnailShadowDepth")

/** A slider (SliderLabelLambda's kind [tag]) showing a setting of the settings store and writing it there. */
@Composable
fun SliderSetting(key: Preferences.Key<Float>, tag: Int, initial: Float) {
    val store = LocalContext.current.dataStore
    val scope = rememberCoroutineScope()
    val value by store.data.map { it[key] ?: initial }.collectAsState(initial)
    SliderLabelLambda(value, { new: Float -> scope.launch { store.edit { it[key] = new } } }, tag).invoke(currentComposer, 0)
}

@Composable
fun SettingText(text: String) = Text(text)

fun heightOf(modifier: Modifier, height: Float) = modifier.height(height.dp)
