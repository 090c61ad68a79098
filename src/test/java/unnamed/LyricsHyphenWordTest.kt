// Tests of the word-synced lyrics' hyphen-group word value.
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class LyricsHyphenWordTest {
    @Test
    fun equalWordsHashAlikeAndDifferingFieldsDoNot() {
        val word = HyphenGroupWord(1, 3, 100, 250, false)
        assertEquals(word, HyphenGroupWord(1, 3, 100, 250, false))
        assertEquals(word.hashCode(), HyphenGroupWord(1, 3, 100, 250, false).hashCode())
        assertNotEquals(word, HyphenGroupWord(1, 3, 100, 250, true))
        assertNotEquals(word, HyphenGroupWord(1, 3, 100, 260, false))
        assertNotEquals(word.hashCode(), HyphenGroupWord(2, 3, 100, 250, false).hashCode())
        assertEquals("HyphenGroupWord(pos=1, groupSize=3, isLast=false, groupStartMs=100, groupEndMs=250)", word.toString())
    }
}
