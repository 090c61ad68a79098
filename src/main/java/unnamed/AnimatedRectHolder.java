package unnamed;

public final class AnimatedRectHolder {
    public RectValue cachedRect;
    public final AnimatedValue scaleValue;
    public final AnimatedValue alphaValue;
    public final AnimatedValue cornerValue;

    public final AnimatedValue leftValue;
    public final AnimatedValue topValue;
    public final AnimatedValue rightValue;
    public final AnimatedValue bottomValue;

    /**
     * Every animated value starts at 0, and the cached rectangle starts as RectValue.EMPTY.
     */
    public AnimatedRectHolder() {
        AnimatedValue animatedValue = new AnimatedValue(0.0f);
        scaleValue = animatedValue;
        AnimatedValue animatedValue2 = new AnimatedValue(0.0f);
        alphaValue = animatedValue2;
        AnimatedValue animatedValue3 = new AnimatedValue(0.0f);
        cornerValue = animatedValue3;
        leftValue = new AnimatedValue(0.0f);
        topValue = new AnimatedValue(0.0f);
        rightValue = new AnimatedValue(0.0f);
        bottomValue = new AnimatedValue(0.0f);
        cachedRect = RectValue.EMPTY;
    }

    public final RectValue currentRect() {
        float left = leftValue.getValue();
        float top = topValue.getValue();
        float right = rightValue.getValue();
        float bottom = bottomValue.getValue();
        RectValue rectValue = cachedRect;
        // A new RectValue is allocated only when an edge changed, so repeated calls return the
        // same instance. Float != makes a NaN edge count as changed every time.
        if (left != rectValue.left || top != rectValue.top || right != rectValue.right || bottom != rectValue.bottom) {
            cachedRect = new RectValue(left, top, right, bottom);
        }
        return cachedRect;
    }

}
