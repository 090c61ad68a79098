/*
 * Value type pairing a field name with a property map. equals and hashCode both use the name and
 * the whole map, so descriptors with equal names and equal maps act as the same map key.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        super();
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof FieldDescriptor) || !this.name.equals(((FieldDescriptor)other).name)) {
            return false;
        }

        if(!this.properties.equals(((FieldDescriptor)other).properties)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The name hash times 31, plus the map hash. For name "a" (hash 97) and an empty map (hash
        // 0), that gives 3007.
        return this.properties.hashCode() + this.name.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        // Only the map's values are printed, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
