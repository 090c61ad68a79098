package unnamed;

/**
 * Implementations report their encoded size and can encode into a new array or into a v61.
 */
public interface SerializableMessage extends xi5 {
    int getSerializedSize();

    vi5 newBuilderForType();

    byte[] toByteArray();

    void writeTo(v61 output);
}
