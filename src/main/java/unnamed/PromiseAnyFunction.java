/*
 * In mode 0, builds an error object on the stored capability. The first argument must be iterable,
 * and its values are collected into an "errors" array. An optional second argument sets "message".
 * A third argument supplies a "cause" when it is an object; otherwise it becomes "fileName", with
 * an optional fourth argument as "lineNumber". Any other mode hands all arguments to
 * ErrorObject.construct. Both modes read the mutable capability field when construct is called.
 */
package unnamed;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class PromiseAnyFunction implements PersistableCallback {

    public final int mode;
    public Scriptable capability;

    public PromiseAnyFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Scriptable construct(Context cx, Scriptable scope, Object[] args) {
        switch (this.mode) {
            case 0:
                ErrorObject promise = ErrorObject.create(scope, capability);
                // The iterable is required; the error object is created first, but a call with no
                // arguments ends in a TypeError.
                if (args.length < 1) {
                    throw ScriptRuntime.typeErrorById("msg.iterable.expected");
                }
                // The NotFound sentinel tells an absent property apart from one that holds
                // undefined.
                final Object nf = NotFound.INSTANCE;

                // An explicitly undefined message is skipped, so no "message" property is added;
                // any other value is converted to a JS string and stored with attribute flags 2.
                if (args.length >= 2 && !Undefined.isUndefined(args[1])) {
                    String msg = ScriptRuntime.toJsString(args[1]);
                    ScriptObject.putProperty(promise, "message", msg);
                    promise.setAttributes(2, "message");
                }
                if (args.length >= 3) {
                    Object error = args[2];
                    // An object third argument only supplies "cause", and only if it has one; a
                    // non-object is stringified into "fileName", with the fourth argument
                    // converted through toInt32.
                    if (error instanceof Scriptable) {
                        Object cause = ScriptObject.getProperty((Scriptable) error, "cause");
                        if (cause != nf) {
                            ScriptObject.putProperty(promise, "cause", cause);
                            promise.setAttributes(2, "cause");
                        }
                    } else {
                        ScriptObject.putProperty(promise, "fileName", ScriptRuntime.toJsString(error));
                        if (args.length >= 4) {
                            ScriptObject.putProperty(promise, "lineNumber", ScriptRuntime.toInt32(args[3]));
                        }
                    }
                }

                // Collect every value of the iterable into the "errors" property.
                Function nextCall = null, returnCall = null;
                Object iterator = ScriptRuntime.callIterator(cx, scope, args[0]);
                PropertyRef nextMethod = ScriptRuntime.getMethodProperty(iterator, "next", cx, scope);
                nextCall = nextMethod.getFunction();
                Scriptable nextThis = (Scriptable) nextMethod.receiver;
                // A missing or undefined "return" means there is nothing to close; any other
                // non-function value is rejected with a TypeError.
                Object returnMethod = ScriptRuntime.getObjectProp(iterator, "return", cx, scope);
                if (returnMethod == null || Undefined.isUndefined(returnMethod)) {
                    returnCall = null;
                } else if (returnMethod instanceof Function) {
                    returnCall = (Function) returnMethod;
                } else {
                    throw ScriptRuntime.notFunctionError("return", iterator, returnMethod);
                }

                try {
                    ArrayList errors = new ArrayList<>();
                    boolean doneFinished = false;
                    Object value = null;
                    boolean valueReceived = false;
                    while (true) {
                        if (!doneFinished) {
                            // next is called on its own receiver with no arguments; a missing
                            // "done" counts as undefined, which is false, so iteration goes on.
                            Object next = nextCall.call(cx, scope, nextThis, ScriptRuntime.EMPTY_ARGS);
                            Object done = ScriptObject.getProperty(ScriptObject.ensureObject(next), "done");
                            if (done == nf) {
                                done = Undefined.INSTANCE;
                            }
                            if (ScriptRuntime.toBoolean(done)) {
                                doneFinished = true;
                            } else {
                                value = ScriptRuntime.getObjectProp(next, "value", cx, scope);
                                valueReceived = true;
                            }
                        }
                        if (valueReceived) {
                            if (doneFinished) {
                                throw new NoSuchElementException();
                            }
                            valueReceived = false;
                            // Each value is appended in iteration order; an iterable yielding a,
                            // b, c gives errors [a, b, c].
                            errors.add(value);
                            continue;
                        }
                        break;
                    }

                    // The collected values become a new JS array, defined as "errors" with
                    // attribute flags 2.
                    promise.defineProperty(
                            2,
                            cx.newArray(scope, errors.toArray()), "errors"
                    );
                } catch (Throwable e) {
                    // Close the iterator without hiding the original failure
                    if (returnCall != null) {
                        // If return itself throws during cleanup, that error is attached as
                        // suppressed, and the original failure is rethrown.
                        try {
                            returnCall.call(cx, scope, nextThis, ScriptRuntime.EMPTY_ARGS);
                        } catch (Throwable e1) {
                            e.addSuppressed(e1);
                        }
                    }
                    throw e;
                }
                // On normal completion, return is still called once when present.
                if (returnCall != null) {
                    returnCall.call(cx, scope, nextThis, ScriptRuntime.EMPTY_ARGS);
                }

                promise.setStackSource(new StackTraceSource(""));

                return promise;
            // Any mode other than 0 skips all of the handling above.
            default:
                return ErrorObject.construct(scope, capability, args);
        }
    }
}
