// The menu inflater of an action mode: appcompat's SupportMenuInflater on the mode's context.
package unnamed;

import android.content.Context;
import androidx.appcompat.view.SupportMenuInflater;

public final class ModeMenuInflater extends SupportMenuInflater {
    public ModeMenuInflater(Context context) {
        super(context);
    }
}
