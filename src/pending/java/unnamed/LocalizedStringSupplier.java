package unnamed;

import java.io.Serializable;

/**
 * Keeps only the resource id. The text is looked up on every resolve call, and the argument is
 * ignored.
 */
public final class LocalizedStringSupplier implements Resolvable, Serializable {
    public final int value;

    public LocalizedStringSupplier(int value) {
        this.value = value;
    }

    @Override
    public Object resolve(ObjectWrapper objectWrapper) {
        return Localization.instance().getString(value).toString();
    }

}
