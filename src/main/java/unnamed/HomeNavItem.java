/*
 * Navigation item made of a title, outlined and filled icons, and a route; the single home entry
 * is built when the class loads.
 */
package unnamed;

import com.vivi.music.desktop.R;

public final class HomeNavItem extends NavItemBase {
   public static final HomeNavItem HOME;

   static {
      HomeNavItem home = new HomeNavItem(R.string.home, R.drawable.home_outlined, R.drawable.home_filled, "home");
      HOME = home;
   }

   public HomeNavItem(int titleRes, int iconRes, int selectedIconRes, String route) {
      super(titleRes, iconRes, selectedIconRes, route);
   }
}
