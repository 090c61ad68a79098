/** The serializer and holder objects ServiceInitializer's cases name. */
package unnamed

import com.music.musixmatch.models.SearchTrackResponseBody
import kotlinx.serialization.KSerializer

/** Serializer of one found track of the lyrics service's search. */
object SearchTrackSerializer : KSerializer<SearchTrackResponseBody.Track> by SearchTrackResponseBody.Track.serializer()

/** The shared defaults object case 28 returns. */
object ObjectDefaults
