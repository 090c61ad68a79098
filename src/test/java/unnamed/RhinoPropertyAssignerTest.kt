// PropertyAssigner as the host installs it: setters of __proto__ and of the RegExp statics.
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.ScriptableObject
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RhinoPropertyAssignerTest {
    private fun run(script: String): Any? {
        val cx = ContextFactory().enterContext()
        try {
            cx.languageVersion = Context.VERSION_ES6
            val scope = cx.initStandardObjects()
            val host = cx.newObject(scope) as ScriptableObject
            listOf("proto" to 0, "input" to 1, "multiline" to 3).forEach { (name, kind) ->
                host.defineProperty(cx, name, null, PropertyAssigner(kind)::assignProperty, 0)
            }
            ScriptableObject.putProperty(scope, "host", host)
            return Context.jsToJava(cx.evaluateString(scope, script, "test", 1, null), Any::class.java)
        } finally {
            Context.exit()
        }
    }

    @Test
    fun theSettersWriteThePrototypeAndTheRegExpStatics() {
        assertEquals(7.0, run("var p = {x: 7}; host.proto = p; host.proto = 5; host.x"))
        assertEquals("abc:true", run("host.input = 'abc'; host.multiline = 1; RegExp.input + ':' + RegExp.multiline"))
        // A multiline RegExp statics flag makes ^ match after a line break.
        assertEquals("b", run("host.multiline = true; /^b/.exec('a\\nb')[0]"))
    }
}
