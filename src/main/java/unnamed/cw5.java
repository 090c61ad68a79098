// The type variables of java.util.Map: a is its key type K, b its value type V.
package unnamed;

import java.util.Map;
import org.mozilla.javascript.lc.type.TypeInfo;
import org.mozilla.javascript.lc.type.TypeInfoFactory;

public final class cw5 {
    public static final TypeInfo a = TypeInfoFactory.GLOBAL.create(Map.class.getTypeParameters()[0]);
    public static final TypeInfo b = TypeInfoFactory.GLOBAL.create(Map.class.getTypeParameters()[1]);
}
