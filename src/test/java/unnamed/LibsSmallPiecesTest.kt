package unnamed

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LibsSmallPiecesTest {
    private data class Tag(val name: String) : Marker

    @Test
    fun quadruplesAreEqualByAllFourParts() {
        val a = Quadruple(1, PackedColor(0xFF00FF00), PackedColor(0xFF0000FF), Tag("x"))
        assertEquals(a, Quadruple(1, PackedColor(0xFF00FF00), PackedColor(0xFF0000FF), Tag("x")))
        assertEquals(a.hashCode(), Quadruple(1, PackedColor(0xFF00FF00), PackedColor(0xFF0000FF), Tag("x")).hashCode())
        assertNotEquals(a, Quadruple(1, PackedColor(0xFF0000FF), PackedColor(0xFF00FF00), Tag("x")))
        assertNotEquals(a, Quadruple(2, PackedColor(0xFF00FF00), PackedColor(0xFF0000FF), Tag("x")))
        assertNotEquals(a, Quadruple(1, PackedColor(0xFF00FF00), PackedColor(0xFF0000FF), Tag("y")))
        assertTrue(a.toString().startsWith("Quadruple(first=1, second="))
    }

    @Test
    fun toggleFlipsTheStateAtItsIndexOrReadsTheItemThere() {
        val states = listOf(mutableStateOf(false), mutableStateOf(true))
        ToggleAction(states, 0, 0).invoke()
        ToggleAction(states, 1, 0).invoke()
        assertEquals(listOf(true, false), states.map { it.value })
        val source = ItemSource(ItemStore(IndexedItems(listOf("a", "b"))))
        assertEquals("b", ToggleAction(source, 1, 1).invoke())
    }

    @Test
    fun supplierBoxesThePackedValueOrReadsTheEntrysFlag() {
        val owner = StateOwner().apply { packedValue = 42L }
        assertEquals(PackedValue(42L), ValueSupplier2(owner, 0).invoke())
        assertEquals(false, ValueSupplier2(owner, 1).invoke())
        val flag = mutableStateOf(true)
        owner.entry = StateEntry(flag)
        assertEquals(true, ValueSupplier2(owner, 1).invoke())
        flag.value = false
        assertFalse(ValueSupplier2(owner, 1).invoke() as Boolean)
    }
}
