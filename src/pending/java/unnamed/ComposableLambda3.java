package unnamed;

/**
 * Every kind runs the same body. Kinds 1 and 2 and any other value all render the tag or skip the
 * group.
 */
public final class ComposableLambda3 implements ComposeContent {
    public final int kind;
    public final String tag;

    public ComposableLambda3(String tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        UnitValue unit;
        String tag;
        switch (kind) {
            default: {
                ComposableScope scope = (ComposableScope) p1;
                UiComposer composer = (UiComposer) p2;
                int changed = ((Number) p3).intValue();
                scope.getClass();
                unit = UnitValue.INSTANCE;

                tag = this.tag;
                // Bits 1 and 16 of changed decide this. Example: 16 gives 16 & 17 = 16, so false.
                // 17 or 0 give true.
                if (composer.shouldExecute((changed & 1), ((changed & 17) != 16))) {
                    tag.getClass();
                    ComposerHelper.renderTag(tag, composer, 0);
                } else {
                    // When shouldExecute says no, the group is skipped and the tag is not
                    // rendered.
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 1:
            case 2: {
                ComposableScope scope = (ComposableScope) p1;
                UiComposer composer = (UiComposer) p2;
                int changed = ((Number) p3).intValue();
                scope.getClass();
                unit = UnitValue.INSTANCE;

                tag = this.tag;
                if (composer.shouldExecute((changed & 1), ((changed & 17) != 16))) {
                    tag.getClass();
                    ComposerHelper.renderTag(tag, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
        }
    }
}
