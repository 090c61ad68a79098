/*
 * Sets insets on the inherited platform builder, turning each compat inset type and Insets value
 * into the platform's own form.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsHelper extends InsetsBuilderBase {
    @Override
    public void applyInsets(int type, Insets insets) {
        platformBuilder.setInsets(InsetTypeMapper.toPlatformType(type), insets.toPlatformInsets());
    }

    public WindowInsetsHelper() {
        super();
    }

    public WindowInsetsHelper(WindowInsetsCompat value) {
        super(value);
    }
}
