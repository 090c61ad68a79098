/*
 * Playlist identifier subclass with one shared instance, ACCOUNT_PLAYLISTS.
 */
package unnamed;

public final class AccountPlaylistsId extends PlaylistIdBase {

    public static final AccountPlaylistsId ACCOUNT_PLAYLISTS = new AccountPlaylistsId("account_playlists");

    public AccountPlaylistsId(String str) {
        super(str);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other instance counts as equal whatever string it was built from, which agrees with
        // the constant hashCode below.
        if (obj instanceof AccountPlaylistsId) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return -273831701;
    }

    public String toString() {
        return "AccountPlaylists";
    }
}
