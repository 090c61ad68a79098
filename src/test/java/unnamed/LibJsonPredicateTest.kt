package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LibJsonPredicateTest {
    private fun obj(vararg entries: Pair<String, Any>) = JsonMap(mapOf(*entries))
    private fun icon(name: String) = obj("clientResource" to obj("imageName" to name))

    @Test
    fun liveBadgesAreFoundByStyleOrByIcon() {
        val byStyle = obj("badgeStyle" to "THUMBNAIL_OVERLAY_BADGE_STYLE_LIVE")
        val byIcon = obj("icon" to obj("sources" to JsonList(listOf("text", icon("LIVE")))))
        val neither = obj("icon" to obj("sources" to JsonList(listOf(icon("CLOCK")))))
        val live = JsonPredicate(27)
        assertTrue(live.test(byStyle))
        assertTrue(live.test(byIcon))
        assertFalse(live.test(neither))
    }

    @Test
    fun verifiedArtistBadgesAndPageFilters() {
        fun badge(name: String) = obj("element" to obj("type" to obj("imageType" to obj("image" to
            obj("sources" to JsonList(listOf("skip", icon(name))))))))
        assertTrue(JsonPredicate(13).test(badge("MUSIC_FILLED")))
        assertFalse(JsonPredicate(13).test(badge("PERSON")))
        val chapters = obj("engagementPanelSectionListRenderer" to obj("panelIdentifier" to "engagement-panel-macro-markers-description-chapters"))
        assertEquals(listOf(chapters), listOf(obj(), chapters).filter { JsonPredicate(22).test(it) })
        assertEquals(listOf("hls", null), listOf("dash", "hls", null).filter { JsonPredicate(3).test(StreamFormat(it)) })
        assertEquals(listOf("ok"), listOf(null, "", "null", "ok").filter { JsonPredicate(9).test(it) })
        assertFalse(JsonPredicate(10).test("not an object"))
    }
}
