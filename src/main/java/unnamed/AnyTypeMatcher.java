/*
 * Singleton wildcard type that matches any non-null object, accepts assignment from every other
 * type and presents itself as a type variable whose raw class is Object.
 */
package unnamed;

public enum AnyTypeMatcher implements JavaType {
    INSTANCE;

    @Override
    public final boolean isTypeVariable() {
        return true;
    }

    @Override
    public final String toDisplayString(Context2 ctx) {
        return ctx.describe();
    }

    @Override
    public final boolean isInstance(Object obj) {
        // Null is the only value this matcher rejects.
        return (obj != null);
    }

    @Override
    public final Class getRawClass() {
        return Object.class;
    }

    @Override
    public final boolean isAssignableFrom(JavaType other) {
        return true;
    }

    @Override
    public final String toString() {
        return "?";
    }
}
