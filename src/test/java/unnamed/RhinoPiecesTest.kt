package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.EcmaError
import org.mozilla.javascript.LambdaFunction
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Token
import org.mozilla.javascript.lc.type.TypeInfo
import org.mozilla.javascript.ast.AstNode
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RhinoPiecesTest {
    private val mapAccess = object : ContextFactory() {
        override fun hasFeature(cx: Context, featureIndex: Int) =
            featureIndex == Context.FEATURE_ENABLE_JAVA_MAP_ACCESS || super.hasFeature(cx, featureIndex)
    }

    private fun <T> inScope(factory: ContextFactory = ContextFactory(), block: (Context, Scriptable) -> T): T {
        val cx = factory.enterContext()
        try {
            cx.languageVersion = Context.VERSION_ES6
            return block(cx, cx.initStandardObjects())
        } finally {
            Context.exit()
        }
    }

    private fun run(cx: Context, scope: Scriptable, script: String): Any? =
        Context.jsToJava(cx.evaluateString(scope, script, "test", 1, null), Any::class.java)

    @Test
    fun mathBuiltinsInstalledInAScopeGiveTheResultsTheirCommentsDescribe() = inScope { cx, scope ->
        val math = ScriptableObject.getProperty(scope, "Math") as Scriptable
        mapOf("log2" to 0, "max" to 1, "min" to 2, "pow" to 3, "clz32" to 5, "asinh" to 17, "f16round" to 26, "hypot" to 29)
            .forEach { (name, index) -> ScriptableObject.putProperty(math, name, LambdaFunction(scope, name, 1, MathFunction(index))) }
        assertEquals(3.0, run(cx, scope, "Math.log2(8)") as Double, 1e-12)
        assertEquals("NaN -Infinity", run(cx, scope, "Math.log2(-1) + ' ' + Math.log2(0)"))
        assertEquals("-Infinity Infinity NaN", run(cx, scope, "Math.max() + ' ' + Math.min() + ' ' + Math.max(1, NaN, 3)"))
        assertEquals("1 -Infinity 0 Infinity", run(cx, scope, "[Math.pow(NaN, 0), Math.pow(-0, -3), Math.pow(0.5, Infinity), Math.pow(-Infinity, 2)].join(' ')"))
        assertEquals("15 31 0 32", run(cx, scope, "[Math.clz32(0x10000), Math.clz32(1), Math.clz32(-1), Math.clz32(0)].join(' ')"))
        assertEquals(5.0, run(cx, scope, "Math.hypot(3, 4)"))
        assertEquals(Double.POSITIVE_INFINITY, run(cx, scope, "Math.hypot(NaN, -Infinity)"))
        assertEquals(-19.1138, run(cx, scope, "Math.asinh(-1e8)") as Double, 1e-4)
    }

    @Test
    fun f16roundRoundsToHalfPrecisionEvenAtTheSubnormalAndOverflowEdges() = inScope { cx, scope ->
        ScriptableObject.putProperty(scope, "f16round", LambdaFunction(scope, "f16round", 1, MathFunction(26)))
        assertEquals(1.3369140625, run(cx, scope, "f16round(1.337)"))
        assertEquals(Math.scalb(1.0, -24), run(cx, scope, "f16round(Math.pow(2, -24) * 0.75)"))
        assertEquals("0 -0", run(cx, scope, "var z = f16round(Math.pow(2, -25)); var n = f16round(-1e-30); z + ' ' + (1 / n < 0 ? '-0' : n)"))
        assertEquals(Math.scalb(1.0, -14), run(cx, scope, "f16round(Math.pow(2, -14) * (1 - Math.pow(2, -12)))"))
        assertEquals(Math.scalb(1.0, -15), run(cx, scope, "f16round(Math.pow(2, -15))"))
        assertEquals("65504 Infinity NaN", run(cx, scope, "[f16round(65504), f16round(65520), f16round()].join(' ')"))
    }

    @Test
    fun dataViewReadsAndWritesInBothByteOrders() = inScope { _, _ ->
        val buffer = ByteBuffer2(16.0)
        val view = DataView(buffer, 4, 8)
        view.setInteger(2, false, arrayOf(0, 0x1234))
        assertEquals(listOf<Byte>(0x12, 0x34), buffer.bytes.slice(4..5))
        assertEquals(0x3412, view.getInteger(2, false, arrayOf(0, true)))
        view.setInteger(4, false, arrayOf(2, 4294967295.0, true))
        assertEquals(-1, view.getInteger(4, true, arrayOf(2)))
        assertEquals(4294967295L, view.getInteger(4, false, arrayOf(2, true)))
        view.setInteger(1, true, arrayOf(7, 300))
        assertEquals(44.toByte(), view.getInteger(1, true, arrayOf(7)))
        view.setFloatOrDouble(8, arrayOf(0, 1.5, true))
        assertEquals(1.5, view.getFloatOrDouble(8, arrayOf(0, true)))
        assertEquals(listOf<Byte>(0, 0, 0, 0, 0, 0, -8, 63), buffer.bytes.slice(4..11))
        view.setFloatOrDouble(4, arrayOf(4, 0.1))
        assertEquals(0.1f, view.getFloatOrDouble(4, arrayOf(4)))
    }

    @Test
    fun dataViewRejectsAccessPastItsEndAndOnADetachedBuffer() = inScope { _, _ ->
        val buffer = ByteBuffer2(8.0)
        val view = DataView(buffer, 4, 4)
        assertEquals("RangeError", errorOf { view.getInteger(4, true, arrayOf(1)) })
        assertEquals("RangeError", errorOf { view.setFloatOrDouble(8, arrayOf(0, 1.0)) })
        assertEquals("RangeError", errorOf { view.getInteger(1, true, arrayOf(-1)) })
        buffer.detach()
        assertTrue(view.isOutOfBounds())
        assertEquals("TypeError", errorOf { view.getInteger(1, true, arrayOf(0)) })
        assertEquals("TypeError", errorOf { DataView.cast(ByteBuffer2(1.0)) })
    }

    private fun errorOf(block: () -> Unit): String {
        try {
            block()
        } catch (e: EcmaError) {
            return e.name
        }
        fail("no error")
        return ""
    }

    @Test
    fun scriptsReadAndWriteAJavaMapThroughJavaMapScriptable() = inScope(mapAccess) { cx, scope ->
        val map = linkedMapOf<Any, Any>("a" to 1, 2 to "two")
        ScriptableObject.putProperty(scope, "m", JavaMapScriptable(scope, map, TypeInfo.RAW_MAP))
        assertEquals(2.0, run(cx, scope, "m.a + 1"))
        assertEquals("two", run(cx, scope, "String(m[2])"))
        run(cx, scope, "m.b = 'bee'; m[3] = 'three'")
        assertEquals("bee", map["b"])
        assertEquals("three", map[3])
        assertEquals("a=1;2=two;b=bee;3=three;", run(cx, scope, "var s = ''; for (var [k, v] of m) s += k + '=' + v + ';'; s"))
        assertEquals("2,3,a,b", run(cx, scope, "Object.keys(m).sort().join()"))
        assertEquals("undefined", run(cx, scope, "typeof m.missing"))
    }

    @Test
    fun withoutMapAccessTheMapIsAPlainJavaObject() = inScope { cx, scope ->
        val map = linkedMapOf<Any, Any>("a" to 1)
        ScriptableObject.putProperty(scope, "m", JavaMapScriptable(scope, map, TypeInfo.RAW_MAP))
        assertEquals("undefined 1", run(cx, scope, "typeof m.a + ' ' + m.size()"))
        assertEquals("refused", run(cx, scope, "try { m.b = 2; 'set' } catch (e) { 'refused' }"))
        assertFalse(map.containsKey("b"))
    }

    private class Leaf(pos: Int) : ListEntryNode(pos)

    @Test
    fun parseTreeNodesWalkInPreOrderThroughRhinosVisitor() {
        val tri = TriChildNode(Token.IF).apply {
            first = StringNode2(1, 1).apply { text = "cond" }
            second = PairNode(Token.ADD).apply { left = StringNode2(2, 1); right = StringNode2(3, 1) }
        }
        val set = TransitionSet(Token.CASE).apply { prefix = null; children = arrayListOf(TransitionSet(Token.DEFAULT)) }
        val list = ListNode(0).apply { children = arrayListOf(Leaf(5), Leaf(6)) }
        val seen = mutableListOf<String>()
        val visitor = org.mozilla.javascript.ast.NodeVisitor { node: AstNode -> seen += node.javaClass.simpleName; true }
        listOf(tri, set, list, TypedNode(0, 0)).forEach { (it as AstNode).visit(visitor) }
        assertEquals(
            listOf("TriChildNode", "StringNode2", "PairNode", "StringNode2", "StringNode2", "TransitionSet", "TransitionSet", "ListNode", "Leaf", "Leaf", "TypedNode"),
            seen,
        )
        assertEquals(Token.EMPTY, TypedNode(3, 4).type)
        assertNull(tri.optional)
    }

    @Test
    fun layoutChildStretchesToItsParentsEnd() {
        val parent = object : ContainerNode(10) {}.apply { length = 50 }
        val child = object : LayoutChild(25) {}
        child.setParent(parent)
        assertEquals(35, child.length)
        assertEquals(parent, child.getParent())
        assertEquals(listOf<Any>(child), parent.toList())
    }

    @Test
    fun symbolsAcceptOnlyDeclarationTypes() {
        assertEquals("Symbol (LET) name=x", Symbol2(Token.LET, "x").toString())
        try {
            Symbol2(Token.NAME, "x")
            fail("accepted NAME")
        } catch (e: IllegalArgumentException) {
            assertEquals("Invalid declType: ${Token.NAME}", e.message)
        }
    }

    @Test
    fun javaTypeDescriptorsAnswerAsRhinoTypeInfo() {
        val any: TypeInfo = AnyTypeMatcher.INSTANCE
        assertEquals("?", any.toString())
        assertFalse(any.isInstance(null))
        assertTrue(AnyTypeMatcher.INSTANCE.isAssignableFrom(JavaType.STRING_TYPE))
        assertEquals(Object::class.java, any.asClass())
        assertEquals(0, JavaType.INT_PRIMITIVE.createDefaultValue())
        assertEquals(1, JavaType.STRING_TYPE.category)
        assertEquals(Array<String>::class.java, JavaType.STRING_ARRAY_TYPE.asClass())
        assertEquals("java.lang.String[]", JavaType.STRING_ARRAY_TYPE.toString(DefaultInstance.INSTANCE))
        val key = object : ClassTypeKey(Number::class.java) {}
        assertTrue(key.matches(Number::class.java))
        assertFalse(key.matches(Integer::class.java))
        assertEquals(object : ClassTypeKey(Number::class.java) {}, key)
        assertEquals("java.lang.Number", key.toString())
    }
}
