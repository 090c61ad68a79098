// Mapping step of the YouTube extractor's JSON streams; kind 11 takes an element as a JSON object.
package unnamed;

import java.util.function.Function;

public final class JsonMapper implements Function {
    public final int kind;

    public JsonMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object element) {
        return (JsonMap) element;
    }
}
