// A value that carries its own Java type descriptor.
package unnamed;

public interface TypedValue {
    JavaType getJavaType();
}
