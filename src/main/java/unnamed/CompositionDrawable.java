// The drawable that plays a Lottie composition.
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class CompositionDrawable extends LottieDrawable {
}
