package unnamed;

import com.music.vivi.MainActivity;

public final class VisibilityAction implements Function1 {
    public final FloatProvider levelSource;
    public final boolean isLive;
    public final boolean canShow;
    public final boolean isLocked;

    public VisibilityAction(FloatProvider fromFloat, boolean z, boolean z2, boolean z3) {
        this.levelSource = fromFloat;
        this.isLive = z;
        this.canShow = z2;
        this.isLocked = z3;
    }

    @Override
    public final Object invoke(Object obj) {
        FloatSetterScope animateFloat = (FloatSetterScope) obj;
        int i = MainActivity.staticFlags;
        animateFloat.getClass();
        // Target is 1 only when the level is not above zero, the action is not locked, and it is
        // either not live or allowed to show. Otherwise the target is 0.
        animateFloat.set(!(this.levelSource.get() > 0.0f) && (!this.isLive || this.canShow) && !this.isLocked ? 1.0f : 0.0f);
        return Unit.INSTANCE;
    }
}
