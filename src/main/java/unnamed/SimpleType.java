// Java type descriptor of a plain class.
package unnamed;

public class SimpleType implements JavaType {
    public final int flags;
    public final Class type;

    public SimpleType(int flags, Class type) {
        this.flags = flags;
        this.type = type;
    }

    @Override
    public String toDisplayString(Context2 context) {
        return context.getClassName(type);
    }

    @Override
    public Class getRawClass() {
        return type;
    }

    @Override
    public String toString() {
        return toDisplayString(DefaultInstance.INSTANCE);
    }
}
