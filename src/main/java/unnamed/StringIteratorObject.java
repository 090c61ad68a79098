// Iterator over the code points of a string, the result of String.prototype[Symbol.iterator].
package unnamed;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ES6Iterator;
import org.mozilla.javascript.Scriptable;

public final class StringIteratorObject extends ES6Iterator {
    public int position;
    public String text;
    private final String tag;

    public StringIteratorObject(Scriptable scope, String tag) {
        super(scope, tag);
        this.tag = tag;
    }

    @Override
    public String getClassName() {
        return "String Iterator";
    }

    @Override
    protected boolean isDone(Context cx, Scriptable scope) {
        return position >= text.length();
    }

    @Override
    protected Object nextValue(Context cx, Scriptable scope) {
        int end = text.offsetByCodePoints(position, 1);
        String value = text.substring(position, end);
        position = end;
        return value;
    }

    @Override
    protected String getTag() {
        return tag;
    }
}
