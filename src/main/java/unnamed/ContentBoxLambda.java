package unnamed;

/**
 * Re-invokes BoxLayout.layout with the captured arguments and a fixed changed-flags value. The
 * trailing constructor int is not stored.
 */
public final class ContentBoxLambda implements SuspendFunction2 {
    public final /* synthetic */ LayoutSpec layoutState;
    public final /* synthetic */ Dispatcher dispatcher;
    public final /* synthetic */ ModifierHolder modifierState;
    public final /* synthetic */ ColorPalette contentA;
    public final /* synthetic */ SuspendFunction2 contentB;
    public final /* synthetic */ SuspendFunction2 contentC;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ ShapeSpec shape;

    public ContentBoxLambda(LayoutSpec layoutSpec, Dispatcher dispatcher, ModifierHolder modifierHolder, ColorPalette content, SuspendFunction2 content2, SuspendFunction2 content3, boolean z, ShapeSpec shapeSpec, int i) {
        this.layoutState = layoutSpec;
        this.dispatcher = dispatcher;
        this.modifierState = modifierHolder;
        this.contentA = content;
        this.contentB = content2;
        this.contentC = content3;
        this.enabled = z;
        this.shape = shapeSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1572865);
        BoxLayout.layout(layoutState, dispatcher, modifierState, contentA, contentB, contentC, enabled, shape, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
