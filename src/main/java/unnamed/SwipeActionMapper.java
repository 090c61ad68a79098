/*
 * Maps a swipe state to zero or one queued swipe action. The selector turns the state into bounds.
 * The predicate decides whether the state acts at all, and the state's ordinal picks which of
 * three optional handlers runs. The chosen handler is wrapped in a SwipeAction together with its
 * fixed number, the bounds, two pixel sizes, the density and the duration, and appended to the
 * shared action list. Each call adds at most one action.
 */
package unnamed;

import kotlin.Unit;

public final class SwipeActionMapper implements Mapper {
    public final SwipeSelector selector;
    public final Mapper predicate;
    public final SwipeContext context;
    public final ActionList actions;
    public final ActionHandler onFirst;
    public final MeasureScope density;
    public final long duration;
    public final ActionHandler onSecond;
    public final ActionHandler onThird;

    public SwipeActionMapper(SwipeSelector selector, Mapper predicate, SwipeContext context,
                             ActionList actions, ActionHandler onFirst, MeasureScope density,
                             long duration, ActionHandler onSecond, ActionHandler onThird) {
        this.selector = selector;
        this.predicate = predicate;
        this.context = context;
        this.actions = actions;
        this.onFirst = onFirst;
        this.density = density;
        this.duration = duration;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object p1) {
        SwipeState state = (SwipeState) p1;
        SwipeBounds bounds = this.selector.select(state);
        // When the predicate returns false the state is ignored and Unit is returned.
        if ((Boolean) this.predicate.invoke(bounds)) {
            switch (state.ordinal()) {
                case 0:
                    // Both sizes are converted with the density before the null check, so they are
                    // computed even when no action is added.
                    int sizePx = this.density.toPx(this.context.getConfig().size);
                    int maxPx = this.density.toPx(420.0f);

                    if (this.onFirst != null) {
                        // Ordinal 0 pairs onFirst with the number 10.
                        this.actions.add(new SwipeAction(this.onFirst, 10, state, bounds, sizePx, maxPx, this.density, this.duration));
                    }
                    break;
                case 1:
                    int sizePx2 = this.density.toPx(this.context.getConfig().size);
                    int maxPx2 = this.density.toPx(420.0f);

                    if (this.onSecond != null) {
                        // Ordinal 1 pairs onSecond with the number 5.
                        this.actions.add(new SwipeAction(this.onSecond, 5, state, bounds, sizePx2, maxPx2, this.density, this.duration));
                    }
                    break;
                case 2:
                    int sizePx3 = this.density.toPx(this.context.getConfig().size);
                    int maxPx3 = this.density.toPx(420.0f);

                    if (this.onThird != null) {
                        // Ordinal 2 pairs onThird with the number 1.
                        this.actions.add(new SwipeAction(this.onThird, 1, state, bounds, sizePx3, maxPx3, this.density, this.duration));
                    }
                    break;
                default:
                    // Ordinals above 2 go to ColorCurve.throwUnsupported, and null is returned
                    // only if that call completes normally.
                    ColorCurve.throwUnsupported();
                    return null;
            }
        }
        return Unit.INSTANCE;
    }
}
