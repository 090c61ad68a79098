package unnamed;

public final class RotationToggleAction implements Function0 {
    public final int mode;
    public final StateHolder flag;
    public final RotationHolder rotation;

    public RotationToggleAction(StateHolder stateHolder, RotationHolder rotationHolder, int i) {
        this.mode = i;
        this.flag = stateHolder;
        this.rotation = rotationHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        RotationHolder rotationHolder = this.rotation;
        StateHolder stateHolder = this.flag;
        switch (i) {
            // Mode 0 flips the flag and turns the rotation by -180. Other modes force the flag
            // false and add 180. Values are not wrapped: 0 becomes -180, then -360.
            case 0:
                stateHolder.setValue(!((Boolean) stateHolder.getValue()).booleanValue());
                rotationHolder.set(rotationHolder.get() - 180.0f);
                return unit;
            default:
                stateHolder.setValue(Boolean.FALSE);
                rotationHolder.set(rotationHolder.get() + 180.0f);
                return unit;
        }
    }
}
