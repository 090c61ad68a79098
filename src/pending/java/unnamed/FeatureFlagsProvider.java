package unnamed;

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
    public final FlagSet buildFlags() {
        // 43 must equal the number of put calls; a size check fails on negative values.
        PlaceholderContent.checkNonNegative(43, "expectedSize");
        // Adding or removing a key means updating both 43s, or the expected size no longer matches
        // the entries.
        FlagMapBuilder builder = new FlagMapBuilder(43, 3);
        int flag0 = FirstKeyHolder.KEY;
        builder.put("f7", Boolean.TRUE);
        int flag1 = SecondKeyHolder.KEY;
        builder.put("o7", Boolean.TRUE);
        int flag2 = ThirdKeyHolder.KEY;
        builder.put("re", Boolean.TRUE);
        int flag3 = FirstKeyHolder.KEY;
        builder.put("p10", Boolean.TRUE);
        int flag4 = FourthKeyHolder.KEY;
        builder.put("i20", Boolean.TRUE);
        int flag5 = FifthKeyHolder.KEY;
        builder.put("x30", Boolean.TRUE);
        int flag6 = SixthKeyHolder.KEY;
        builder.put("s40", Boolean.TRUE);
        int flag7 = SeventhKeyHolder.KEY;
        builder.put("ya0", Boolean.TRUE);
        int flag8 = EighthKeyHolder.KEY;
        builder.put("be0", Boolean.TRUE);
        int flag9 = NinthKeyHolder.KEY;
        builder.put("gf0", Boolean.TRUE);
        int flag10 = TenthKeyHolder.KEY;
        builder.put("fp0", Boolean.TRUE);
        int flag11 = EleventhKeyHolder.KEY;
        builder.put("ut0", Boolean.TRUE);
        int flag12 = FifthKeyHolder.KEY;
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
        // Nothing can be added after build; the result is wrapped as a FlagSet.
        BuiltFlagMap built = builder.build();
        return new FlagSet((FlagMap) built);
    }
}
