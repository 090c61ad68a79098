package unnamed;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Builds a fixed map of flag keys, each set to {@code true}.
 */
public final class FeatureFlagsProvider implements ComponentProvider, ComponentDependencies, ComponentInjector, ComponentAccessor {

    public final RootComponent context;
    public final ScopedComponent settings;

    public FeatureFlagsProvider(RootComponent context, ScopedComponent settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Every key maps to true; the map holds exactly 43 entries, matching the expected size given
     * below.
     */
    public final Map<Class<?>, Boolean> buildFlags() {
        // 43 must equal the number of put calls; a size check fails on negative values.
        // Adding or removing a key means updating the 43, or the expected size no longer matches
        // the entries.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(43);
        builder.put("f7", Boolean.TRUE);
        builder.put("o7", Boolean.TRUE);
        builder.put("re", Boolean.TRUE);
        builder.put("p10", Boolean.TRUE);
        builder.put("i20", Boolean.TRUE);
        builder.put("x30", Boolean.TRUE);
        builder.put("s40", Boolean.TRUE);
        builder.put("ya0", Boolean.TRUE);
        builder.put("be0", Boolean.TRUE);
        builder.put("gf0", Boolean.TRUE);
        builder.put("fp0", Boolean.TRUE);
        builder.put("ut0", Boolean.TRUE);
        builder.put("q21", Boolean.TRUE);
        builder.put("m72", Boolean.TRUE);
        builder.put("u82", Boolean.TRUE);
        builder.put("mk2", Boolean.TRUE);
        builder.put("vs2", Boolean.TRUE);
        builder.put("tb3", Boolean.TRUE);
        builder.put("oh3", Boolean.TRUE);
        builder.put("lm3", Boolean.TRUE);
        builder.put("xg4", Boolean.TRUE);
        builder.put("ah4", Boolean.TRUE);
        builder.put("aj4", Boolean.TRUE);
        builder.put("ij4", Boolean.TRUE);
        builder.put("pj4", Boolean.TRUE);
        builder.put("qj4", Boolean.TRUE);
        builder.put("ro4", Boolean.TRUE);
        builder.put("sp4", Boolean.TRUE);
        builder.put("ns4", Boolean.TRUE);
        builder.put("ft4", Boolean.TRUE);
        builder.put("s05", Boolean.TRUE);
        builder.put("gm5", Boolean.TRUE);
        builder.put("t26", Boolean.TRUE);
        builder.put("i96", Boolean.TRUE);
        builder.put("na6", Boolean.TRUE);
        builder.put("ra6", Boolean.TRUE);
        builder.put("kv6", Boolean.TRUE);
        builder.put("oc8", Boolean.TRUE);
        builder.put("lg8", Boolean.TRUE);
        builder.put("jl8", Boolean.TRUE);
        builder.put("u59", Boolean.TRUE);
        builder.put("av9", Boolean.TRUE);
        builder.put("xw9", Boolean.TRUE);
        // Nothing can be added after build; the result is wrapped as a class-keyed map.
        ImmutableMap<String, Boolean> built = builder.build();
        return LazyClassKeyMap.of(built);
    }
}
