// A restart group's scope as the lambdas see it: d is the restart lambda, run with the composer of the recomposition.
package unnamed.slots;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class q97 implements Function2<Composer, Integer, Unit> {
    public d93 d;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        d.invoke(new ea3(composer), changed);
        return Unit.INSTANCE;
    }
}
