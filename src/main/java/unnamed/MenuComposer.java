// The real Composer under the names the item menus and selection dialogs call it by.
package unnamed;

import androidx.compose.runtime.Composer;

public final class MenuComposer {
    public final Composer composer;

    public MenuComposer(Object composer) {
        this.composer = (Composer) composer;
    }

    public static final Object EMPTY = Composer.Companion.getEmpty();

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return composer.shouldExecute(parametersChanged, flags);
    }

    public boolean U(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public void startGroup(int key) {
        composer.startReplaceGroup(key);
    }

    public void startReplaceGroup(int key) {
        composer.startReplaceGroup(key);
    }

    public void endGroup(boolean unused) {
        composer.endReplaceGroup();
    }

    public void end(boolean unused) {
        composer.endReplaceGroup();
    }

    public boolean changed(Object value) {
        return composer.changed(value);
    }

    public boolean changedInstance(Object value) {
        return composer.changedInstance(value);
    }

    public Object rememberedValue() {
        return composer.rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
    }

    public void skipToGroupEnd() {
        composer.skipToGroupEnd();
    }

    public boolean g(Object value) {
        return changed(value);
    }

    public Object R() {
        return rememberedValue();
    }

    public void n0(Object value) {
        updateRememberedValue(value);
    }

    public void X() {
        skipToGroupEnd();
    }
}
