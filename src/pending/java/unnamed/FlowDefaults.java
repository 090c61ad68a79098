package unnamed;

public abstract class FlowDefaults {
    /**
     * Shared static flag that starts at Boolean.FALSE. state is built from it once, when the class
     * loads.
     */
    public static final xe8 mutableState = ye8.a(Boolean.FALSE);
    public static final y77 state = fy1.A(mutableState);
}
