// A script error object made by an error constructor (such as AggregateError): its prototype is the constructor's.
package unnamed;

import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class ErrorObject extends ScriptableObject {
    @Override
    public String getClassName() {
        return "Error";
    }

    /** A new error object whose prototype is ctor.prototype. */
    public static ErrorObject create(Scriptable scope, Scriptable ctor) {
        ErrorObject error = new ErrorObject();
        error.setPrototype((Scriptable) getProperty(ctor, "prototype"));
        error.setParentScope(getTopLevelScope(scope));
        return error;
    }

    /** An error of ctor with the message args[0] and the cause from the options args[1], when given. */
    public static ErrorObject construct(Scriptable scope, Scriptable ctor, Object[] args) {
        ErrorObject error = create(scope, ctor);
        if (args.length > 0 && !Undefined.isUndefined(args[0])) {
            error.defineProperty("message", ScriptRuntime.toString(args[0]), DONTENUM);
        }
        if (args.length > 1 && args[1] instanceof Scriptable && hasProperty((Scriptable) args[1], "cause")) {
            error.defineProperty("cause", getProperty((Scriptable) args[1], "cause"), DONTENUM);
        }
        error.setStackSource(new StackTraceSource(""));
        return error;
    }

    public void setAttributes(int attributes, String name) {
        setAttributes(name, attributes);
    }

    public void defineProperty(int attributes, Object value, String name) {
        defineProperty(name, value, attributes);
    }

    /** Sets "stack" to the script stack trace of source. */
    public void setStackSource(StackTraceSource source) {
        defineProperty("stack", source.getScriptStackTrace(), DONTENUM);
    }
}
