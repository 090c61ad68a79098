// The plugin's class descriptor; j adds an element (name, optional).
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class mv6 extends PluginGeneratedSerialDescriptor implements uv7 {
    public mv6(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public void j(String name, boolean optional) {
        addElement(name, optional);
    }
}
