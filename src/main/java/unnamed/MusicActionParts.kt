/** What MusicActionCoroutine's cases in the build name: the database and a playlist's song under their names there. */
package unnamed

/** The database as MusicActionCoroutine's playlist and queue cases receive it. */
typealias CompletionSource = MusicDatabase

/** A song of a playlist with its place in it (MusicActionCoroutine kind 7 takes it off the account's playlist). */
typealias PlaylistSong = PlaylistSongEntry

