// The composer with the shrunk member names OptionListContent's grid calls, each the real member (U shouldExecute, X
// skipToGroupEnd, g and i changed, d0 startReplaceGroup, q the end of a group or node, R rememberedValue, n0
// updateRememberedValue, k a composition read).
package unnamed.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class ea3 {
    public final Composer composer;

    public ea3(Composer composer) {
        this.composer = composer;
    }

    public boolean g(Object value) {
        return composer.changed(value);
    }

    public boolean i(Object value) {
        return composer.changed(value);
    }

    public boolean U(int flags, boolean parametersChanged) {
        return composer.shouldExecute(parametersChanged, flags);
    }

    public void X() {
        composer.skipToGroupEnd();
    }

    public void d0(int key) {
        composer.startReplaceGroup(key);
    }

    public void q(boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    public Object R() {
        return composer.rememberedValue();
    }

    public void n0(Object value) {
        composer.updateRememberedValue(value);
    }

    public Object k(kg1 key) {
        return new o62((Density) composer.consume(CompositionLocalsKt.getLocalDensity()));
    }

    public Object k(lf8 key) {
        return new a65(GridNamesKt.optionGridTypography(composer, 0));
    }
}
