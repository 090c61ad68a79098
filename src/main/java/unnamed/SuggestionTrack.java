/*
 * Immutable value for one suggested track, with equality, hashing and text form built from all
 * five fields.
 */
package unnamed;

public final class SuggestionTrack {
    public final String appleMusicUrl;
    public final String artist;
    public final int rank;
    public final String thumbnailUrl;
    public final String title;

    public SuggestionTrack(int rank, String title, String artist, String thumbnailUrl, String appleMusicUrl) {
        this.rank = rank;
        this.title = title;
        this.artist = artist;
        this.thumbnailUrl = thumbnailUrl;
        this.appleMusicUrl = appleMusicUrl;
    }

    /**
     * The same reference short-circuits to true; otherwise every field must match, with strings
     * compared by equals, so a null string field in this object throws NullPointerException.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SuggestionTrack)) {
                return false;
            }
            SuggestionTrack suggestionTrack = (SuggestionTrack) obj;
            if (this.rank != suggestionTrack.rank || !this.title.equals(suggestionTrack.title) || !this.artist.equals(suggestionTrack.artist) || !this.thumbnailUrl.equals(suggestionTrack.thumbnailUrl) || !this.appleMusicUrl.equals(suggestionTrack.appleMusicUrl)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in constructor order. Rank 2 with string hashes t,
        // a, h, u gives (((2*31 + t)*31 + a)*31 + h)*31 + u, and int overflow wraps around.
        return this.appleMusicUrl.hashCode() + (((Integer.hashCode(this.rank) * 31 + this.title.hashCode()) * 31 + this.artist.hashCode()) * 31 + this.thumbnailUrl.hashCode()) * 31;
    }

    public final String toString() {
        // The output looks like SuggestionTrack(rank=2, title=..., artist=..., thumbnailUrl=...,
        // appleMusicUrl=...).
        StringBuilder builder = new StringBuilder("SuggestionTrack(rank=").append(this.rank).append(", title=").append(this.title).append(", artist=");
        builder.append(this.artist);
        builder.append(", thumbnailUrl=");
        builder.append(this.thumbnailUrl);
        builder.append(", appleMusicUrl=");
        return builder.append(this.appleMusicUrl).append(")").toString();
    }
}
