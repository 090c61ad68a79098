// A script String object holding its text, and the String.prototype methods StringBuiltin hands on to.
package unnamed;

import java.text.Collator;
import java.text.Normalizer;
import java.util.Locale;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RegExpProxy;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class StringObject extends ScriptableObject {
    public final CharSequence value;

    public StringObject(CharSequence value) {
        this.value = value;
    }

    @Override
    public String getClassName() {
        return "String";
    }

    /** Its text, which is what a String object converts to. */
    @Override
    public Object getDefaultValue(Class<?> hint) {
        return value;
    }

    /** The text of thisObj; null and undefined are a TypeError naming the method. */
    private static String text(Object thisObj, String method) {
        MediaRequestFactory.requireObjectCoercible("String", method, thisObj);
        return thisObj instanceof StringObject ? ((StringObject) thisObj).value.toString() : ScriptRuntime.toString(thisObj);
    }

    public static Object match(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        text(thisObj, "match");
        return ScriptRuntime.checkRegExpProxy(cx).action(cx, scope, thisObj, args, RegExpProxy.RA_MATCH);
    }

    public static Object search(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        text(thisObj, "search");
        return ScriptRuntime.checkRegExpProxy(cx).action(cx, scope, thisObj, args, RegExpProxy.RA_SEARCH);
    }

    public static Object replace(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        text(thisObj, "replace");
        return ScriptRuntime.checkRegExpProxy(cx).action(cx, scope, thisObj, args, RegExpProxy.RA_REPLACE);
    }

    /** Compares in the context's locale; the result's sign gives the order. */
    public static Object localeCompare(Context cx, Scriptable thisObj, Object[] args) {
        Collator collator = Collator.getInstance(cx.getLocale());
        collator.setStrength(Collator.IDENTICAL);
        collator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
        return ScriptRuntime.wrapNumber(collator.compare(text(thisObj, "localeCompare"), ScriptRuntime.toString(args, 0)));
    }

    /** Unicode normalization in the form NFC (the default), NFD, NFKC or NFKD; any other is a RangeError. */
    public static Object normalize(Context cx, Scriptable thisObj, Object[] args) {
        String str = text(thisObj, "normalize");
        String formName = args.length == 0 || Undefined.isUndefined(args[0]) ? "NFC" : ScriptRuntime.toString(args[0]);
        Normalizer.Form form;
        switch (formName) {
            case "NFC": form = Normalizer.Form.NFC; break;
            case "NFD": form = Normalizer.Form.NFD; break;
            case "NFKC": form = Normalizer.Form.NFKC; break;
            case "NFKD": form = Normalizer.Form.NFKD; break;
            default: throw ScriptRuntime.rangeError("The normalization form should be one of 'NFC', 'NFD', 'NFKC', 'NFKD'.");
        }
        return Normalizer.normalize(str, form);
    }

    /** Fills the text to the length args[0] with args[1] (a space by default), before it when atStart. */
    public static String pad(Scriptable thisObj, boolean atStart, Object[] args) {
        String str = text(thisObj, atStart ? "padStart" : "padEnd");
        long maxLength = ScriptRuntime.toLength(args, 0);
        if (maxLength <= str.length()) {
            return str;
        }
        String filler = " ";
        if (args.length >= 2 && !Undefined.isUndefined(args[1])) {
            filler = ScriptRuntime.toString(args[1]);
            if (filler.isEmpty()) {
                return str;
            }
        }
        int fillLength = (int) (maxLength - str.length());
        StringBuilder fill = new StringBuilder();
        while (fill.length() < fillLength) {
            fill.append(filler);
        }
        fill.setLength(fillLength);
        return atStart ? fill + str : str + fill;
    }

    /** Lower case in the locale named by args[0], or the context's locale. */
    public static String toLocaleLowerCase(Context cx, Scriptable thisObj, Object[] args) {
        Locale locale = args.length > 0 && !Undefined.isUndefined(args[0]) ? Locale.forLanguageTag(ScriptRuntime.toString(args[0])) : cx.getLocale();
        return text(thisObj, "toLocaleLowerCase").toLowerCase(locale);
    }

    /** The text args[0] times; a negative or infinite count is a RangeError. */
    public static String repeat(Scriptable thisObj, Object[] args) {
        String str = text(thisObj, "repeat");
        double count = ScriptRuntime.toInteger(args, 0);
        if (count < 0 || count == Double.POSITIVE_INFINITY) {
            throw ScriptRuntime.rangeError("Invalid count value");
        }
        if (count == 0 || str.isEmpty()) {
            return "";
        }
        if (count * str.length() > Integer.MAX_VALUE) {
            throw ScriptRuntime.rangeError("Invalid size or count value");
        }
        return str.repeat((int) count);
    }

    /** The character at args[0], counted from the end when negative; undefined outside the text. */
    public static Object at(Scriptable thisObj, Object[] args) {
        String str = text(thisObj, "at");
        int index = (int) ScriptRuntime.toInteger(args, 0);
        int k = index >= 0 ? index : str.length() + index;
        if (k < 0 || k >= str.length()) {
            return Undefined.instance;
        }
        return str.substring(k, k + 1);
    }

    /** The text in an HTML tag, with attribute set to args[0] (its quotes as &quot;) when given. */
    public static String tagify(Scriptable thisObj, String method, String tag, String attribute, Object[] args) {
        StringBuilder result = new StringBuilder("<").append(tag);
        String str = text(thisObj, method);
        if (attribute != null) {
            String attributeValue = ScriptRuntime.toString(args, 0).replace("\"", "&quot;");
            result.append(' ').append(attribute).append("=\"").append(attributeValue).append('"');
        }
        return result.append('>').append(str).append("</").append(tag).append('>').toString();
    }
}
