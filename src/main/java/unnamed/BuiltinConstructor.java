/*
 * Builds the object for a JavaScript new expression on one of the engine's built-in constructors,
 * chosen by the kind number fixed at construction. construct switches on kind. Some kinds hand off
 * to Rhino helpers or shared factories; every typed-array kind goes through
 * TypedArrayView.construct with its own factory code. Other kinds build the object in place and
 * fill it from the first argument, and a few always throw. A missing argument is handled per kind,
 * mostly by substituting Undefined.X, 0.0 or an empty string.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.WeakHashMap;
import org.mozilla.javascript.BuiltinAccess;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.regexp.NativeRegExp;
import org.mozilla.javascript.regexp.RegExpAccess;

/**
 * One instance stands for one constructor, because construct never changes kind.
 */
public final class BuiltinConstructor implements PersistableCallback, Serializable {
    /**
     * Selects the switch branch in construct; 0 to 28 have their own branches, and every other
     * value builds a weak set.
     */
    public final int kind;

    public BuiltinConstructor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Scriptable construct(Context context, Scriptable scope, Object[] args) {
        // Shared fallbacks: an empty string is what a string object made with no argument wraps,
        // and d stays 0.0 when a numeric argument is absent.
        CharSequence charSequence = "";
        double d = 0.0d;
        switch (this.kind) {
            case 0:
                return BuiltinAccess.constructFunction(context, scope, args);
            case 1: {
                ArrayObject array;
                // With no arguments the array is empty, and at language version 120 every argument
                // becomes an element, even a lone number.
                if (args.length == 0) {
                    array = new ArrayObject(0L);
                } else if (context.getLanguageVersion() == 120) {
                    array = new ArrayObject(args);
                } else {
                    Object first = args[0];
                    // Only a single numeric argument is taken as a length; two or more arguments,
                    // or one non-number, become the elements.
                    if (args.length <= 1 && first instanceof Number) {
                        long length = ScriptRuntime.u0(first);
                        // The length from u0 must equal the argument exactly, and a long can never
                        // equal a fraction, so 2.5 throws a RangeError while 3 gives an array of
                        // length 3.
                        if (length != ((Number) first).doubleValue()) {
                            throw ScriptRuntime.g("RangeError", ScriptRuntime.w("msg.arraylength.bad"));
                        }
                        array = new ArrayObject(length);
                    } else {
                        array = new ArrayObject(args);
                    }
                }
                return array;
            }
            case 2:
                // With no first argument the buffer is built from d, which is still 0.0 here.
                return new ByteBuffer2(ByteBuffer2.hasArg(0, args) ? ScriptRuntime.l0(args[0]) : d);
            case 3:
                // This kind cannot be used with new: every call throws with the msg.no.new key.
                throw ScriptRuntime.v0("msg.no.new", "BigInt");
            case 4:
                // Each typed-array kind passes its own factory code and a second number to the
                // shared TypedArrayView.construct, which does all the argument handling.
                return TypedArrayView.construct(context, scope, args, new ArrayViewFactory(16), 8);
            case 5:
                return TypedArrayView.construct(context, scope, args, new ArrayViewFactory(17), 8);
            case 6:
                // A missing argument is replaced by Undefined.X before conversion, so a call with
                // no arguments still returns an object.
                return ScriptRuntime.toObject(context, scope, ScriptRuntime.a0(args.length > 0 ? args[0] : Undefined.X));
            case 7:
                // The first argument must be a ByteBuffer2; any other value, or no argument, ends
                // in the Missing parameters TypeError below.
                if (BufferView.isArg(0, args)) {
                    Object first = args[0];
                    if (first instanceof ByteBuffer2) {
                        ByteBuffer2 buffer = (ByteBuffer2) first;
                        // An absent offset is converted from Undefined.X, and the offset is read
                        // before the detached check.
                        int offset = ScriptRuntime.c0(BufferView.isArg(1, args) ? args[1] : Undefined.X);
                        if (buffer.isDetached()) {
                            throw ScriptRuntime.v0("msg.arraybuf.detached");
                        }
                        int bufferLength = buffer.byteLength();
                        // An offset equal to the byte length passes and, with no length given,
                        // yields an empty view.
                        if (offset > bufferLength) {
                            throw ScriptRuntime.S("msg.dataview.offset.range");
                        }
                        int viewLength;
                        if (BufferView.isArg(2, args)) {
                            viewLength = ScriptRuntime.c0(args[2]);
                            // The sum is taken in long so a large offset plus length cannot wrap
                            // past int range; for a 16-byte buffer, offset 4 with length 13 gives
                            // 17 and throws.
                            if ((long) offset + viewLength > bufferLength) {
                                throw ScriptRuntime.S("msg.dataview.length.range");
                            }
                        } else {
                            // Without a length the view runs to the end of the buffer, so offset 4
                            // on a 16-byte buffer gives length 12.
                            viewLength = bufferLength - offset;
                        }
                        // The buffer is checked a second time before the view is created
                        if (buffer.isDetached()) {
                            throw ScriptRuntime.v0("msg.arraybuf.detached");
                        }
                        // Detachment and bounds are read again after the length argument has been
                        // converted, and the view is built only if they still hold against the
                        // current byte length.
                        int currentLength = buffer.byteLength();
                        if (offset > currentLength) {
                            throw ScriptRuntime.S("msg.dataview.offset.range");
                        }
                        if (BufferView.isArg(2, args) && (long) offset + viewLength > currentLength) {
                            throw ScriptRuntime.S("msg.dataview.length.range");
                        }
                        return new DataView(buffer, offset, viewLength);
                    }
                }
                // Reached when the first argument is missing or is not a ByteBuffer2.
                throw ScriptRuntime.g("TypeError", "Missing parameters");
            case 8:
                return TypedArrayView.construct(context, scope, args, new ArrayViewFactory(18), 4);
            case 9:
                return TypedArrayView.construct(context, scope, args, new ArrayViewFactory(19), 8);
            case 10:
                return TypedArrayView.construct(context, scope, args, new ArrayViewFactory(20), 2);
            case 11:
                return TypedArrayView.construct(context, scope, args, new ArrayViewFactory(21), 4);
            case 12:
                return TypedArrayView.construct(context, scope, args, new ArrayViewFactory(22), 1);
            case 13:
                // The second argument counts only when present; with one argument or none, create
                // receives false.
                return ObjectFactory.create(context, scope, ObjectFactory.readArgument(context, scope, args), args.length > 1 && ScriptRuntime.a0(args[1]));
            case 14: {
                NativeMapObject jw = new NativeMapObject();
                // The map is marked initialized before filling, and it is filled from the first
                // argument only when one was passed, so new with no arguments returns an empty
                // map.
                jw.initialized = true;
                if (args.length > 0) {
                    NativeMapObject.setProperty(context, scope, jw, args.length > 0 ? args[0] : Undefined.X);
                }
                return jw;
            }
            case 15:
                if (args.length > 0) {
                    Object value = args[0];
                    // The argument goes through q0 first; a result that is already a Number is
                    // used as is, and anything else goes through l0.
                    Object primitive = ScriptRuntime.q0(ScriptRuntime.i, value);
                    d = (primitive instanceof Number ? (Number) primitive : Double.valueOf(ScriptRuntime.l0(primitive))).doubleValue();
                }
                return ScriptRuntime.toObject(context, scope, d);
            case 16:
                if (args.length != 0) {
                    Object value = args[0];
                    // A null or undefined first argument falls through to a new plain object, as
                    // does an empty argument list.
                    if (value != null && !Undefined.a(value)) {
                        return ScriptRuntime.n0(context, scope, args[0]);
                    }
                }
                // getClass() throws NullPointerException when context is null, so this serves as a
                // null check before newObject.
                context.getClass();
                return context.newObject(scope);
            case 17:
                if (args.length >= 1) {
                    Object executor = args[0];
                    // The executor must be a Function; anything else, or no argument at all,
                    // throws with msg.function.expected.
                    if (executor instanceof Function) {
                        Function function = (Function) executor;
                        Object[] resolvers = new Object[2];
                        PromiseImpl promise = new PromiseImpl();
                        // A fresh promise starts in state 1 with no result, not yet handled, and
                        // with empty fulfil and reject reaction lists.
                        promise.state = 1;
                        promise.result = null;
                        promise.isHandled = false;
                        promise.fulfillReactions = new ArrayList<>();
                        promise.rejectReactions = new ArrayList<>();
                        // The resolving pair is bound to this promise, and the executor receives
                        // it as its two arguments, resolve first, with Undefined.SCRIPTABLE as
                        // this.
                        ResolvingFunctions functions = new ResolvingFunctions(scope, promise);
                        Scriptable thisObj = Undefined.SCRIPTABLE;
                        context.getClass();
                        try {
                            resolvers[0] = (ResolverFunction) functions.resolve;
                            resolvers[1] = (ResolverFunction) functions.reject;
                            function.call(context, scope, thisObj, resolvers);
                        } catch (RhinoException error) {
                            Object[] rejectArgs = new Object[1];
                            ResolverFunction reject = (ResolverFunction) functions.reject;
                            rejectArgs[0] = PromiseImpl.toJsError(context, scope, error);
                            reject.call(context, scope, thisObj, rejectArgs);
                        }
                        return promise;
                    }
                }
                throw ScriptRuntime.v0("msg.function.expected");
            case 18:
                return ScopedFactory.create(scope, args);
            case 19: {
                NativeRegExp iterator;
                // Below language version 200 the regular expression object is created with true,
                // otherwise with false; compile then takes the pattern and flags from args.
                if (context.getLanguageVersion() < 200) {
                    iterator = RegExpAccess.newRegExp(true);
                } else {
                    iterator = RegExpAccess.newRegExp(false);
                }
                RegExpAccess.compile(iterator, context, scope, args);
                ScriptRuntime.U(iterator, scope, 7);
                return iterator;
            }
            case 20: {
                String text = "";
                if (args.length != 0) {
                    // With no argument the script source is the empty string.
                    text = ScriptRuntime.r0(args[0]);
                }
                return BuiltinAccess.constructScript(context, scope, text);
            }
            case 21: {
                SetObject ox = new SetObject();
                ox.initialized = true;
                if (args.length > 0) {
                    // As with the map, the set is marked initialized first and filled from the
                    // first argument only when one is given.
                    SetObject.iterateAndApply(context, scope, ox, args.length > 0 ? args[0] : Undefined.X);
                }
                return ox;
            }
            case 22:
                // With no argument the string object wraps the empty charSequence.
                return new StringObject(args.length != 0 ? ScriptRuntime.b0(args[0]) : charSequence);
            case 23:
                throw ScriptRuntime.g("TypeError", "Fuck");
            case 24:
                return TypedArrayView.construct(context, scope, args, new ArrayViewFactory(23), 2);
            case 25:
                return TypedArrayView.construct(context, scope, args, new ArrayViewFactory(24), 4);
            case 26:
                return TypedArrayView.construct(context, scope, args, new ArrayViewFactory(25), 1);
            case 27:
                return TypedArrayView.construct(context, scope, args, new ArrayViewFactory(26), 1);
            case 28: {
                JsWeakMap yx = new JsWeakMap();
                yx.initialized = false;
                // The entry table is created while initialized is false, and the flag turns true
                // before filling, which shares the map's setProperty. WeakHashMap holds its keys
                // weakly, so an entry is dropped once its key is otherwise unreachable.
                yx.entries = new WeakHashMap<>();
                yx.initialized = true;
                if (args.length > 0) {
                    NativeMapObject.setProperty(context, scope, yx, args.length > 0 ? args[0] : Undefined.X);
                }
                return yx;
            }
            default: {
                // Every kind outside 0 to 28, negatives included, lands here and builds a weak
                // set, filled the same way as the ordinary set.
                JsWeakSet zx = new JsWeakSet();
                zx.initialized = false;
                zx.entries = new WeakHashMap<>();
                zx.initialized = true;
                if (args.length > 0) {
                    SetObject.iterateAndApply(context, scope, zx, args.length > 0 ? args[0] : Undefined.X);
                }
                return zx;
            }
        }
    }
}
