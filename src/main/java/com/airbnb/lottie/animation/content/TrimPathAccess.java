// Reaches TrimPathContent's package-private listener registration for PathTrim.
package com.airbnb.lottie.animation.content;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public final class TrimPathAccess {
    public static void addListener(TrimPathContent trimPath, BaseKeyframeAnimation.AnimationListener listener) {
        trimPath.addListener(listener);
    }
}
