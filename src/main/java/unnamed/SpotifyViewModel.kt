/** The import page's Spotify login as its restore (MusicActionCoroutine kind 10) reads it, and the session the login keeps in the settings store. */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.music.spotify.SpotifyApi
import com.music.vivi.viewmodels.SpotifySession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private val SpotifyExpiresAtKey = longPreferencesKey("spotifyExpiresAt")
private val SpotifySpDcKey = stringPreferencesKey("spotifySpDc")
private val SpotifySpKeyKey = stringPreferencesKey("spotifySpKey")
private val SpotifyTokenKey = stringPreferencesKey("spotifyAccessToken")
private val SpotifyNameKey = stringPreferencesKey("spotifyDisplayName")
private val SpotifyAvatarKey = stringPreferencesKey("spotifyAvatarUrl")

/** Keeps the login's session (CoroutineTask kind 21 on a login), so that the import page finds it again. */
suspend fun keepSpotifySession(store: DataStore<Preferences>, session: SpotifySession) {
    store.edit { prefs ->
        prefs[SpotifyExpiresAtKey] = session.expiresAt
        listOf(SpotifySpDcKey to session.primaryCredential, SpotifySpKeyKey to session.secondaryCredential, SpotifyTokenKey to session.accessToken,
            SpotifyNameKey to session.displayName, SpotifyAvatarKey to session.avatarUrl).forEach { (key, value) -> if (value == null) prefs.remove(key) else prefs[key] = value }
    }
}

/** The import page's view model as the session's restore uses it: the login's state and scope, the kept session, and a new login from its cookies. */
class SpotifyViewModel(val model: ImportViewModel) {
    val uiState get() = model.state
    val viewModelScope: CoroutineScope get() = model.scope

    /** The kept session, or null when no login kept one. */
    suspend fun loadSavedSession(): SpotifySession? = model.store?.data?.first()?.let { prefs ->
        prefs[SpotifyExpiresAtKey]?.let { SpotifySession(it, prefs[SpotifySpDcKey], prefs[SpotifySpKeyKey], prefs[SpotifyTokenKey], prefs[SpotifyNameKey], prefs[SpotifyAvatarKey]) }
    }

    /** Logs in again with the kept cookies (SuspendTask2 kind 20), which keeps the new session; a failure is thrown. */
    suspend fun refreshSession(spDc: String?, spKey: String) {
        @Suppress("UNCHECKED_CAST")
        (SuspendTask2(spDc, spKey, model, null, 20) as suspend CoroutineScope.() -> Any?).invoke(viewModelScope)
    }

    /** With the token on SpotifyApi, the account's playlists load (CoroutineTask kind 21). */
    fun onSessionReady() = viewModelScope.launch { loadSavedSession()?.let { CoroutineTask(model, it, null, 21).invoke(this) } }
}

/** The account's picture, under the name the restore reads it by. */
val SpotifySession.profileImageUrl: String? get() = avatarUrl

/** The token Spotify's Web API calls carry. */
object SpotifyTokenStore {
    var accessToken: String?
        get() = SpotifyApi.accessToken
        set(value) { SpotifyApi.accessToken = value }
}

/** Kind 12: a kept session whose new login failed is forgotten. */
class SpotifySessionBlock(val viewModel: SpotifyViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.model.store?.edit { prefs -> listOf(SpotifyExpiresAtKey, SpotifySpDcKey, SpotifySpKeyKey, SpotifyTokenKey, SpotifyNameKey, SpotifyAvatarKey).forEach { prefs.remove(it) } }
    }
}
