// The composer under the shrunk name the restart lambdas of SwitchedLambda2, DeferredComposeAction and ContentRegistry
// pass it by, with the members they call: f0 startRestartGroup, g changed, U shouldExecute, X skipToGroupEnd, u
// endRestartGroup (its scope then runs the lambda set in q97.d).
package unnamed.slots;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class ea3 {
    public final Composer composer;

    public ea3(Composer composer) {
        this.composer = composer;
    }

    public void f0(int key) {
        composer.startRestartGroup(key);
    }

    public boolean g(Object value) {
        return composer.changed(value);
    }

    public boolean U(int flags, boolean parametersChanged) {
        return composer.shouldExecute(parametersChanged, flags);
    }

    public void X() {
        composer.skipToGroupEnd();
    }

    public q97 u() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return null;
        }
        q97 restart = new q97();
        scope.updateScope(restart);
        return restart;
    }
}
