// The room's connected members as a lazy-list item (kind 1); name is this user's id.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import com.music.vivi.ui.screens.ListenTogetherScreenKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class UserListContent implements Function3<Object, Composer, Integer, Unit> {
    public final int kind;
    public final List users;
    public final String name;
    public final NavHostController navigation;
    public final boolean showDetails;

    public UserListContent(int kind, List users, String name, NavHostController navigation, boolean showDetails) {
        this.kind = kind;
        this.users = users;
        this.name = name;
        this.navigation = navigation;
        this.showDetails = showDetails;
    }

    @Override
    public Unit invoke(Object itemScope, Composer composer, Integer changed) {
        ListenTogetherScreenKt.ListenTogetherUsers(users, name, composer, 0);
        return Unit.INSTANCE;
    }
}
