/** The equalizer page: the saved profiles, each with its band count, the one applied, and their deletion. */
package com.music.vivi.ui.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.music.vivi.eq.data.ParametricEQBand
import com.music.vivi.eq.data.SavedEQProfile
import com.vivi.music.desktop.R
import org.json.JSONArray
import org.json.JSONObject
import unnamed.EqProfileDialogs
import unnamed.EqProfileStore
import unnamed.SuspendActions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The profiles stored as a JSON list under "eq_profiles". */
fun loadProfiles(context: Context): List<SavedEQProfile> {
    val array = JSONArray(context.getSharedPreferences("equalizer", Context.MODE_PRIVATE).getString("eq_profiles", null) ?: "[]")
    return (0 until array.length()).map { i ->
        val profile = array.getJSONObject(i)
        val bands = profile.getJSONArray("bands")
        SavedEQProfile(profile.getString("id"), profile.getString("name"), (0 until bands.length()).map { bands.getJSONObject(it).run { ParametricEQBand(getDouble("frequency"), getDouble("gain")) } })
    }
}

fun saveProfiles(context: Context, profiles: List<SavedEQProfile>) {
    val array = JSONArray(profiles.map { profile ->
        JSONObject().put("id", profile.id).put("name", profile.name)
            .put("bands", JSONArray(profile.bands.map { JSONObject().put("frequency", it.frequency).put("gain", it.gain) }))
    })
    context.getSharedPreferences("equalizer", Context.MODE_PRIVATE).edit().putString("eq_profiles", array.toString()).apply()
}

@Composable
fun ProfileText(text: String) = Text(text)

@Composable
fun EqualizerScreen() {
    val context = LocalContext.current
    val store = remember { EqProfileStore(context) }
    val profiles by store.state.flow.collectAsState()
    val applied by remember { store.applied() }.collectAsState(null)
    var deleting by remember { mutableStateOf<SavedEQProfile?>(null) }
    var naming by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    Column {
        Text(stringResource(R.string.equalizer), style = MaterialTheme.typography.headlineSmall)
        TextButton({ naming = "" }) { Text(stringResource(R.string.save)) }
        // A row applies its profile, Off none (the player's audio session, MusicService through ServiceCollector 1); the applied one is marked.
        ListItem(headlineContent = { Text(stringResource(R.string.off)) }, leadingContent = { RadioIndicator(applied == null) }, modifier = Modifier.clickable { store.apply(null) })
        profiles.forEach { profile ->
            ListItem(
                headlineContent = { Text(profile.name) },
                supportingContent = { EqProfileDialogs(profile, 1).invoke(currentComposer, 0) },
                leadingContent = { RadioIndicator(applied?.id == profile.id) },
                trailingContent = { TextButton({ deleting = profile }) { Text(stringResource(R.string.delete)) } },
                modifier = Modifier.clickable { store.apply(profile) },
            )
        }
    }
    deleting?.let { profile ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            text = { EqProfileDialogs(profile, 0).invoke(currentComposer, 0) },
            confirmButton = {
                TextButton({
                    store.state.flow.value = profiles - profile
                    saveProfiles(context, store.state.value)
                    if (applied?.id == profile.id) store.apply(null)
                    deleting = null
                }) { Text(stringResource(R.string.delete)) }
            },
            dismissButton = { TextButton({ deleting = null }) { Text(stringResource(R.string.cancel)) } },
        )
    }
    // Save: the flat profile (every band at 0 dB) under the name given; a profile of the same name is replaced (SuspendActions variant 8).
    naming?.let { name ->
        AlertDialog(
            onDismissRequest = { naming = null },
            text = { OutlinedTextField(name, { naming = it }) },
            confirmButton = {
                TextButton({
                    val profile = SavedEQProfile(name, name, FlatBands.map { ParametricEQBand(it, 0.0) })
                    scope.launch { (SuspendActions(store, profile, null, 8) as suspend CoroutineScope.() -> Unit).invoke(this) }
                    naming = null
                }, enabled = name.isNotBlank()) { Text(stringResource(R.string.save)) }
            },
            dismissButton = { TextButton({ naming = null }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/** The centre frequencies (Hz) of a ten-band equalizer. */
private val FlatBands = listOf(31.0, 62.0, 125.0, 250.0, 500.0, 1000.0, 2000.0, 4000.0, 8000.0, 16000.0)
