// The serializer of AppleMusicArtwork, as the Apple Music attributes serializer names it.
package unnamed;

import com.music.paxsenix.models.AppleMusicArtwork;
import kotlinx.serialization.KSerializer;

public final class AppleMusicArtworkSerializer {
    public static final KSerializer<AppleMusicArtwork> INSTANCE = AppleMusicArtwork.Companion.serializer();
}
