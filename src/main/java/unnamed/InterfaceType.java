// Java type descriptor of an interface.
package unnamed;

public class InterfaceType extends SimpleType {
    public InterfaceType(Class type) {
        super(0, type);
    }

    @Override
    public boolean isInterface() {
        return true;
    }
}
