/*
 * Models Java types for Rhino's TypeInfo interface. It provides shared constants for common
 * primitive, wrapper, array, interface and library types. Implementers supply getRawClass and
 * toDisplayString. Most default queries either return false, leaving it to specific kinds to
 * override them, or are derived from the raw class. asClass and toString(TypeFormatContext)
 * connect these methods to TypeInfo, and getCategory reduces several flags to one numeric code.
 */
package unnamed;

import java.lang.reflect.Array;
import java.math.BigInteger;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import org.mozilla.javascript.lc.type.TypeFormatContext;
import org.mozilla.javascript.lc.type.TypeInfo;

public interface JavaType extends TypeInfo {
    public static final SimpleType OBJECT_TYPE = new SimpleType(0, Object.class);
    public static final ArrayType OBJECT_ARRAY_TYPE = new ArrayType(JavaType.OBJECT_TYPE);
    /**
     * Each primitive constant pairs the primitive class with that type's zero or false value; void
     * has no value, so it gets null.
     */
    public static final PrimitiveType VOID_PRIMITIVE = new PrimitiveType(Void.TYPE, null);
    public static final PrimitiveType BOOLEAN_PRIMITIVE = new PrimitiveType(Boolean.TYPE, Boolean.FALSE);
    public static final PrimitiveType BYTE_PRIMITIVE = new PrimitiveType(Byte.TYPE, (byte) 0);
    public static final PrimitiveType SHORT_PRIMITIVE = new PrimitiveType(Short.TYPE, (short) 0);
    public static final PrimitiveType INT_PRIMITIVE = new PrimitiveType(Integer.TYPE, 0);
    public static final PrimitiveType LONG_PRIMITIVE = new PrimitiveType(Long.TYPE, 0L);
    public static final PrimitiveType FLOAT_PRIMITIVE = new PrimitiveType(Float.TYPE, 0.0F);
    public static final PrimitiveType DOUBLE_PRIMITIVE = new PrimitiveType(Double.TYPE, 0.0);
    public static final PrimitiveType CHAR_PRIMITIVE = new PrimitiveType(Character.TYPE, (char) 0);
    public static final SimpleType VOID_WRAPPER = new SimpleType(0, Void.class);
    public static final SimpleType BOOLEAN_WRAPPER = new SimpleType(0, Boolean.class);
    public static final SimpleType BYTE_WRAPPER = new SimpleType(0, Byte.class);
    public static final SimpleType SHORT_WRAPPER = new SimpleType(0, Short.class);
    public static final SimpleType INT_WRAPPER = new SimpleType(0, Integer.class);
    public static final SimpleType LONG_WRAPPER = new SimpleType(0, Long.class);
    public static final SimpleType FLOAT_WRAPPER = new SimpleType(0, Float.class);
    public static final SimpleType DOUBLE_WRAPPER = new SimpleType(0, Double.class);
    public static final SimpleType CHAR_WRAPPER = new SimpleType(0, Character.class);
    public static final SimpleType NUMBER_TYPE = new SimpleType(0, Number.class);
    /**
     * getCategory checks STRING_TYPE by identity, so a separately built String SimpleType falls
     * through to the other checks instead of getting category 1.
     */
    public static final SimpleType STRING_TYPE = new SimpleType(0, String.class);
    public static final ArrayType STRING_ARRAY_TYPE = new ArrayType(JavaType.STRING_TYPE);
    public static final SimpleType CLASS_TYPE = new SimpleType(0, Class.class);
    public static final SimpleType DATE_TYPE = new SimpleType(0, Date.class);
    /**
     * These constants are InterfaceType, so isInterfaceType is true for them. Optional, EnumSet
     * and BigInteger are SimpleType, so it is false for those.
     */
    public static final InterfaceType RUNNABLE_TYPE = new InterfaceType(Runnable.class);
    public static final InterfaceType CONSUMER_TYPE = new InterfaceType(Consumer.class);
    public static final InterfaceType SUPPLIER_TYPE = new InterfaceType(Supplier.class);
    public static final InterfaceType FUNCTION_TYPE = new InterfaceType(Function.class);
    public static final InterfaceType PREDICATE_TYPE = new InterfaceType(Predicate.class);
    public static final InterfaceType LIST_TYPE = new InterfaceType(List.class);
    public static final InterfaceType SET_TYPE = new InterfaceType(Set.class);
    public static final InterfaceType MAP_TYPE = new InterfaceType(Map.class);
    public static final SimpleType OPTIONAL_TYPE = new SimpleType(0, Optional.class);
    public static final SimpleType ENUM_SET_TYPE = new SimpleType(0, EnumSet.class);
    public static final SimpleType BIG_INTEGER_TYPE = new SimpleType(0, BigInteger.class);

