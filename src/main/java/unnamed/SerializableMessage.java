/*
 * Declares the protobuf lite serialization methods: encoded size, a fresh builder of the same
 * type, encoding to bytes, and writing to a CodedOutputStream.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SerializableMessage extends MessageLiteOrBuilder {
    int getSerializedSize();

    MessageLite.Builder newBuilderForType();

    byte[] toByteArray();

    void writeTo(CodedOutputStream output);
}
