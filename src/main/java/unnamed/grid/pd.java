// One of the shrinker's merged click lambdas, its body chosen by kind. Kind 2 is a row's click in OptionListContent's
// option column: the option is handed to onSelect, then the state is set to false (what shows the options closes).
package unnamed.grid;

import kotlin.Unit;
import unnamed.n83;
import unnamed.p83;
import unnamed.sheet.ht5;

public final class pd implements n83 {
    public final int kind;
    public final Object onSelect;
    public final Object option;
    public final Object state;

    public pd(int kind, Object onSelect, Object option, Object state) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.option = option;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 2:
                ((p83) this.onSelect).invoke(this.option);
                ((ht5) this.state).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("pd kind " + this.kind);
        }
    }
}
