// The script stack where an error object was made, which its "stack" property shows.
package unnamed;

import org.mozilla.javascript.EvaluatorException;

public final class StackTraceSource extends EvaluatorException {
    public StackTraceSource(String message) {
        super(message);
    }
}
