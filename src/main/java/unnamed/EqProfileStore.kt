/** The saved equalizer profiles: a JSON list under "eq_profiles" in the "equalizer" preferences, their state that the EQ page shows, and the one applied. */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.music.vivi.eq.data.CompletionSource
import com.music.vivi.eq.data.SavedEQProfile
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.music.vivi.ui.screens.loadProfiles
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class EqProfileStore(private val context: Context) {
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("equalizer", Context.MODE_PRIVATE)
    @JvmField val json = JsonCodec(Json)
    @JvmField val state = CompletionSource(loadProfiles(context))

    /** Keeps the profile applied to the player by its id under "applied_profile"; null (Off) applies none. */
    fun apply(profile: SavedEQProfile?) = prefs.edit().putString("applied_profile", profile?.id).apply()

    /** The applied profile as the choice and the profiles change: the stored profile of the kept id, or null. */
    fun applied(): Flow<SavedEQProfile?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(Unit) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        send(Unit)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.map { prefs.getString("applied_profile", null)?.let { id -> loadProfiles(context).firstOrNull { it.id == id } } }.distinctUntilChanged()
}

/** Writes values as JSON text. */
class JsonCodec(private val json: Json) {
    @Suppress("UNCHECKED_CAST")
    fun encode(spec: EncodeSpec<*>, value: Any?): String = json.encodeToString(spec as KSerializer<Any?>, value)
}

/** A list's serializer from its elements' (kind 0: a list). */
class EncodeSpec<E>(element: KSerializer<E>, kind: Int) : KSerializer<List<E>> by ListSerializer(element)
