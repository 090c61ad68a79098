/** The serializers SyncSnapshotSerializer names for the playback and library parts. */
package unnamed

import com.music.vivi.sync.LibrarySnapshot
import com.music.vivi.sync.PlaybackSnapshot
import kotlinx.serialization.KSerializer

object PlaybackSnapshotSerializer : KSerializer<PlaybackSnapshot> by PlaybackSnapshot.serializer()

object LibrarySnapshotSerializer : KSerializer<LibrarySnapshot> by LibrarySnapshot.serializer()
