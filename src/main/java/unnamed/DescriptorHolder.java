/*
 * Builds, once at class load, one shared protobuf MapEntryLite default instance whose keys are
 * strings and whose values are Value messages.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.Value;
import com.google.protobuf.WireFormat;

public abstract class DescriptorHolder {
    public static final MapEntryLite descriptor;

    static {
        WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
        WireFormat.FieldType messageType = WireFormat.FieldType.MESSAGE;
        Value registry = Value.getDefaultInstance();
        // The default entry holds an empty key and Value's default instance.
        MapEntryLite descriptorType = MapEntryLite.newDefaultInstance(stringType, "", messageType, registry);
        descriptor = descriptorType;
    }
}
