package unnamed

import com.google.common.base.Function
import com.google.common.base.Predicate
import com.google.common.base.Predicates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class LibGuavaPiecesTest {
    @Test
    fun subListsShareTheParentsArray() {
        val list = ImmutableList.copyOf("a", "b", "c", "d", "e")
        val middle = list.subList(1, 4)
        assertEquals(listOf("b", "c", "d"), middle)
        val inner = middle.subList(1, 3)
        assertEquals(listOf("c", "d"), inner)
        assertSame(list.internalArray(), inner.internalArray())
        assertEquals(2, inner.startIndex())
        assertEquals(4, inner.endIndex())
        assertThrows(IndexOutOfBoundsException::class.java) { middle[3] }
        assertThrows(IndexOutOfBoundsException::class.java) { middle.subList(2, 4) }
    }

    @Test
    fun mappedListIsALiveView() {
        val source = mutableListOf(1, 2, 3)
        val mapped = MappedList(Function<Int, Int> { it * 10 }, source)
        source += 4
        assertEquals(listOf(10, 20, 30, 40), mapped)
        assertEquals(10, mapped.removeAt(0))
        assertEquals(listOf(2, 3, 4), source)
        val iterator = mapped.listIterator(3)
        assertEquals(40, iterator.previous())
        mapped.subList(0, 2).clear()
        assertEquals(listOf(4), source)
    }

    @Test
    fun andPredicateMatchesGuavasOwn() {
        val parts = listOf<Predicate<String?>>(Predicates.notNull(), Predicate { it!!.length > 2 })
        val and = AndPredicate(parts)
        assertTrue(and.apply("abc"))
        assertFalse(and.apply("ab"))
        assertFalse(and.apply(null))
        assertTrue(AndPredicate(emptyList<Any>()).apply(null))
        val guavas = Predicates.and(parts)
        assertEquals(guavas.hashCode(), and.hashCode())
        assertEquals(guavas.toString(), and.toString())
    }

    @Test
    fun entryValueIteratorGivesTheValues() {
        val map = linkedMapOf("a" to 1, "b" to 2)
        assertEquals(listOf(1, 2), EntryValueIterator(map.entries.iterator()).asSequence().toList())
    }
}
