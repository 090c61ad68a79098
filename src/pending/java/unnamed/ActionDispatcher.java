package unnamed;

/**
 * kind 0 calls dispatchFirst, 1 calls dispatchSecond, and any other value calls dispatchThird.
 * Each call passes nq1.f0(7) and the composer and returns dd9.a.
 */
public final class ActionDispatcher implements d93 {
    public final ActionTarget target;
    public final int kind;

    /**
     * The second argument is not stored.
     */
    public ActionDispatcher(ActionTarget target, int unused, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param, Object changed) {
        int kind = this.kind;
        dd9 unit = dd9.a;
        ActionTarget target = this.target;
        ea3 composer = (ea3)param;
        switch (kind) {
            case 0:
                target.dispatchFirst(nq1.f0(7), composer);
                return unit;
            case 1:
                target.dispatchSecond(nq1.f0(7), composer);
                return unit;
            default:
                target.dispatchThird(nq1.f0(7), composer);
                return unit;
        }
    }
}
