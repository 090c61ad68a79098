// The composer with the shrunk member names OptionListContent's grid and option column call, each the real member (U
// shouldExecute, X skipToGroupEnd, g, i and e changed, d0 startReplaceGroup, q the end of a group or node, R
// rememberedValue, n0 updateRememberedValue, k a composition read; S inserting, T the composite key hash, m the local
// map, h0 startReusableNode, l createNode, q0 useNode).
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
        return new a65(GridNamesKt.optionGridTypography(composer, 0), GridNamesKt.optionGridColors(composer, 0));
    }

    public boolean e(int value) {
        return composer.changed(value);
    }

    public boolean S() {
        return composer.getInserting();
    }

    public long T() {
        return composer.getCompositeKeyHashCode();
    }

    public zk6 m() {
        return new zk6(composer.getCurrentCompositionLocalMap());
    }

    public void h0() {
        composer.startReusableNode();
    }

    public void l(v04 factory) {
        composer.createNode(factory.factory);
    }

    public void q0() {
        composer.useNode();
    }
}
