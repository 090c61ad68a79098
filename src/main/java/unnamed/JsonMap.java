// A JSON object of the YouTube extractor's parser: absent or mistyped members read as defaults or empty values.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class JsonMap extends LinkedHashMap<String, Object> {
    public JsonMap() {
    }

    public JsonMap(Map<String, ?> entries) {
        super(entries);
    }

    public String getString(String key, String fallback) {
        Object value = get(key);
        return value instanceof String ? (String) value : fallback;
    }

    public JsonMap getMap(String key) {
        Object value = get(key);
        return value instanceof JsonMap ? (JsonMap) value : new JsonMap();
    }

    public JsonList getList(String key) {
        Object value = get(key);
        return value instanceof JsonList ? (JsonList) value : new JsonList();
    }
}
