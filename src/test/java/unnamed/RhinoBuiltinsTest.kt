// Scripts run in a Rhino scope where the builtins of the Rhino pieces are installed, and the IR parse-tree nodes.
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.javascript.AbstractEcmaObjectOperations
import org.mozilla.javascript.Callable
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.EcmaError
import org.mozilla.javascript.LambdaConstructor
import org.mozilla.javascript.LambdaFunction
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.SerializableCallable
import org.mozilla.javascript.SymbolKey
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RhinoBuiltinsTest {
    private fun <T> inScope(block: (Context, Scriptable) -> T): T {
        val cx = ContextFactory().enterContext()
        try {
            cx.languageVersion = Context.VERSION_ES6
            return block(cx, cx.initStandardObjects())
        } finally {
            Context.exit()
        }
    }

    private fun run(cx: Context, scope: Scriptable, script: String): Any? =
        Context.jsToJava(cx.evaluateString(scope, script, "test", 1, null), Any::class.java)

    private fun fails(cx: Context, scope: Scriptable, script: String): String {
        try {
            run(cx, scope, script)
        } catch (e: EcmaError) {
            return e.name
        }
        fail("no error from $script")
        return ""
    }

    private fun method(ctor: LambdaConstructor, scope: Scriptable, name: String, body: SerializableCallable) =
        ctor.definePrototypeMethod(scope, name, 1, body)

    /** Int16Array (BuiltinConstructor kind 10) and Uint8ClampedArray (27) as the host installs them, with CollectionFunction's searches. */
    private fun installTypedArrays(scope: Scriptable) {
        listOf("Int16Array" to 10, "Uint8ClampedArray" to 27).forEach { (name, kind) ->
            val ctor = LambdaConstructor(scope, name, 1, BuiltinConstructor(kind))
            mapOf("findLast" to 0, "findLastIndex" to 1, "forEach" to 2, "includes" to 3, "indexOf" to 4)
                .forEach { (method, op) -> method(ctor, scope, method, CollectionFunction(op)) }
            ScriptableObject.defineProperty(scope, name, ctor, ScriptableObject.DONTENUM)
        }
    }

    @Test
    fun typedArrayViewsStoreTheirElementsAndAreSearched() = inScope { cx, scope ->
        installTypedArrays(scope)
        assertEquals("4464,-1,0,true", run(cx, scope, "var a = new Int16Array(3); a[0] = 70000; a[1] = -1; [a[0], a[1], a[2], a[5] === undefined].join()"))
        assertEquals("0,255,2,2,4", run(cx, scope, "var c = new Uint8ClampedArray([-5, 300, 2.4, 2.5, 3.5]); [c[0], c[1], c[2], c[3], c[4]].join()"))
        assertEquals("true,false,1,-1,2", run(cx, scope, "var b = new Int16Array([5, 7, 5]); [b.includes(7), b.includes(7, 2), b.indexOf(7), b.indexOf(9), b.indexOf(5, -1)].join()"))
        assertEquals("5,2,undefined,-1", run(cx, scope, "[b.findLast(x => x < 6), b.findLastIndex(x => x === 5), String(b.findLast(x => x > 9)), b.findLastIndex(x => x > 9)].join()"))
        assertEquals("0:5 1:7 2:5 ", run(cx, scope, "var out = ''; b.forEach((x, i) => { out += i + ':' + x + ' ' }); out"))
    }

    @Test
    fun setsKeepEachValueOnceAndFillFromIterables() = inScope { cx, scope ->
        val ctor = LambdaConstructor(scope, "Set", 0, BuiltinConstructor(21))
        method(ctor, scope, "add", StringBuiltin(0))
        method(ctor, scope, "has") { _, _, thisObj, args -> SetObject.checkReceiver(thisObj, "has").contains(args[0]) }
        method(ctor, scope, "size") { _, _, thisObj, _ -> SetObject.checkReceiver(thisObj, "size").entries.size() }
        ScriptableObject.defineProperty(scope, "Set", ctor, ScriptableObject.DONTENUM)
        assertEquals("3,true,true,false", run(cx, scope, "var s = new Set([1, 2, 2, -0, 0]); [s.size(), s.has(0), s.has(-0), s.has(3)].join()"))
        assertEquals("4,true", run(cx, scope, "var t = s.add(3).add(1); [t.size(), t === s].join()"))
        assertEquals("TypeError", fails(cx, scope, "Set.prototype.add.call({}, 1)"))
        assertEquals("TypeError", fails(cx, scope, "new Set(5)"))
        assertEquals("closed", run(cx, scope, "var it = { i: 0, next() { if (this.i++) throw 'stop'; return { value: 1 } }, return() { closed = 'closed' } };" +
            "var closed = 'open'; try { new Set({ [Symbol.iterator]: () => it }) } catch (e) {} closed"))
        try {
            SetObject.validateSetLike(1, Scriptable.NOT_FOUND, 1)
            fail()
        } catch (e: EcmaError) {
            assertEquals("Set-like object must have a 'has' method", e.errorMessage)
        }
    }

    @Test
    fun weakMapsLoadEntriesThroughSetAndRefusePrimitiveKeys() = inScope { cx, scope ->
        val ctor = LambdaConstructor(scope, "WeakMap", 0, BuiltinConstructor(28))
        mapOf("set" to 5, "delete" to 6, "get" to 7, "has" to 8).forEach { (name, op) -> method(ctor, scope, name, CollectionFunction(op)) }
        ScriptableObject.defineProperty(scope, "WeakMap", ctor, ScriptableObject.DONTENUM)
        assertEquals("1,null,false,true,false,undefined", run(cx, scope,
            "var k = {}, j = {}; var m = new WeakMap([[k, 1]]); m.set(j, null); [m.get(k), String(m.get(j)), m.has({}), m.delete(k), m.has(k), String(m.get(5))].join()"))
        assertEquals("TypeError", fails(cx, scope, "m.set(1, 2)"))
        assertEquals("TypeError", fails(cx, scope, "new WeakMap([1])"))

        val map = NativeMapObject()
        try {
            NativeMapObject.requireMapInstance(map, "get")
            fail()
        } catch (e: EcmaError) {
            assertEquals("TypeError", e.name)
        }
        map.initialized = true
        assertEquals(map, NativeMapObject.requireMapInstance(map, "get"))
    }

    @Test
    fun stringBuiltinsInstalledOnStringGiveTheirResults() = inScope { cx, scope ->
        val string = ScriptableObject.getProperty(scope, "String") as Scriptable
        val proto = ScriptableObject.getProperty(string, "prototype") as ScriptableObject
        mapOf("fromCharCode" to 13, "fromCodePoint" to 18).forEach { (name, kind) -> ScriptableObject.putProperty(string, name, LambdaFunction(scope, name, 1, StringBuiltin(kind))) }
        mapOf("match" to 2, "normalize" to 5, "padEnd" to 9, "padStart" to 10, "repeat" to 12, "at" to 14, "toLowerCase" to 22, "fontcolor" to 28, "link" to 29)
            .forEach { (name, kind) -> ScriptableObject.putProperty(proto, name, LambdaFunction(scope, name, 1, StringBuiltin(kind))) }
        proto.put(SymbolKey.ITERATOR, proto, LambdaFunction(scope, "[Symbol.iterator]", 0, StringBuiltin(6)))
        assertEquals("AB|121ab|ab  |ababab|c|äb|1,22", run(cx, scope,
            "[String.fromCharCode(65601, 66), 'ab'.padStart(5, '12'), 'ab'.padEnd(4), 'ab'.repeat(3), 'abc'.at(-1), 'ÄB'.toLowerCase(), 'a1b22'.match(/\\d+/g)].join('|')"))
        assertEquals("<a href=\"a&quot;b\">x</a> <font color=\"red\">y</font>", run(cx, scope, "'x'.link('a\"b') + ' ' + 'y'.fontcolor('red')"))
        assertEquals("a,2,b,true", run(cx, scope, "var it = 'a\\ud83d\\ude00b'[Symbol.iterator](); [it.next().value, it.next().value.length, it.next().value, it.next().done].join()"))
        assertEquals("\u00e9 true", run(cx, scope, "var e = 'e\\u0301'.normalize(); e + ' ' + (e.length === 1)"))
        listOf("String.fromCodePoint(1.5)", "String.fromCodePoint(0x110000)", "'a'.repeat(-1)", "'a'.normalize('NFX')")
            .forEach { assertEquals(it, "RangeError", fails(cx, scope, it)) }
        assertEquals("\ud83d\ude00A", run(cx, scope, "String.fromCodePoint(0x1F600, 65)"))
    }

    private fun promiseCtor(scope: Scriptable) = ScriptableObject.getProperty(scope, "Promise") as Scriptable

    /** The settled value of a promise, as "fulfilled:value" or "rejected:reason". */
    private fun outcome(cx: Context, scope: Scriptable, promise: Any?): String {
        ScriptableObject.putProperty(scope, "p", promise)
        run(cx, scope, "var out = 'pending'; p.then(v => out = 'fulfilled:' + v, e => out = 'rejected:' + e)")
        cx.processMicrotasks()
        return run(cx, scope, "out") as String
    }

    @Test
    fun promisesRunTheirReactionsAsJobsAndCombineIterables() = inScope { cx, scope ->
        val ctor = promiseCtor(scope)
        val doubled = PromiseCapability(cx, scope, ctor)
        val dropped = PromiseCapability(cx, scope, ctor)
        val promise = PromiseImpl().apply {
            fulfillReactions = arrayListOf(PromiseReaction(doubled, cx.evaluateString(scope, "x => x * 2", "t", 1, null) as Callable))
            rejectReactions = arrayListOf(PromiseReaction(dropped, null))
        }
        PromiseImpl.fulfill(promise, cx, scope, 21)
        assertEquals(listOf(2, 21, 0, 0), listOf(promise.state, promise.result, promise.fulfillReactions.size, promise.rejectReactions.size))
        assertEquals("fulfilled:42", outcome(cx, scope, doubled.promise))
        assertEquals("pending", outcome(cx, scope, dropped.promise))

        val failed = PromiseCapability(cx, scope, ctor)
        val rejected = PromiseImpl().apply {
            fulfillReactions = arrayListOf()
            rejectReactions = arrayListOf(PromiseReaction(failed, Callable { _, _, _, _ -> throw ScriptRuntime.rangeError("far") }))
        }
        PromiseImpl.reject(rejected, cx, scope, "no")
        assertTrue(rejected.isHandled)
        assertTrue(outcome(cx, scope, failed.promise).matches(Regex("rejected:RangeError: .*far.*")))

        assertEquals("fulfilled:7", outcome(cx, scope, PromiseImpl.promiseResolve(cx, scope, ctor, 7)))
        val all = { isAll: Boolean, script: String -> outcome(cx, scope, PromiseImpl.runExecutor(cx, scope, ctor, isAll, arrayOf(run(cx, scope, script)))) }
        assertEquals("fulfilled:1,2,3", all(true, "[1, Promise.resolve(2), 3]"))
        assertEquals("fulfilled:", all(true, "[]"))
        assertEquals("rejected:no", all(true, "[1, Promise.reject('no')]"))
        ScriptableObject.putProperty(scope, "p", PromiseImpl.runExecutor(cx, scope, ctor, false, arrayOf(run(cx, scope, "[Promise.reject('no'), 1]"))))
        run(cx, scope, "var settled; p.then(v => settled = v.map(r => r.status + ' ' + (r.value || r.reason)).join())")
        cx.processMicrotasks()
        assertEquals("rejected no,fulfilled 1", run(cx, scope, "settled"))
        assertTrue(all(true, "5").startsWith("rejected:TypeError"))
    }

    @Test
    fun aggregateErrorsCollectTheRejectionsOfPromiseAny() = inScope { cx, scope ->
        val any = PromiseAnyFunction(0)
        val ctor = LambdaConstructor(scope, "AggregateError", 2, any)
        any.capability = ctor
        ScriptableObject.defineProperty(scope, "AggregateError", ctor, ScriptableObject.DONTENUM)
        run(cx, scope, "Object.setPrototypeOf(AggregateError.prototype, Error.prototype); AggregateError.prototype.name = 'AggregateError'")
        assertEquals("true|many|1,2|c|AggregateError", run(cx, scope,
            "var e = new AggregateError([1, 2], 'many', { cause: 'c' }); [e instanceof Error, e.message, e.errors.join(), e.cause, e.name].join('|')"))
        assertEquals("TypeError", fails(cx, scope, "new AggregateError()"))

        val capability = PromiseCapability(cx, scope, promiseCtor(scope))
        val state = PromiseAnyState(capability).apply { remaining = 2; errors.addAll(listOf(null, null)) }
        val element = { index: Int -> PromiseAllResolveElement(state, ElementState(index), 1) }
        val second = element(1)
        second.call(cx, scope, scope, arrayOf("b"))
        second.call(cx, scope, scope, arrayOf("again"))
        assertEquals("pending", outcome(cx, scope, capability.promise))
        element(0).call(cx, scope, scope, arrayOf("a"))
        run(cx, scope, "var errors; p.catch(e => errors = e instanceof AggregateError && e.errors.join())")
        cx.processMicrotasks()
        assertEquals("a,b", run(cx, scope, "errors"))

        assertEquals("ababab", PromiseAllResolveElement(scope, StringBuiltin(12), 0).call(cx, scope, scope, arrayOf("ab", 3)))
    }

    @Test
    fun globalFunctionsAndDataViewMethodsOfTheDispatcher() = inScope { cx, scope ->
        mapOf("asIntN" to 0, "asUintN" to 1, "decodeURI" to 25, "parseFloat" to 26, "parseInt" to 27, "unescape" to 28)
            .forEach { (name, id) -> ScriptableObject.putProperty(scope, name, LambdaFunction(scope, name, 2, BuiltinFunctionDispatcher(id))) }
        assertEquals("-1500|Infinity|1|NaN", run(cx, scope, "[parseFloat('  -1.5e3x'), parseFloat('Infinityx'), parseFloat('1e'), parseFloat('.')].join('|')"))
        assertEquals("31|-12|3|NaN|NaN", run(cx, scope, "[parseInt('  0x1F'), parseInt('-12px'), parseInt('11', 2), parseInt('z', 37), parseInt('')].join('|')"))
        assertEquals("AB%zz|\u20ac%2F", run(cx, scope, "unescape('%41%u0042%zz') + '|' + decodeURI('%E2%82%AC%2F')"))
        assertEquals("URIError", fails(cx, scope, "decodeURI('%E2%82')"))
        assertEquals("-1 255", run(cx, scope, "asIntN(8, BigInt(255)) + ' ' + asUintN(8, BigInt(-1))"))

        val buffer = LambdaConstructor(scope, "ArrayBuffer", 1, BuiltinConstructor(2))
        val view = LambdaConstructor(scope, "DataView", 1, BuiltinConstructor(7))
        mapOf("setUint32" to 9, "getFloat32" to 10, "getFloat64" to 11, "getInt8" to 12, "getInt16" to 13, "getUint8" to 15, "getUint16" to 16, "getUint32" to 17,
            "setFloat64" to 19, "setInt8" to 20, "setInt32" to 22, "setUint16" to 24).forEach { (name, id) -> method(view, scope, name, BuiltinFunctionDispatcher(id)) }
        listOf("ArrayBuffer" to buffer, "DataView" to view).forEach { (name, ctor) -> ScriptableObject.defineProperty(scope, name, ctor, ScriptableObject.DONTENUM) }
        assertEquals("18|13330|4294967294|-2|65534", run(cx, scope,
            "var v = new DataView(new ArrayBuffer(8)); v.setUint16(0, 0x1234); v.setInt32(4, -2, true);" +
                "[v.getUint8(0), v.getUint16(0, true), v.getUint32(4, true), v.getInt8(4), v.getUint16(4, true)].join('|')"))
        assertEquals("1.5|4294967295", run(cx, scope, "v.setFloat64(0, 1.5); var f = v.getFloat64(0); v.setUint32(4, -1); [f, v.getUint32(4)].join('|')"))
        assertEquals("TypeError", fails(cx, scope, "DataView.prototype.getInt8.call({}, 0)"))
    }

    private fun types(node: Node) = node.map { (it as Node).type }

    @Test
    fun irNodesKeepChildrenPropertiesAndSideEffectFlags() {
        val (a, b, c) = listOf(Node(1), Node(2), Node(3))
        val parent = Node(130, a, b)
        parent.addChildToBack(c)
        parent.addChildToFront(Node(0))
        assertEquals(listOf(0, 1, 2, 3), types(parent))
        parent.removeChild(b)
        assertEquals(listOf(0, 1, 3), types(parent))
        assertEquals(c, parent.lastChild)
        try {
            parent.removeChild(b)
            fail()
        } catch (e: IllegalStateException) {
        }

        parent.putIntProp(18, 5)
        parent.putProp(24, "doc")
        assertEquals(listOf(5, 0), listOf(parent.getIntProp(18), parent.getIntProp(3)))
        parent.putProp(18, null)
        assertEquals(0, parent.getIntProp(18))
        parent.removeJsdoc()
        assertEquals(null, parent.lookupProp(24))

        assertEquals(listOf(4, 2, 8, 0, 1), listOf(Node(4, Node(1)), Node(4), Node(181), Node(56), Node(33)).map { it.sideEffectFlags })
        val label = Node(131)
        val jump = JumpNode(135).also { it.labelNode = label }
        assertEquals(0, jump.sideEffectFlags)
        assertEquals(1, label.getIntProp(18))

        assertEquals("4", Node(4, Node(1)).toString())
        DebugFlags.enabled = true
        try {
            val name = Node.newStringNode(39, "x").also { it.putProp(24, "doc") }
            assertTrue(name.toString().endsWith(" x [jsdoc: doc]"))
        } finally {
            DebugFlags.enabled = false
        }
    }

    @Test
    fun arrayOperationsSearchAndCopyArrays() = inScope { cx, scope ->
        val proto = ScriptableObject.getClassPrototype(scope, "Array")
        mapOf("every" to 1, "filter" to 2, "forEach" to 3, "map" to 4, "some" to 5, "find" to 6, "findIndex" to 7, "findLast" to 8, "findLastIndex" to 9)
            .forEach { (name, kind) ->
                ScriptableObject.putProperty(proto, name, LambdaFunction(scope, name, 1) { c, s, thisObj, args ->
                    ArrayOps.iterateArray(c, kind, s, thisObj, args, AbstractEcmaObjectOperations.lengthOfArrayLike(c, thisObj))
                })
            }
        mapOf("reduce" to 1, "reduceRight" to 2).forEach { (name, kind) ->
            ScriptableObject.putProperty(proto, name, LambdaFunction(scope, name, 1) { c, s, thisObj, args -> ArrayOps.iterateWithLength(c, kind, s, thisObj, args) })
        }
        assertEquals("2,4|2,4,,8|4|2|-1|true|false", run(cx, scope,
            "var a = [1, 2, , 4]; [a.filter(x => x % 2 == 0), a.map(x => x * 2), a.find(x => x > 2), a.findIndex(x => x === undefined), a.findIndex(x => x > 9), a.some(x => x > 3), a.every(x => x > 1)].join('|')"))
        assertEquals("4|3|1,2,4|4,2,1", run(cx, scope,
            "[a.findLast(x => x > 1), a.findLastIndex(x => x > 1), a.reduce((s, x) => s.concat(x), []), a.reduceRight((s, x) => s.concat(x), [])].join('|')"))
        assertEquals("mine2|3,6", run(cx, scope,
            "var t = [1, 2]; function Species(n) { var r = []; r.tag = 'mine' + n; return r }; t.constructor = {}; t.constructor[Symbol.species] = Species;" +
                "var m = t.map(x => x * 3); [m.tag, m.join()].join('|')"))
        assertEquals("TypeError", fails(cx, scope, "[].reduce((s, x) => s)"))
        assertEquals("TypeError", fails(cx, scope, "a.map(5)"))
        assertEquals("RangeError", fails(cx, scope, "Array.prototype.map.call({ length: Math.pow(2, 32) }, x => x)"))
    }

    /** Installs BuiltinFunction2 bodies by name on the object the script gives. */
    private fun install(cx: Context, scope: Scriptable, target: String, bodies: Map<String, Int>) {
        val obj = run(cx, scope, target) as Scriptable
        bodies.forEach { (name, op) -> ScriptableObject.putProperty(obj, name, LambdaFunction(scope, name, 1, BuiltinFunction2(op))) }
    }

    @Test
    fun functionPrototypeBodiesBindCallAndDecompile() = inScope { cx, scope ->
        install(cx, scope, "Function.prototype", mapOf("apply" to 2, "bind" to 3, "call" to 4, "toSource" to 5, "toString" to 6, "hasInst" to 7))
        install(cx, scope, "this", mapOf("MakeFunction" to 0))
        assertEquals("7|12|9|3", run(cx, scope,
            "function add(a, b) { return this.base + a + b } var o = { base: 1 };" +
                "[add.bind(o, 2)(4), add.call({ base: 2 }, 4, 6), add.apply(o, [3, 5]), MakeFunction('a', 'return a + 1')(2)].join('|')"))
        assertTrue(run(cx, scope, "add.toString()").toString().contains("return this.base + a + b"))
        assertTrue(run(cx, scope, "Math.max.toSource(-1)").toString().startsWith("function max() {\n\t[native code]"))
        assertEquals("true|false|true", run(cx, scope, "function F() {} var B = F.bind(null); [F.hasInst(new F()), F.hasInst({}), B.hasInst(new F())].join('|')"))
        assertEquals("TypeError", fails(cx, scope, "Function.prototype.bind.call({})"))
    }

    @Test
    fun generatorAndIteratorBodiesResume() = inScope { cx, scope ->
        run(cx, scope, "function* g() { try { var x = yield 1; yield x * 2 } finally { cleaned = true } } var cleaned = false")
        install(cx, scope, "Object.getPrototypeOf(g.prototype)", mapOf("next" to 8, "return" to 9, "throw" to 10))
        install(cx, scope, "Object.getPrototypeOf([][Symbol.iterator]())", mapOf("next" to 12))
        assertEquals("1|10|true", run(cx, scope, "var it = g(); [it.next().value, it.next(5).value, it.next().done].join('|')"))
        assertEquals("7,true,true", run(cx, scope, "it = g(); it.next(); var r = it.return(7); [r.value, r.done, cleaned].join()"))
        assertEquals("boom", run(cx, scope, "it = g(); it.next(); try { it.throw('boom') } catch (e) { e }"))
        assertEquals("a,b,true", run(cx, scope, "var ai = ['a', 'b'][Symbol.iterator](); [ai.next().value, ai.next().value, ai.next().done].join()"))
        assertEquals("TypeError", fails(cx, scope, "Object.getPrototypeOf(g.prototype).next.call({})"))
    }

    @Test
    fun arrayBodiesBuildSearchAndReorder() = inScope { cx, scope ->
        install(cx, scope, "Array", mapOf("of" to 14, "from" to 26))
        install(cx, scope, "Array.prototype", mapOf("map" to 13, "some" to 15, "find" to 16, "findLastIndex" to 19, "reduce" to 20, "toString" to 22,
            "fill" to 23, "toSource" to 25, "copyWithin" to 27, "toReversed" to 28, "sort" to 29))
        assertEquals("1,2,3|2,4|6|0,9,9,0", run(cx, scope,
            "[Array.of(1, 2, 3), Array.from(new Set([1, 2, 2]), x => x * 2), [1, 2, 3].reduce((s, x) => s + x), [0, 0, 0, 0].fill(9, 1, 3)].join('|')"))
        assertEquals("1,2,|3,2,1|b,c,c|10,9,1", run(cx, scope,
            "[Array.from({ length: 3, 0: 1, 1: 2 }), [1, 2, 3].toReversed(), ['a', 'b', 'c'].copyWithin(0, 1), [1, 10, 9].sort((a, b) => b - a)].join('|')"))
        assertEquals("true|3|1|[1, 2]", run(cx, scope, "[[1, 5].some(x => x > 4), [1, 3].find(x => x > 2), [1, 3, 1].findLastIndex(x => x > 2), [1, 2].toSource()].join('|')"))
        assertEquals("TypeError", fails(cx, scope, "Array.from([1], 5)"))
        assertEquals("closed", run(cx, scope, "var state = 'open'; var src = { [Symbol.iterator]: () => ({ next() { throw 'x' }, return() { state = 'closed' } }) };" +
            "try { Array.from(src) } catch (e) {} state"))
    }

    /** Installs BuiltinConstructor kinds as constructors of those names. */
    private fun constructors(scope: Scriptable, kinds: Map<String, Int>) = kinds.forEach { (name, kind) ->
        ScriptableObject.defineProperty(scope, name, LambdaConstructor(scope, name, 1, BuiltinConstructor(kind)), ScriptableObject.DONTENUM)
    }

    @Test
    fun constructorsByKindBuildRhinosObjects() = inScope { cx, scope ->
        constructors(scope, mapOf("A" to 1, "Bool" to 6, "It" to 13, "Num" to 15, "Obj" to 16, "Px" to 18, "R" to 19, "Scr" to 20, "Str" to 22))
        assertEquals("3|2,x|true|false|5|6|object", run(cx, scope,
            "[new A(3).length, Array.prototype.join.call(new A(2, 'x')), Array.isArray(new A()), Boolean.prototype.valueOf.call(new Bool(0)), Number.prototype.valueOf.call(new Num('5')), Number.prototype.valueOf.call(new Obj(6)), typeof new Obj()].join('|')"))
        assertEquals("b!|xx|3|a|ab", run(cx, scope,
            "[new Px({}, { get: (t, k) => k + '!' }).b, RegExp.prototype.exec.call(new R('x+', 'g'), 'axx')[0], new Scr('1 + 2')()," +
                "Iterator.prototype.next.call(new It({ a: 1 }, true)), String.prototype.concat.call(new Str('a'), 'b')].join('|')"))
        assertEquals("RangeError", fails(cx, scope, "new A(-1)"))
        assertEquals("TypeError", fails(cx, scope, "new Px({})"))
        assertEquals("TypeError", fails(cx, scope, "new It()"))
    }

    /** Installs BuiltinFunction bodies by name on the object the script gives. */
    private fun installBodies(cx: Context, scope: Scriptable, target: String, bodies: Map<String, Int>) {
        val obj = run(cx, scope, target) as Scriptable
        bodies.forEach { (name, op) -> ScriptableObject.putProperty(obj, name, LambdaFunction(scope, name, 1, BuiltinFunction(op))) }
    }

    @Test
    fun objectBodiesListDescribeAndDefineProperties() = inScope { cx, scope ->
        run(cx, scope, "var O = {}")
        installBodies(cx, scope, "O", mapOf("getOwnPropertyDescriptor" to 1, "setPrototypeOf" to 2, "entries" to 3, "fromEntries" to 4, "values" to 5, "is" to 6, "keys" to 7,
            "getOwnPropertyNames" to 8, "getOwnPropertyDescriptors" to 9, "defineProperty" to 10, "isExtensible" to 11, "preventExtensions" to 12, "defineProperties" to 13,
            "create" to 14, "isSealed" to 15))
        assertEquals("a,1|1|a|a,h|false|true,false|2", run(cx, scope,
            "var o = O.defineProperty({ a: 1 }, 'h', { value: 2 }); [O.entries(o), O.values(o), O.keys(o), O.getOwnPropertyNames(o), O.getOwnPropertyDescriptor(o, 'h').enumerable," +
                "[O.is(NaN, NaN), O.is(0, -0)], O.getOwnPropertyDescriptors(o).h.value].join('|')"))
        assertEquals("1,2|3|false|true,false", run(cx, scope,
            "var c = O.create({ p: 1 }, { q: { value: 2 } }); var f = O.fromEntries([['x', 3]]); O.preventExtensions(f); var d = O.defineProperties({}, { z: { value: 1 } });" +
                "[[c.p, c.q], f.x, O.isExtensible(f), [O.isSealed(Object.seal({})), O.isSealed(d)]].join('|')"))
        assertEquals(true, run(cx, scope, "var b = {}; O.setPrototypeOf(b, c) === b && Object.getPrototypeOf(b) === c"))
        assertEquals("TypeError", fails(cx, scope, "O.setPrototypeOf(c, b)"))
        assertEquals("TypeError", fails(cx, scope, "O.defineProperty({}, 'x', { value: 1, get() {} })"))
    }

    @Test
    fun promiseBodiesChainCombineAndSettle() = inScope { cx, scope ->
        constructors(scope, mapOf("P" to 17))
        installBodies(cx, scope, "P.prototype", mapOf("then" to 17, "catch" to 18, "finally" to 19))
        installBodies(cx, scope, "P", mapOf("try" to 16, "resolve" to 20, "reject" to 21, "all" to 22, "allSettled" to 23, "race" to 24, "any" to 25, "withResolvers" to 26))
        run(cx, scope, "var log = []; function note(tag) { return v => log.push(tag + ':' + v) }" +
            "P.resolve(1).then(note('resolve')); new P(r => r({ then(f) { f(2) } })).then(note('thenable')); new P(() => { throw 'boom' }).catch(note('thrown'));" +
            "P.reject('no').finally(() => log.push('finally')).catch(note('kept')); P.all([1, P.resolve(2)]).then(note('all'));" +
            "P.race([P.reject('first'), 2]).catch(note('race')); P.any([P.reject(1), P.reject(2)]).catch(e => log.push('any:' + e.errors)); P.any([P.reject(1), 3]).then(note('any'));" +
            "P.try((a, b) => a * b, 3, 4).then(note('try')); var w = P.withResolvers(); w.promise.then(note('withResolvers')); w.resolve(5); w.reject(6)")
        cx.processMicrotasks()
        assertEquals("all:1,2|any:1,2|any:3|finally|kept:no|race:first|resolve:1|thenable:2|thrown:boom|try:12|withResolvers:5", run(cx, scope, "log.sort().join('|')"))
        assertEquals("TypeError", fails(cx, scope, "P.prototype.then.call({})"))
        assertEquals("TypeError", fails(cx, scope, "new P(5)"))
    }

    @Test
    fun proxyAndReflectBodies() = inScope { cx, scope ->
        run(cx, scope, "var PR = {}, RF = {}")
        installBodies(cx, scope, "PR", mapOf("revocable" to 27))
        installBodies(cx, scope, "RF", mapOf("apply" to 28, "has" to 29))
        val sym = "var s = Symbol(); var inherited = Object.create({ [s]: 1, a: 1 })"
        assertEquals("1|3|object|true,true,false", run(cx, scope,
            "$sym; var r = PR.revocable({}, { get: () => 1 }); [r.proxy.x, RF.apply(Math.max, null, [1, 3]), RF.apply(function() { return typeof this }, 5, []), [RF.has(inherited, s), RF.has(inherited, 'a'), RF.has({}, 'a')]].join('|')"))
        assertEquals("TypeError", fails(cx, scope, "r.revoke(); r.proxy.x"))
        assertEquals("TypeError", fails(cx, scope, "RF.has(1, 'a')"))
        assertEquals("TypeError", fails(cx, scope, "RF.apply(Math.max, null)"))
    }
}
