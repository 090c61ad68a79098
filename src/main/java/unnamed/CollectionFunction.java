/*
 * Runs one of several built-in script operations chosen by opId, which is fixed at construction.
 * Ids 0 to 4 work on typed array views: ids 0 to 2 pass the view and its current length to
 * ArrayOps.iterateArray with different mode numbers, and ids 3 and 4 search for a value from an
 * optional start index. Ids 5 to 8 implement set, delete, get and has on a weak map's entries. Id
 * 9 adds to a weak set's entries, id 10 deletes from them, and any other id tests membership.
 */
package unnamed;

import java.io.Serializable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeSymbol;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Symbol;

public final class CollectionFunction implements Builtin, Serializable {
    /**
     * Chooses the branch in call; ids 0 to 10 each have a case, and every other value falls to the
     * default weak-set membership test.
     */
    public final int opId;

    public CollectionFunction(int id) {
        this.opId = id;
    }

    @Override
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        int op = this.opId;
        // The start index shared by cases 3 and 4; it stays 0 unless a second argument moves it.
        long fromIndex = 0L;
        switch (op) {
            case 0: {
                TypedArrayView array = TypedArrayView.realThis(thisObj);
                // The mode number passed here (8, 9 or 3) is the only difference between ops 0, 1
                // and 2.
                return ArrayOps.iterateArray(cx, 8, scope, array, args, array.length());
            }
            case 1: {
                TypedArrayView array = TypedArrayView.realThis(thisObj);
                return ArrayOps.iterateArray(cx, 9, scope, array, args, array.length());
            }
            case 2: {
                TypedArrayView array = TypedArrayView.realThis(thisObj);
                return ArrayOps.iterateArray(cx, 3, scope, array, args, array.length());
            }
            case 3: {
                TypedArrayView array = TypedArrayView.realThis(thisObj);
                long length = array.length();
                // A missing search argument is searched for as undefined.
                Object value = args.length > 0 ? args[0] : Undefined.instance;
                if (length != 0L) {
                    if (args.length >= 2) {
                        long from = (long) JsRuntime.toInteger(args[1]);
                        // A negative start counts back from the end.
                        if (from < 0L) {
                            from += length;
                            // A start that is still negative after adding the length leaves
                            // fromIndex at 0, so the whole view is searched: length 5 and start -7
                            // gives -2 and a start of 0, while start -2 gives 3.
                            if (from >= 0L) {
                                fromIndex = from;
                            }
                        } else {
                            fromIndex = from;
                        }
                        // A start past the last index cannot match, so length 5 with start 9
                        // returns false without looping.
                        if (fromIndex > length - 1L) {
                            return Boolean.FALSE;
                        }
                    }
                    for (int i = (int) fromIndex; i < length; i++) {
                        // Elements are compared with JsRuntime.sameValueZero here, while case 4
                        // uses JsRuntime.strictEquals.
                        if (JsRuntime.sameValueZero(array.get(i), value)) {
                            return Boolean.TRUE;
                        }
                    }
                    return Boolean.FALSE;
                }
                // An empty view gives false whatever the arguments.
                return Boolean.FALSE;
            }
            case 4: {
                // Not found is the boxed Integer -1, while a match returns its position boxed as a
                // Long.
                Number notFound = -1;
                TypedArrayView array = TypedArrayView.realThis(thisObj);
                long length = array.length();
                Object value = args.length > 0 ? args[0] : Undefined.instance;
                if (length != 0L) {
                    if (args.length >= 2) {
                        long from = (long) JsRuntime.toInteger(args[1]);
                        if (from < 0L) {
                            from += length;
                            if (from >= 0L) {
                                fromIndex = from;
                            }
                        } else {
                            fromIndex = from;
                        }
                        if (fromIndex > length - 1L) {
                            return notFound;
                        }
                    }
                    int i = (int) fromIndex;
                    while (true) {
                        long position = i;
                        if (position >= length) {
                            return notFound;
                        }
                        // Only indices the view reports as present are compared, and an element
                        // equal to ScriptTags.NOT_FOUND is skipped.
                        if (array.has(i, array)) {
                            Object element = array.get(i);
                            if (element != ScriptTags.NOT_FOUND && JsRuntime.strictEquals(element, value)) {
                                return position;
                            }
                        }
                        i++;
                    }
                }
                return notFound;
            }
            case 5: {
                // The receiver is checked first, with the method name passed along.
                JsWeakMap weakMap = JsWeakMap.checkThis(thisObj, "set");
                Object key = NativeMapObject.firstArgOrUndefined(args);
                Object value;
                if (args.length > 1) {
                    value = args[1];
                } else {
                    value = Undefined.instance;
                }
                // Only set throws for a key that fails isValidKey; delete and has return false and
                // get returns undefined for such keys.
                if (!JsWeakMap.isValidKey(key)) {
                    throw JsRuntime.typeError("msg.arg.not.object", JsRuntime.describe(key));
                }
                // Null values are stored as a marker so that a missing entry can be told apart.
                Object stored = value == null ? JsWeakMap.NULL_VALUE : value;
                // Putting an existing key replaces its stored value.
                weakMap.entries.put(key, stored);
                return weakMap;
            }
            case 6: {
                JsWeakMap weakMap = JsWeakMap.checkThis(thisObj, "delete");
                Object key = NativeMapObject.firstArgOrUndefined(args);
                // Because set never stores null, a non-null result from remove means the key was
                // present.
                return !JsWeakMap.isValidKey(key) ? Boolean.FALSE : Boolean.valueOf(weakMap.entries.remove(key) != null);
            }
            case 7: {
                JsWeakMap weakMap = JsWeakMap.checkThis(thisObj, "get");
                Object key = NativeMapObject.firstArgOrUndefined(args);
                Object value;
                if (!JsWeakMap.isValidKey(key)) {
                    value = Undefined.instance;
                } else {
                    value = weakMap.entries.get(key);
                    // A null lookup means the key is absent and becomes undefined, while the
                    // NULL_VALUE marker turns back into null.
                    if (value == null) {
                        value = Undefined.instance;
                    } else if (value == JsWeakMap.NULL_VALUE) {
                        value = null;
                    }
                }
                return value;
            }
            case 8: {
                JsWeakMap weakMap = JsWeakMap.checkThis(thisObj, "has");
                Object key = NativeMapObject.firstArgOrUndefined(args);
                return !JsWeakMap.isValidKey(key) ? Boolean.FALSE : Boolean.valueOf(weakMap.entries.containsKey(key));
            }
            case 9: {
                JsWeakSet weakSet = JsWeakSet.checkThis(thisObj);
                Object key = NativeMapObject.firstArgOrUndefined(args);
                Class runtimeClass = JsRuntime.runtimeClass;
                // A key is accepted if JsRuntime.isObject holds, or if it is a Symbol that is
                // neither a NativeSymbol nor of REGISTERED kind; any other key throws.
                if ((key instanceof NativeSymbol || !(key instanceof Symbol) || ((Symbol) key).getKind() == Symbol.Kind.REGISTERED) && !JsRuntime.isObject(key)) {
                    throw JsRuntime.typeError("msg.arg.not.object", JsRuntime.describe(key));
                }
                // Only the keys matter, so each entry's value is Boolean.TRUE.
                weakSet.entries.put(key, Boolean.TRUE);
                return weakSet;
            }
            case 10: {
                JsWeakSet weakSet = JsWeakSet.checkThis(thisObj);
                Object key = NativeMapObject.firstArgOrUndefined(args);
                Class runtimeClass = JsRuntime.runtimeClass;
                // This uses the same key rule as add, but a rejected key yields false instead of
                // throwing.
                return (key instanceof NativeSymbol || !(key instanceof Symbol) || ((Symbol) key).getKind() == Symbol.Kind.REGISTERED) && !JsRuntime.isObject(key)
                        ? Boolean.FALSE : Boolean.valueOf(weakSet.entries.remove(key) != null);
            }
            default: {
                JsWeakSet weakSet = JsWeakSet.checkThis(thisObj);
                Object key = NativeMapObject.firstArgOrUndefined(args);
                Class runtimeClass = JsRuntime.runtimeClass;
                return (key instanceof NativeSymbol || !(key instanceof Symbol) || ((Symbol) key).getKind() == Symbol.Kind.REGISTERED) && !JsRuntime.isObject(key)
                        ? Boolean.FALSE : Boolean.valueOf(weakSet.entries.containsKey(key));
            }
        }
    }
}
