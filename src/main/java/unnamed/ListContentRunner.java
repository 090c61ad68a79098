/*
 * Reruns ItemListContent.render on the Composer passed to invoke, using the stored items, both
 * callbacks, labels and count. Both mode branches make the same call and return Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class ListContentRunner implements Function2 {
    public final int mode;
    public final ArrayList items;
    public final Function0 first;
    public final Function0 second;
    public final List labels;
    public final int count;

    public ListContentRunner(ArrayList items, Function0 first, Function0 second, List labels, int changedFlags, int count, int mode) {
        super();
        this.mode = mode;
        this.items = items;
        this.first = first;
        this.second = second;
        this.labels = labels;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit done = Unit.INSTANCE;
        switch(this.mode) {
            case 0: {
                ((Integer)changed).intValue();
                // The changed flags always come from 1 through updateChangedFlags, whatever the
                // changed argument holds. That argument is only unboxed, so a null or non-Integer
                // value throws first. count goes through as the final argument.
                ItemListContent.render(this.items, this.first, this.second, this.labels, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(1), this.count);
                return done;
            }
            default: {
                ((Integer)changed).intValue();
                ItemListContent.render(this.items, this.first, this.second, this.labels, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(1), this.count);
                return done;
            }
        }
    }
}
