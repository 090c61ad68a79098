/*
 * Serializable base for resources that carry an id, type, url and name, plus a child list.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public abstract class UrlResource implements Serializable {

    public final int id;
    public final int type;
    public final String url;
    public final String name;
    /**
     * Starts as the shared immutable empty list, so children must be replaced with a new list, not
     * added to in place.
     */
    public List children = Collections.EMPTY_LIST;

    public UrlResource(int id, int type, String url, String name) {
        this.id = id;
        this.type = type;
        this.url = url;
        this.name = name;
    }

    @Override
    public String toString() {
        // A subclass named X with url "a" and name "b" prints X[url="a", name="b"]; id, type and
        // children are left out.
        return this.getClass().getSimpleName()
                + "[url=\""
                + url
                + "\", name=\""
                + name
                + "\"]";
    }

}
