/*
 * Value type for a suggested artist, holding a rank, a name and a nullable thumbnail URL;
 * equality, hashing and the text form all use all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionArtist {
    public final int rank;
    public final String name;
    public final String thumbnailUrl;

    public SuggestionArtist(int rank, String name, String thumbnailUrl) {
        this.rank = rank;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuggestionArtist)) {
            return false;
        }
        SuggestionArtist suggestionArtist = (SuggestionArtist) other;
        // Rank is compared first, then name and URL with null-tolerant equality, so two null URLs
        // match.
        if (this.rank != suggestionArtist.rank || !Intrinsics.areEqual(this.name, suggestionArtist.name) || !Intrinsics.areEqual(this.thumbnailUrl, suggestionArtist.thumbnailUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is (rank times 31 plus the name's hash) times 31, plus the URL's hash or 0 for
        // a null URL; name must not be null, or this throws.
        int hash = (Integer.hashCode(this.rank) * 31 + this.name.hashCode()) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        return hash + (thumbnailUrl == null ? 0 : thumbnailUrl.hashCode());
    }

    public final String toString() {
        return "SuggestionArtist(rank=" + this.rank + ", name=" + this.name + ", thumbnailUrl="
                + this.thumbnailUrl + ")";
    }
}
