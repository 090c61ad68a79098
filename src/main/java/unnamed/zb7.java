// Guava's RegularImmutableList under its shrunk name: f0 is its EMPTY list.
package unnamed;

import com.google.common.collect.ImmutableList;

public final class zb7 {
    public static final ImmutableList f0 = ImmutableList.of();
}
