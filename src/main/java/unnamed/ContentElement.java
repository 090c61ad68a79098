// A piece of Lottie content (Content), told which contents come before and after it.
package unnamed;

import com.airbnb.lottie.animation.content.Content;

public interface ContentElement extends Content {
    @Override
    default String getName() {
        return getClass().getSimpleName();
    }
}
