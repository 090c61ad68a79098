package unnamed;

public abstract class DescriptorHolder {
    /**
     * Built once during class initialization from the string and message wire types and the
     * default registry.
     */
    public static final DescriptorType descriptor;

    static {
        FieldType stringType = WireFieldType.STRING;
        MessageType messageType = WireFieldType.MESSAGE;
        DescriptorRegistry registry = DescriptorRegistry.getDefaultInstance();
        DescriptorType descriptorType = new DescriptorType(stringType, messageType, registry);
        descriptor = descriptorType;
    }
}
