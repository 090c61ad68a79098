/*
 * Forwards a touch hotspot position to the drawables of a view.
 */
package unnamed;

import android.view.View;

public abstract class HotspotUtils {
   public static void setHotspot(View view, float x, float y) {
      view.drawableHotspotChanged(x, y);
   }
}
