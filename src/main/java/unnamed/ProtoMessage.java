// Protobuf-lite's GeneratedMessageLite as Play Services' shaded copy has it: dynamicMethod takes MethodToInvoke's number (ordinal + 1).
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public abstract class ProtoMessage extends GeneratedMessageLite {
    public abstract Object dynamicMethod(int method, ProtoMessage message);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object result = dynamicMethod(method.ordinal() + 1, null);
        if (result instanceof MessageInfo) {
            MessageInfo info = (MessageInfo) result;
            return newMessageInfo(info.defaultInstance, info.info, info.objects);
        }
        return result;
    }
}
