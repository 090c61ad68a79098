// The kinds that the build runs (the default: a row of a spacer and an icon button); kinds 0 and 1 wait in
// src/pending/java/unnamed/ContentLambda.java.
package unnamed;

/**
 * One class serves two shapes. The kind constructor gives a three-argument content lambda, and the
 * long constructor gives a two-argument suspend function whose behaviour depends only on enabled
 * and content.
 */
public final class ContentLambda implements ComposeContent, SuspendFunction2 {
    public final int kind;
    public final Callback1 block;
    // PagePanelContent's pointer block: while enabled, its content runs on the pointer input scope.
    private final boolean enabled;
    private final SuspendFunction2 content;

    /**
     * Leaves enabled false and content null, so the two-argument invoke of an instance built here
     * returns kotlin.Unit.INSTANCE without calling anything.
     */
    public ContentLambda(int kind, Callback1 block) {
        super();
        this.kind = kind;
        this.block = block;
        this.enabled = false;
        this.content = null;
    }

    public ContentLambda(boolean enabled, PageColors colors, SuspendFunction2 content, kotlin.jvm.functions.Function1 onChange, StateHolder selected,
            kotlinx.coroutines.CoroutineScope scope, StateHolder current, kotlin.jvm.functions.Function0 onSelected, kotlin.coroutines.Continuation continuation) {
        this.kind = -1;
        this.block = null;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object pointerScope, Object continuation) {
        // content is called only when enabled is true, which lets the kind constructor leave it
        // null.
        return enabled ? content.invoke(pointerScope, continuation) : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        UnitResult done = UnitResult.INSTANCE;
        int kind = this.kind;
        Callback1 block = this.block;
        switch(kind) {
            case 0:
            case 1:
                // 0 (coroutines' resume-on-cancel adapter) and 1 (foundation's drag start) wait in
                // src/pending/java/unnamed/ContentLambda.java.
                throw new IllegalArgumentException("kind " + kind + " is not in the build");
            default: {
                LayoutScope scope = (LayoutScope)first;
                UiComposer composer = (UiComposer)second;
                ((Integer)third).getClass();
                scope.getClass();
                VerticalAlignment alignment = Alignments.centerVertically;
                // The row arranges its children from the start and centers them vertically.
                LayoutPolicy policy = RowLayouts.rowPolicy(Arrangements.start, alignment, composer, 0);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.currentLocals();
                BaseModifier base = BaseModifier.INSTANCE;
                UiModifier modifier = Modifiers.materialize(composer, base);
                UiNodes.companion.getClass();
                composer.startReusableNode();
                // On the first composition the composer is inserting and creates a layout node. On
                // later ones it reuses the node already at this position. Either way the node
                // stays open until endNode(true) below.
                if(composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode);
                }
                else {
                    composer.useNode();
                }

                // These setters write the policy, locals, key hash and modifier into the node
                // opened above, so they have to run after startReusableNode and before endNode.
                ComposeNodes.set(NodeSetters.SET_POLICY, composer, policy);
                ComposeNodes.set(NodeSetters.SET_LOCALS, composer, locals);
                Integer boxedKeyHash = keyHash;
                ComposeNodes.set(NodeSetters.SET_KEY_HASH, composer, boxedKeyHash);
                ComposeNodes.prepare(composer);
                ComposeNodes.set(NodeSetters.SET_MODIFIER, composer, modifier);
                // A spacer 10 wide comes before the button inside the row.
                ComposeNodes.spacer(composer, Sizing.width(base, 10.0F));
                boolean changed = composer.changed(block);
                Object remembered = composer.rememberedValue();
                // The click callback is rebuilt only when block differs from the last composition
                // or nothing was remembered yet. Recompositions with the same block therefore hand
                // the icon button the same ClickCallback instance.
                if(changed || remembered == ComposerSentinel.EMPTY) {
                    remembered = new ClickCallback(13, block);
                    composer.updateRememberedValue(remembered);
                }

                // The button is sized 24 and shows IconContents.buttonIcon. remembered is cast to
                // Callback0, which the ClickCallback stored above has to satisfy.
                IconButtons.iconButton(((Callback0)remembered), Sizing.size(base, 24.0F), false, null, null, IconContents.buttonIcon, composer, 1572912, 60);
                composer.endNode(true);
                return done;
            }
        }
    }
}
