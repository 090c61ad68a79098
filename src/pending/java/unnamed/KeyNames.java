package unnamed;

public final class KeyNames {
    /**
     * Built once when the class loads and shared by all instances.
     */
    public static final t04 EF_NAMES = t04.G("ef");
    public static final t04 NM_V_NAMES = t04.G("nm", "v");
    public rn extra;
    public qn name;
    public rn type;
    public rn value;
    public rn fallback;
}
