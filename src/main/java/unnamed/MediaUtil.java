// media3's Util constants under the names the media3 pieces use.
package unnamed;

import androidx.media3.common.util.Util;

public final class MediaUtil {
    public static final int SDK_LEVEL = Util.SDK_INT;
}
