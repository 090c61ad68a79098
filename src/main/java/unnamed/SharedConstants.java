/*
 * Shared static instances built once at class load: spec factories and other objects constructed
 * with fixed arguments, plus aliases for the three TangentState values.
 */
package unnamed;

public final class SharedConstants {

    public static final SpecFactory defaultSpacing = new SpecFactory(11);
    public static final wr defaultSpringSpec = new wr(12);
    public static final SpecFactory defaultTweenSpec = new SpecFactory(12);
    public static final ut defaultKeyframes = new ut(12);
    public static final wx2 defaultAnimationSpec = new wx2();
    public static final wr defaultFloatSpec = new wr(11);
    public static final TangentState NOT_TANGENT = TangentState.NOT_TANGENT;
    public static final TangentState TANGENT = TangentState.TANGENT;
    public static final TangentState INVALID = TangentState.INVALID;
}
