// Lottie's trim-path content with its kind as an int (1 trims simultaneously, 2 individually).
package unnamed;

import com.airbnb.lottie.animation.content.TrimPathAccess;
import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class PathTrim extends TrimPathContent implements ContentElement {
    public final int type;

    public PathTrim(BaseLayer layer, ShapeTrimPath trimPath) {
        super(layer, trimPath);
        this.type = trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY ? 1 : 2;
    }

    public void addListener(ValueChangeListener listener) {
        TrimPathAccess.addListener(this, listener);
    }
}
