// The DAO under the name the lyrics code uses.
package unnamed

typealias LyricsDao = com.music.vivi.db.DatabaseDao
