// A script's object whose properties live in ValueMap, Rhino's single-entry and hash slot maps as the first commit merges them.
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.SlotMapAccess
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RhinoSlotMapTest {
    @Test
    fun anObjectsPropertiesGrowFromOneEntryIntoTheListAndThenTheHashMap() {
        val cx = ContextFactory().enterContext()
        try {
            val scope = cx.initStandardObjects()
            val o = cx.newObject(scope) as ScriptableObject
            val a = SlotMapAccess.newSlot("a", "a".hashCode(), 0).also { it.setValue(1, o, o) }
            SlotMapAccess.setMap(o, ValueMap(a))
            ScriptableObject.putProperty(scope, "o", o)
            val run = { script: String -> cx.evaluateString(scope, script, "test", 1, null).toString() }
            assertEquals("1,false,a", run("[o.a, 'b' in o, Object.keys(o)].join()"))
            assertEquals("0,a,b,2", run("o.b = 2; o[0] = 'z'; [Object.keys(o), o.b].join()"))
            assertTrue(SlotMapAccess.getMap(o) is EntryList)
            assertEquals("2002,1999,1,z,false,0,a,b,k0", run("for (var i = 0; i < 2000; i++) o['k' + i] = i; delete o.k5;" +
                "[Object.keys(o).length, o.k1999, o.a, o[0], 'k5' in o, Object.keys(o).slice(0, 4)].join()"))
            assertTrue(SlotMapAccess.getMap(o) is ValueMap)
            assertEquals("got,-1", run("Object.defineProperty(o, 'g', { get() { return 'got' } }); [o.g, Object.keys(o).indexOf('g')].join()"))
            try {
                ValueMap(SlotMapAccess.newSlot("x", "x".hashCode(), 0)).add(null, SlotMapAccess.newSlot("y", "y".hashCode(), 0))
                throw AssertionError("a single entry grew without an owner")
            } catch (e: IllegalStateException) {
            }
        } finally {
            org.mozilla.javascript.Context.exit()
        }
    }
}
