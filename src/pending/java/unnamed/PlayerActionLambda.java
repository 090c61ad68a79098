package unnamed;

/**
 * Composable body selected by kind. Each kind wraps a different content lambda in
 * PlayerScaffold.show and passes the same enabled flag and action. Kinds 0 to 28 are handled
 * explicitly, and any other value takes the fallback after the switch.
 */
public final class PlayerActionLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function1 action;

    /**
     * The argument order differs from the field order: kind, then action, then enabled.
     */
    public PlayerActionLambda(int n, Function1 function1, boolean bl2) {
        this.kind = n;
        this.enabled = bl2;
        this.action = function1;
    }

    /**
     * object must be the Composer and object2 the boxed change flags, or the casts throw
     * ClassCastException. Every path returns Unit.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean defaultValue = false;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // When the low two bits of changed equal 2, the inputs are unchanged and the
                // composer may skip. Bit 0 forces execution, and any other pattern re-runs the
                // body. Every case uses this same test.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    // enabled is read once into a local, so the content lambda and show receive
                    // the same value. The constant first argument identifies this content group.
                    // Keep each case's constant distinct and stable so the group is matched across
                    // recompositions.
                    ComposableBlock content = ColorConstants.composableLambda(-2022054475, true, new ContentLambda(enabled = this.enabled, 8), composer);
                    // Only enabled, action and content vary between cases. The remaining arguments
                    // and the two trailing ints are the same in every scaffold case.
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                // Skipping leaves the output of the last execution in place and still returns
                // Unit.
                composer.skipToGroupEnd();
                return unit;
            }
            case 1: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-1387755466, true, new ContentLambda(enabled = this.enabled, 19), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 2: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-1913469864, true, new ContentLambda(enabled = this.enabled, 26), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 3: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(134083293, true, new ContentLambda(enabled = this.enabled, 14), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 4: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-2051900333, true, new ContentLambda(enabled = this.enabled, 11), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 5: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-1784080199, true, new ContentLambda(enabled = this.enabled, 13), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 6: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // Same test as the other cases, written without the ternary, so the behaviour is
                // identical.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean enabled;
                    // This kind, kind 25 and the fallback use ActionContentLambda instead of
                    // ContentLambda.
                    ComposableBlock content = ColorConstants.composableLambda(795288506, true, new ActionContentLambda(enabled = this.enabled, 0), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 7: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-56539971, true, new ContentLambda(enabled = this.enabled, 10), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 8: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-1420893829, true, new ContentLambda(enabled = this.enabled, 21), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 9: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(1158474876, true, new ContentLambda(enabled = this.enabled, 22), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 10: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-557123715, true, new ContentLambda(enabled = this.enabled, 16), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 11: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-1263335723, true, new ContentLambda(enabled = this.enabled, 23), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 12: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(676606393, true, new ContentLambda(enabled = this.enabled, 29), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 13: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(1547427992, true, new ContentLambda(enabled = this.enabled, 24), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 14: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-1204195024, true, new ContentLambda(enabled = this.enabled, 7), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 15: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-333373425, true, new ContentLambda(enabled = this.enabled, 18), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 16: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(537448174, true, new ContentLambda(enabled = this.enabled, 12), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 17: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(502368434, true, new ContentLambda(enabled = this.enabled, 4), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 18: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(223022081, true, new ContentLambda(enabled = this.enabled, 9), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 19: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(1320339970, true, new ContentLambda(enabled = this.enabled, 17), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 20: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-1877309437, true, new ContentLambda(enabled = this.enabled, 5), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 21: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-779991548, true, new ContentLambda(enabled = this.enabled, 28), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 22: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(317326341, true, new ContentLambda(enabled = this.enabled, 20), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 23: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-1008878497, true, new ContentLambda(enabled = this.enabled, 27), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 24: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(88439392, true, new ContentLambda(enabled = this.enabled, 15), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 25: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(1185757281, true, new ActionContentLambda(enabled = this.enabled, 1), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 26: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-2011892126, true, new ContentLambda(enabled = this.enabled, 6), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 27: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    boolean enabled;
                    ComposableBlock content = ColorConstants.composableLambda(-634305180, true, new ContentLambda(enabled = this.enabled, 25), composer);
                    PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 28: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
                    // The only kind that renders PlayerControls directly, with no content lambda
                    // and no composableLambda group.
                    PlayerControls.show(this.enabled, this.action, null, false, null, composer, 0, 60);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
        // Reached for kind 29 and for any other value outside 0 to 28, including negatives.
        Composer composer = (Composer) object;
        int changed = (Integer) object2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultValue)) {
            boolean enabled;
            ComposableBlock content = ColorConstants.composableLambda(1559840537, true, new ActionContentLambda(enabled = this.enabled, 7), composer);
            PlayerScaffold.show(enabled, this.action, null, content, false, null, composer, 3072, 116);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
