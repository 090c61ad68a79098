// Java type descriptor of an array of the component type.
package unnamed;

import java.lang.reflect.Array;

public class ArrayType implements JavaType {
    public final JavaType component;

    public ArrayType(JavaType component) {
        this.component = component;
    }

    @Override
    public JavaType getComponentType() {
        return component;
    }

    @Override
    public String toDisplayString(Context2 context) {
        return component.toDisplayString(context) + "[]";
    }

    @Override
    public Class getRawClass() {
        return Array.newInstance(component.getRawClass(), 0).getClass();
    }

    @Override
    public String toString() {
        return toDisplayString(DefaultInstance.INSTANCE);
    }
}
