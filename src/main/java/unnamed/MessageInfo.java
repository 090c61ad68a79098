// The arguments of protobuf-lite's newMessageInfo: a message's default instance, its field layout string and field objects.
package unnamed;

import com.google.protobuf.MessageLite;

public final class MessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
