/** The saved equalizer profiles: a JSON list under "eq_profiles" in the "equalizer" preferences, and their state that the EQ page shows. */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.music.vivi.eq.data.CompletionSource
import com.music.vivi.ui.screens.loadProfiles
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class EqProfileStore(context: Context) {
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("equalizer", Context.MODE_PRIVATE)
    @JvmField val json = JsonCodec(Json)
    @JvmField val state = CompletionSource(loadProfiles(context))
}

/** Writes values as JSON text. */
class JsonCodec(private val json: Json) {
    @Suppress("UNCHECKED_CAST")
    fun encode(spec: EncodeSpec<*>, value: Any?): String = json.encodeToString(spec as KSerializer<Any?>, value)
}

/** A list's serializer from its elements' (kind 0: a list). */
class EncodeSpec<E>(element: KSerializer<E>, kind: Int) : KSerializer<List<E>> by ListSerializer(element)
