// A static CompositionLocal of the app (the role of staticCompositionLocalOf): reading it does not subscribe, a new value recomposes the provider's content.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;

public final class KeyHolder extends ProvidableCompositionLocal {
    public KeyHolder(Function0 defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public ProvidedValue defaultProvidedValue$runtime(Object value) {
        return new ProvidedValue(this, value, value == null, null, null, null, false);
    }
}
