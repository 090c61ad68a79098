/*
 * List entry value for one song with its position, section size and section title, compared,
 * hashed and printed over all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.music.innertube.models.SongItem;

public final class RemoteSong extends ListEntry {
    public final SongItem song;
    public final int index;
    public final int sectionSize;
    public final String sectionTitle;

    public RemoteSong(SongItem songItem, int i, int i2, String str) {
        super();
        songItem.getClass();
        // Song and title must be non-null; hashCode calls both without checks.
        str.getClass();
        this.song = songItem;
        this.index = i;
        this.sectionSize = i2;
        this.sectionTitle = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteSong)) {
            return false;
        }
        RemoteSong remoteSong = (RemoteSong) obj;
        // Intrinsics.areEqual handles nulls and otherwise delegates to equals.
        if (!Intrinsics.areEqual(this.song, remoteSong.song)) {
            return false;
        }
        if (this.index != remoteSong.index) {
            return false;
        }
        if (this.sectionSize != remoteSong.sectionSize) {
            return false;
        }
        return Intrinsics.areEqual(this.sectionTitle, remoteSong.sectionTitle);
    }

    public int hashCode() {
        // 31-based combination in field order song, index, sectionSize, sectionTitle, consistent
        // with equals.
        int hashCode = this.song.hashCode() * 31;
        return ((hashCode + Integer.hashCode(this.index)) * 31 + Integer.hashCode(this.sectionSize)) * 31 + this.sectionTitle.hashCode();
    }

    public String toString() {
        // Prints in data-class style, for example RemoteSong(song=..., index=2, sectionSize=10,
        // sectionTitle=Top).
        return "RemoteSong(song=" + this.song + ", index=" + this.index + ", sectionSize=" + this.sectionSize + ", sectionTitle=" + this.sectionTitle + ')';
    }

}
