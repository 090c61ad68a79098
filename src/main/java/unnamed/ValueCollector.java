// The merged collector's kind that the build holds (2: the first item whose status is "waiting", kept in the holder's
// element); the library lambdas of the other kinds wait in src/pending/java/unnamed/ValueCollector.java.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueCollector implements Function1 {
    public final int kind;
    public final ParserHolder value;

    public ValueCollector(ParserHolder parserHolder, int i) {
        this.kind = i;
        this.value = parserHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean result = true;
        ParserHolder holder = this.value;
        // For the Boolean-returning kinds, false stops the walk at the current item and true moves
        // on.
        switch (i) {
            case 2:
                {
                    StatusSource item = (StatusSource) obj;
                    // Kind 2 stops at the first item whose status is "waiting" and keeps that
                    // item.
                    if (Equality.areEqual(item.status(), "waiting")) {
                        holder.element = item;
                        result = false;
                    }
                    return result;
                }
        }
        return result;
    }
}
