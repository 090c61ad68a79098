// The serializer of MessageHeader, as the Musixmatch subtitle serializer names it.
package unnamed;

import com.music.musixmatch.models.MessageHeader;
import kotlinx.serialization.KSerializer;

public final class MessageHeaderSerializer {
    public static final KSerializer<MessageHeader> INSTANCE = MessageHeader.Companion.serializer();
}
