/*
 * Restart callback that stores the arguments of one Geometry.textLine call and repeats that call
 * with whatever Composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLineLambda implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final List parts;
    public final StyleModifier style;
    public final int typefaceIndex;
    public final String value;

    public TextLineLambda(String str, List list, StyleModifier styleModifier, int i, int i2, int i3) {
        this.value = str;
        this.parts = list;
        this.style = styleModifier;
        this.typefaceIndex = i;
        this.changed = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and ignored; the stored changed flags get their lowest
        // bit set and pass through updateChangedFlags, while defaultFlags go through as stored.
        Geometry.textLine(this.value, this.parts, this.style, this.typefaceIndex, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
