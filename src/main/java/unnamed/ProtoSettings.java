/*
 * A message class whose one shared default instance is registered with ProtoMessage when the class
 * loads. dynamicMethod dispatches on an operation code and returns an initialization flag, field
 * metadata, a new instance, a builder, or that default instance.
 */
package unnamed;

public final class ProtoSettings extends ProtoMessage {
    private static final ProtoSettings DEFAULT_INSTANCE;
    // Field names are resolved reflectively through the message info.
    private int zzb;
    private int zzd;
    private int zze;
    private boolean zzf;
    private boolean zzg;
    private int zzh;
    private int zzi;
    private boolean zzj;

    static {
        ProtoSettings defaultInstance = new ProtoSettings();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ProtoSettings.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessage message) {
        // Codes are shifted by one: 1 gives byte 1, 3 gives the message info, 4 a new instance, 5
        // a builder and 6 the default. Code 2 and all others throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldEnumVerifiers.VERIFIER, "", "", "", OptionEnumVerifiers.VERIFIER, "", ""});
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
