/*
 * Queue data whose only field is a fixed playlist id, so every instance equals every other and all
 * share one hash.
 */
package unnamed;

import com.music.vivi.models.QueueData;

public final class YouTubeAlbumRadioData extends QueueData {
    public final String playlistId;

    public YouTubeAlbumRadioData() {
        super(null);
        this.playlistId = "youtube_album_radio";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof YouTubeAlbumRadioData) {
            YouTubeAlbumRadioData c = (YouTubeAlbumRadioData) obj;
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.playlistId, c.playlistId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds Boolean.hashCode(false), which is 1237, to the id hash times 31 times 961.
        return Boolean.hashCode(false) + (this.playlistId.hashCode() * 31 + 0) * 961;
    }

    @Override
    public final String toString() {
        // Reports fixed values for the other fields instead of reading any state.
        return "YouTubeAlbumRadioData(playlistId=" + this.playlistId + ", albumSongCount=0, continuation=null, firstTimeLoaded=false)";
    }
}
