/*
 * Three callbacks over one tx1 state, picked by kind. Kind 0 takes an hc2 mode and, when
 * current.b() is non-null, maps it through model.b twice via field e. It stores the result in e if
 * a.a accepts its a field, then always stores a new hc2 in g. Kind 1 hands a Long to state.c. Any
 * other kind maps a Long through c.b and stores it in e under the same a.a test.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackPositionHandler implements Function1 {
    public final int kind;
    public final tx1 state;

    public PlaybackPositionHandler(tx1 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                tx1 current = this.state;
                pu0 model = current.c;
                int mode = ((hc2) value).a;
                Number selected = current.b();
                if (selected != null) {
                    qu0 month = model.b(model.b(selected.longValue()).e);
                    if (current.a.a(month.a)) {
                        current.e.setValue(month);
                    }
                }
                current.g.setValue(new hc2(mode));
                return Unit.INSTANCE;
            case 1:
                this.state.c((Long) value);
                return Unit.INSTANCE;
            default:
                long longValue = (Long) value;
                tx1 target = this.state;
                qu0 month = target.c.b(longValue);
                if (target.a.a(month.a)) {
                    target.e.setValue(month);
                }
                return Unit.INSTANCE;
        }
    }
}
