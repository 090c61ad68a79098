/*
 * Defines one shared category value keyed "forgotten_favorites", whose equality depends on type
 * alone.
 */
package unnamed;

public final class ForgottenFavorites extends KeyedCategory {
    public static final ForgottenFavorites FORGOTTEN_FAVORITES = new ForgottenFavorites("forgotten_favorites");

    public ForgottenFavorites(String str) {
        super(str);
    }

    /**
     * Any two ForgottenFavorites are equal whatever key they were built with, and this keeps the
     * constant hashCode consistent.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForgottenFavorites)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -395245740;
    }

    public final String toString() {
        return "ForgottenFavorites";
    }
}
