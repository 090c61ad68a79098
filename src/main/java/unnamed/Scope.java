// The modifier that PagePanelContent's factory is handed and gives back: compose() adds a request's pointer input after it.
package unnamed;

import androidx.compose.ui.Modifier;

public final class Scope {
    public final Modifier modifier;

    public Scope(Modifier modifier) {
        this.modifier = modifier;
    }

    public Scope compose(ComposeRequest request) {
        return new Scope(modifier.then(request.toModifier()));
    }
}
