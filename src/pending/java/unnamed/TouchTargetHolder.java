package unnamed;

public final class TouchTargetHolder implements rl5 {
    public u47 gestureState;
    public zm view;
    public boolean pressed;
    public final fu0 gestureDetector = new fu0(this);

    /**
     * Never returns null: if view is unset, e04.e0 is called with the member name and a
     * NullPointerException is then thrown.
     */
    public final p83 onTouchEvent() {
        zm callback = this.view;
        if (callback != null) {
            return callback;
        }
        e04.e0("onTouchEvent");
        throw null;
    }
}
