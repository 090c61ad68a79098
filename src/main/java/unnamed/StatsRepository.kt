package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.music.vivi.db.DatabaseDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import java.time.LocalDate
import java.time.ZoneOffset

/** The listening statistics of the play history, as the statistics screen reads them. */
class StatsRepository(val dao: DatabaseDao, private val dataStore: DataStore<Preferences>) {
    /** Today's play time in milliseconds, refreshed by updateCurrentPlayTime. */
    val currentPlayTime = MutableStateFlow(0L)

    fun getTopSongs(limit: Int) = dao.mostPlayedSongs(0, limit, 0, Long.MAX_VALUE)

    fun getTopSongsRolling24h() = dao.mostPlayedSongs(dayAgo(), ROLLING_LIMIT, 0, Long.MAX_VALUE)

    fun getTopArtists(limit: Int) = dao.mostPlayedArtists(0, limit, Long.MAX_VALUE)

    fun getTopArtistsRolling24h() = dao.mostPlayedArtists(dayAgo(), ROLLING_LIMIT, Long.MAX_VALUE)

    fun getTopAlbums(fromTimeStamp: Long, toTimeStamp: Long) =
        dao.mostPlayedAlbums(fromTimeStamp, ROLLING_LIMIT, 0, toTimeStamp)

    fun getRecentPlays(fromTimeStamp: Long, toTimeStamp: Long) = dao.recentEvents(fromTimeStamp, toTimeStamp)

    suspend fun isNewDay() = dataStore.data.first()[PreferenceKeys.STATS_DAY] != today()

    suspend fun resetIndividualPlayTime() {
        dataStore.edit { it[PreferenceKeys.STATS_DAY] = today() }
        currentPlayTime.value = 0
    }

    suspend fun updateCurrentPlayTime() {
        val midnight = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        currentPlayTime.value = dao.getTotalPlayTimeInRange(midnight, Long.MAX_VALUE).first() ?: 0
    }

    private fun today() = LocalDate.now(ZoneOffset.UTC).toEpochDay()

    private fun dayAgo() = System.currentTimeMillis() - 24 * 60 * 60 * 1000L

    private companion object {
        const val ROLLING_LIMIT = 10
    }
}
