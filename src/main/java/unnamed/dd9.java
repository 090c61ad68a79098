// kotlin.Unit under the shrunk name the first commit's Java reads it by: dd9.a is Unit.INSTANCE.
package unnamed;

import kotlin.Unit;

public final class dd9 {
    public static final Unit a = Unit.INSTANCE;
}
