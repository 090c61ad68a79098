package unnamed;

import java.util.List;

public final class LaunchInvoker implements n83 {
    public final int caseIndex;
    public final di5 menuActions;
    public final List items;
    public final n83 block;
    public final ht5 owner;

    public LaunchInvoker(int caseIndex, n83 block, di5 menuActions, ht5 owner, List items) {
        this.caseIndex = caseIndex;
        this.menuActions = menuActions;
        this.items = items;
        this.block = block;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        dd9 result = dd9.a;
        // Any caseIndex other than 0 takes the default branch. The branches differ only in the tg3
        // index and the yb1 key.
        switch (this.caseIndex) {
            case 0: {
                di5 menu = this.menuActions;
                tg3 action = new tg3(0, this.block, menu, this.owner, this.items);
                // The action is only wrapped and handed to menuActions.b here. Nothing in tg3 runs
                // during invoke().
                menu.b(new yb1(-1274574592, true, action));
                return result;
            }
            default: {
                di5 menu = this.menuActions;
                tg3 action = new tg3(1, this.block, menu, this.owner, this.items);
                menu.b(new yb1(-1474512041, true, action));
                return result;
            }
        }
    }
}