    /**
     * Unless overridden, this returns the shared AnyTypeMatcher instance, not this type.
     */
    default JavaType resolve() {
        return AnyTypeMatcher.INSTANCE;
    }

    /**
     * Only raw classes are compared, so any type parameters an implementation carries play no part
     * here.
     */
    default boolean isAssignableFrom(JavaType javaType) {
        return getRawClass().isAssignableFrom(javaType.getRawClass());
    }

    default boolean isBoundedWildcard() {
        return false;
    }

    default boolean isCollection() {
        return false;
    }

    default boolean isEnumType() {
        return false;
    }

    default boolean isExactly(Class cls) {
        return getRawClass() == cls;
    }

    /**
     * Class.isInstance returns false for null, and always returns false when the raw class is a
     * primitive.
     */
    default boolean isInstance(Object obj) {
        return getRawClass().isInstance(obj);
    }

    default boolean isInterfaceType() {
        return this instanceof InterfaceType;
    }

    default boolean isIntersection() {
        return false;
    }

    default boolean isNullable() {
        return false;
    }

    /**
     * True for Number subclasses such as Integer or BigInteger. False for primitives such as int,
     * because int.class is not assignable to Number.
     */
    default boolean isNumeric() {
        return Number.class.isAssignableFrom(getRawClass());
    }

    default boolean isParameterized() {
        return false;
    }

    default boolean isRaw() {
        return false;
    }

    default boolean isTypeVariable() {
        return false;
    }

    default boolean isWildcard() {
        return false;
    }

    default boolean isPrimitive() {
        return false;
    }

    default boolean isBoxed() {
        return false;
    }

    /**
     * By default the map is ignored and the type is returned unchanged.
     */
    default JavaType substitute(Map map) {
        return this;
    }

    default boolean isArray() {
        return this instanceof ArrayType;
    }

    /**
     * The raw class becomes the component type, so INT_PRIMITIVE.newArray(3) yields an int[3].
     */
    default Object newArray(int length) {
        return Array.newInstance(getRawClass(), length);
    }

    default boolean isNotExactly(Class cls) {
        return !isExactly(cls);
    }

    // Coarse category code of this type; 0 when none of the checks match.
    default int getCategory() {
        // Checks run in order and the first match wins. For example, a type that reports both
        // isWildcard and isBoundedWildcard gets 3 and never 6.
        if (this == STRING_TYPE) {
            return 1;
        }
        if (isRaw()) {
            return 2;
        }
        if (isWildcard()) {
            return 3;
        }
        if (isPrimitive()) {
            return 4;
        }
        // Any type whose raw class is TypedValue or a subtype of it falls into category 5.
        if (TypedValue.class.isAssignableFrom(getRawClass())) {
            return 5;
        }
        if (isBoundedWildcard()) {
            return 6;
        }
        return 0;
    }

    String toDisplayString(Context2 context);

    Class getRawClass();

    @Override
    default Class<?> asClass() {
        return getRawClass();
    }

    @Override
    default String toString(TypeFormatContext context) {
        // Falls back to DefaultInstance.INSTANCE when the format context is not a Context2.
        return toDisplayString(context instanceof Context2 ? (Context2) context : DefaultInstance.INSTANCE);
    }
}
