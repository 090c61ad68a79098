// ProtoSettings' protobuf-lite builder.
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoSettingsBuilder extends GeneratedMessageLite.Builder {
    public ProtoSettingsBuilder(ProtoSettings defaultInstance) {
        super(defaultInstance);
    }
}
