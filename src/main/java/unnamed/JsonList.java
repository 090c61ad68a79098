// A JSON array of the YouTube extractor's parser; mapStream streams the elements that are objects.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.stream.Stream;

public class JsonList extends ArrayList<Object> {
    public JsonList() {
    }

    public JsonList(Collection<?> elements) {
        super(elements);
    }

    public Stream<JsonMap> mapStream() {
        return stream().filter(JsonMap.class::isInstance).map(JsonMap.class::cast);
    }
}
