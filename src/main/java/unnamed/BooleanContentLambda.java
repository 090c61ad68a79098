// A settings switch's thumb content: a check while the switch is on, a cross while it is off (SwitchThumbIcon).
package unnamed;

import androidx.compose.runtime.Composer;
import com.music.vivi.ui.screens.SettingsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class BooleanContentLambda implements Function2 {
    public final boolean checked;
    public final int kind;

    public BooleanContentLambda(boolean checked, int kind) {
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SettingsScreenKt.SwitchThumbIcon(this.checked, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
