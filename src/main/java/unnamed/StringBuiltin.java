/*
 * Runs one of a family of JavaScript String built-ins, fixed per instance by kind, against Rhino's
 * Context and Scriptable objects. Most kinds delegate to StringObject helpers with the call's
 * receiver and arguments. A few are built inline: string conversion, building a string from char
 * codes or from code points, the string iterator, the primitive value, the source form, and
 * root-locale lowercasing. Any kind not matched by an explicit case runs the link tag helper.
 */
package unnamed;

import java.io.Serializable;
import java.util.Locale;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public final class StringBuiltin implements Builtin, Serializable {
    /**
     * Selects the operation; values 0–28 have explicit cases, and any other value falls to the
     * default branch.
     */
    public final int kind;

    public StringBuiltin(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call(Context scriptContext, Scriptable scopeWrapper, Scriptable thisObjWrapper, Object[] argsArray) {
        int kind = this.kind;
        // The empty starting value is what cases 1, 13 and 18 return when called with no
        // arguments.
        CharSequence result = "";
        int len;
        int i;
        switch (kind) {
            // The receiver must pass checkReceiver, with "add" used as the method name; the first
            // argument, or undefined, is added, and the set itself is returned so that calls can
            // chain.
            case 0:
                { SetObject set = SetObject.checkReceiver(thisObjWrapper, "add"); set.add(NativeMapObject.firstArgOrUndefined(argsArray)); return set; }
            case 1:
                if (argsArray.length != 0) {
                    Object o = argsArray[0];
                    // Symbols are converted with their own toString rather than toCharSequence;
                    // every other value goes through the runtime's conversion.
                    if (ScriptRuntime.isSymbol(o)) {
                        result = o.toString();
                    } else {
                        result = ScriptRuntime.toCharSequence(o);
                    }
                }
                // toCharSequence may produce a non-String CharSequence, and this converts it so
                // the caller always gets a String.
                if (!(result instanceof String)) {
                    return result.toString();
                }
                return result;
            case 2:
                return StringObject.match(scriptContext, scopeWrapper, thisObjWrapper, argsArray);
            case 3:
                return StringObject.search(scriptContext, scopeWrapper, thisObjWrapper, argsArray);
            case 4:
                return StringObject.localeCompare(scriptContext, thisObjWrapper, argsArray);
            case 5:
                return StringObject.normalize(scriptContext, thisObjWrapper, argsArray);
            case 6: {
                // Validates the receiver, supplying "String" and "[Symbol.iterator]" for the error
                // text, before it is converted to a string.
                MediaRequestFactory.requireObjectCoercible("String", "[Symbol.iterator]", thisObjWrapper);
                StringIteratorObject iterator = new StringIteratorObject(scopeWrapper, "StringIterator");
                // The iterator starts at position 0 over a string snapshot of the receiver taken
                // now, so later changes to the receiver do not affect it.
                iterator.position = 0;
                iterator.text = ScriptRuntime.toStringValue(thisObjWrapper);
                return iterator;
            }
            case 7: {
                // ensureType checks that the receiver is a StringObject before the cast on the
                // next line.
                ScriptableBase.ensureType(thisObjWrapper, StringObject.class);
                CharSequence cs = ((StringObject) thisObjWrapper).value;
                String s = cs instanceof String ? (String) cs : cs.toString();
                return s;
            }
            case 8:
                ScriptableBase.ensureType(thisObjWrapper, StringObject.class);
                // Builds source text around the escaped value; for the value abc the result is
                // (new String("abc")).
                return StringConcat.concat("(new String(\"", ScriptRuntime.escapeString(((StringObject) thisObjWrapper).value.toString(), '\"'), "\"))");
            case 9:
                return StringObject.pad(thisObjWrapper, false, argsArray);
            case 10:
                return StringObject.pad(thisObjWrapper, true, argsArray);
            case 11:
                return StringObject.toLocaleLowerCase(scriptContext, thisObjWrapper, argsArray);
            case 12:
                return StringObject.repeat(thisObjWrapper, argsArray);
            case 13:
                len = argsArray.length;
                if (len >= 1) {
                    char[] chars = new char[len];
                    for (i = 0; i != len; i++) {
                        // Each argument becomes one 16-bit code unit, and larger numbers wrap
                        // around; for example, 65601 becomes 65, which is 'A'.
                        chars[i] = (char) NumberConversions.toUint16(ScriptRuntime.toNumber(argsArray[i]));
                    }
                    result = new String(chars);
                }
                return result;
            case 14:
                return StringObject.at(thisObjWrapper, argsArray);
            case 15:
                return StringObject.replace(scriptContext, scopeWrapper, thisObjWrapper, argsArray);
            case 16:
                return StringObject.tagify(thisObjWrapper, "bold", "b", null, argsArray);
            case 17:
                return StringObject.tagify(thisObjWrapper, "italics", "i", null, argsArray);
            case 18:
                len = argsArray.length;
                if (len >= 1) {
                    int[] chars = new int[len];
                    for (int i2 = 0; i2 != len; i2++) {
                        Object val = argsArray[i2];
                        int v = ScriptRuntime.toInt32(val);
                        double d = ScriptRuntime.toNumber(val);
                        // Rejects non-integers and values outside the Unicode range; for example,
                        // 1.5 gives toInt32 1, sameNumber fails and a RangeError is thrown, and
                        // 0x110000 fails isValidCodePoint.
                        if (!ScriptRuntime.sameNumber(d, v) || !Character.isValidCodePoint(v)) {
                            throw ScriptRuntime.constructError("RangeError", "Invalid code point " + ScriptRuntime.toStringValue(val));
                        }
                        chars[i2] = v;
                    }
                    // Code points above 0xFFFF are stored as surrogate pairs, so the resulting
                    // string can be longer than the argument count.
                    result = new String(chars, 0, len);
                }
                return result;
            case 19:
                return StringObject.tagify(thisObjWrapper, "fixed", "tt", null, argsArray);
            case 20:
                return StringObject.tagify(thisObjWrapper, "strike", "strike", null, argsArray);
            case 21:
                return StringObject.tagify(thisObjWrapper, "small", "small", null, argsArray);
            case 22:
                MediaRequestFactory.requireObjectCoercible("String", "toLowerCase", thisObjWrapper);
                // Locale.ROOT keeps the result independent of the device locale, unlike case 11,
                // which takes its locale from the arguments.
                return ScriptRuntime.toStringValue(thisObjWrapper).toLowerCase(Locale.ROOT);
            case 23:
                return StringObject.tagify(thisObjWrapper, "big", "big", null, argsArray);
            case 24:
                return StringObject.tagify(thisObjWrapper, "blink", "blink", null, argsArray);
            case 25:
                return StringObject.tagify(thisObjWrapper, "sup", "sup", null, argsArray);
            case 26:
                return StringObject.tagify(thisObjWrapper, "sub", "sub", null, argsArray);
            case 27:
                // The fontsize, fontcolor and default link forms pass an attribute name as well as
                // a tag, and the arguments supply the attribute value.
                return StringObject.tagify(thisObjWrapper, "fontsize", "font", "size", argsArray);
            case 28:
                return StringObject.tagify(thisObjWrapper, "fontcolor", "font", "color", argsArray);
            default:
                return StringObject.tagify(thisObjWrapper, "link", "a", "href", argsArray);
        }
    }
}
