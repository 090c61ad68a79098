package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class DayUsageDataTest {
    @Test
    fun aDayOfUsageComparesHashesAndPrintsAsADataClass() {
        val day = DayUsageData("Mon", 1L, 6000L, 3000L, 2000L, 1000L)
        val same = DayUsageData("Mon", 1L, 6000L, 3000L, 2000L, 1000L)
        assertEquals(day, same)
        assertEquals(day.hashCode(), same.hashCode())
        val expected = listOf(1L, 6000L, 3000L, 2000L, 1000L).fold("Mon".hashCode()) { hash, field -> hash * 31 + field.hashCode() }
        assertEquals(expected, day.hashCode())
        assertNotEquals(day, DayUsageData("Mon", 1L, 6000L, 3000L, 2000L, 999L))
        assertEquals(
            "DayUsageData(dayName=Mon, timestamp=1, totalMs=6000, songsMs=3000, artistsMs=2000, albumsMs=1000)",
            day.toString(),
        )
    }
}
