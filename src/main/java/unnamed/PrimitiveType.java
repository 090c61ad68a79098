// Java type descriptor of a primitive type, with the value a field of it starts at.
package unnamed;

public class PrimitiveType extends SimpleType {
    public final Object defaultValue;

    public PrimitiveType(Class type, Object defaultValue) {
        super(0, type);
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean isPrimitive() {
        return true;
    }

    @Override
    public Object createDefaultValue() {
        return defaultValue;
    }
}
