package unnamed;

/**
 * Appends to the incoming modifier an enter/exit animation driven by the transition's current
 * value.
 */
public final class AnimatedVisibilityContent extends BaseLambda implements ComposeContent {
    public final VisibilityTransition transition;
    public final EnterAnimation state;
    public final ExitAnimation enterExit;

    public AnimatedVisibilityContent(VisibilityTransition transition, EnterAnimation state, ExitAnimation enterExit) {
        super(3);
        this.transition = transition;
        this.state = state;
        this.enterExit = enterExit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiModifier modifier = (UiModifier) obj;
        UiComposer composer = (UiComposer) obj2;
        ((Number) obj3).intValue();
        // The replace group is closed before returning, so every call leaves the groups balanced.
        composer.startReplaceGroup(1840112047);
        UiModifier result = modifier.then(EnterExitModifiers.create(this.transition.currentValue(), this.state, this.enterExit, null, null, "animateEnterExit", composer, 0, 28));
        composer.endGroup(false);
        return result;
    }
}
