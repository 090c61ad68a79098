// A destination of the app's navigation bar: its title, icons and route.
package unnamed;

public class NavItemBase {
    public final int titleRes;
    public final int iconRes;
    public final int selectedIconRes;
    public final String route;

    public NavItemBase(int titleRes, int iconRes, int selectedIconRes, String route) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.route = route;
    }
}
