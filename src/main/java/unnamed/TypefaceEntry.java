package unnamed;

import android.graphics.Typeface;

/**
 * Pairs a key and an alias with a Typeface that stays null until assigned.
 */
public final class TypefaceEntry {
    public Typeface typeface;
    public final String key;
    public final String alias;

    // The second argument is accepted but not stored.
    public TypefaceEntry(String key, String label, String alias) {
        this.key = key;
        this.alias = alias;
    }
}
