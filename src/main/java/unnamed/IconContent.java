// The player bar's title: the page's icon (kind 18 of a composable lambda taking an icon resource).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final Integer iconRes;

    public IconContent(int kind, Integer iconRes) {
        this.kind = kind;
        this.iconRes = iconRes;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            PlayerTopBarKt.PlayerTopBarIcon(iconRes, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
