/*
 * Matches a type by exact class identity: matches, equals and hashCode all rest on the stored
 * Class, so two keys for one class are equal and hash alike, and describe returns the class name.
 */
package unnamed;

public abstract class ClassTypeKey extends TypeMatcher {
    public final Class type;

    public ClassTypeKey(Class cls) {
        this.type = cls;
    }

    @Override
    public boolean matches(Class cls) {
        // Reference comparison, so a subclass or superclass of type never matches.
        return this.type == cls;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof ClassTypeKey) && this.type == ((ClassTypeKey) obj).type;
    }

    @Override
    public final String describe(Context2 context) {
        return this.type.getName();
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final Class getType() {
        return this.type;
    }
}
