package unnamed;

public final class SuggestionArtist {
    public final int rank;
    public final String name;
    public final String thumbnailUrl;

    public SuggestionArtist(int rank, String name, String thumbnailUrl) {
        this.rank = rank;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * All three fields take part. Name and thumbnailUrl are compared null-safely.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuggestionArtist)) {
            return false;
        }
        SuggestionArtist suggestionArtist = (SuggestionArtist) other;
        if (this.rank != suggestionArtist.rank || !NullSafeEquality.areEqual(this.name, suggestionArtist.name) || !NullSafeEquality.areEqual(this.thumbnailUrl, suggestionArtist.thumbnailUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is built from the same three fields as equals. A null thumbnailUrl contributes
        // 0, so adding a field means changing both methods.
        int hash = StringBuilderUtil.combineHash(Integer.hashCode(this.rank) * 31, 31, this.name);
        String thumbnailUrl = this.thumbnailUrl;
        return hash + (thumbnailUrl == null ? 0 : thumbnailUrl.hashCode());
    }

    public final String toString() {
        return StringHelper.appendAndBuild(
                StringHelper.appendFields(this.rank, "SuggestionArtist(rank=", ", name=", this.name, ", thumbnailUrl="),
                this.thumbnailUrl, ")");
    }
}
