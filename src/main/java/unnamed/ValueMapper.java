// Mapping step of the YouTube extractor's JSON streams; kind 19 reads an icon source's image name.
package unnamed;

import java.util.function.Function;

public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object source) {
        return ((JsonMap) source).getMap("clientResource").getString("imageName", null);
    }
}
