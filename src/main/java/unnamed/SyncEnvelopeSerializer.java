/*
 * Converts SyncEnvelope objects to and from an encoded form one field at a time, through a shared
 * descriptor of twelve named fields whose indices 0 to 11 tie childSerializers, deserialize and
 * serialize together. Decoding walks whatever indices the decoder reports and keeps a bitmask of
 * the fields that appeared, which goes to the SyncEnvelope constructor with the values. Encoding
 * always writes type and writes each other field when it is non-null or when the composite
 * encoder's e call asks for it.
 */
package unnamed;

import com.music.vivi.sync.SyncEnvelope;
import com.music.vivi.sync.SyncSnapshot;

public final class SyncEnvelopeSerializer implements ab3 {
    /**
     * It is created before the static block runs, so the descriptor built there can take INSTANCE
     * as its owner.
     */
    public static final SyncEnvelopeSerializer INSTANCE = new SyncEnvelopeSerializer();

    private static final uv7 descriptor;

    static {
        // Twelve is the field count, and the names are registered in the same order as the indices
        // 0 to 11 that deserialize and serialize use.
        mv6 builder = new mv6("com.music.vivi.sync.SyncEnvelope", INSTANCE, 12);
        // type is the only field registered with false. It is also the only field read with m and
        // written with v rather than through w and y with a serializer.
        builder.j("type", false);
        builder.j("deviceId", true);
        builder.j("deviceName", true);
        builder.j("code", true);
        builder.j("pairId", true);
        builder.j("peerDeviceId", true);
        builder.j("peerDeviceName", true);
        builder.j("fromDeviceId", true);
        builder.j("snapshot", true);
        builder.j("message", true);
        builder.j("timestampMs", true);
        builder.j("echoTimestampMs", true);
        descriptor = builder;
    }

    @Override
    public final e74[] childSerializers() {
        gi8 stringSerializer = gi8.a;
        e74 deviceIdSerializer = ui.n(stringSerializer);
        e74 deviceNameSerializer = ui.n(stringSerializer);
        e74 codeSerializer = ui.n(stringSerializer);
        e74 pairIdSerializer = ui.n(stringSerializer);
        e74 peerDeviceIdSerializer = ui.n(stringSerializer);
        e74 peerDeviceNameSerializer = ui.n(stringSerializer);
        e74 fromDeviceIdSerializer = ui.n(stringSerializer);
        e74 snapshotSerializer = ui.n(SyncSnapshotSerializer.INSTANCE);
        e74 messageSerializer = ui.n(stringSerializer);
        zu4 longSerializer = zu4.a;
        return new e74[]{stringSerializer, deviceIdSerializer, deviceNameSerializer, codeSerializer, pairIdSerializer, peerDeviceIdSerializer, peerDeviceNameSerializer, fromDeviceIdSerializer, snapshotSerializer, messageSerializer, ui.n(longSerializer), ui.n(longSerializer)};
    }

    @Override
    public final SyncEnvelope deserialize(wy1 decoder) {
        uv7 descriptor = SyncEnvelopeSerializer.descriptor;
        pf1 composite = decoder.c(descriptor);
        String type = null;
        String deviceId = null;
        String deviceName = null;
        String code = null;
        String pairId = null;
        String peerDeviceId = null;
        String peerDeviceName = null;
        String fromDeviceId = null;
        SyncSnapshot snapshot = null;
        String message = null;
        Long timestampMs = null;
        Long echoTimestampMs = null;
        // Bit 1 << index is set for each field read, so an envelope holding only type and
        // timestampMs gives seen = 1 | 1024 = 1025. Fields never read stay null.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // The decoder chooses the order and -1 ends the loop, so the fields can arrive in any
            // order, and any of them can be absent.
            int fieldIndex = composite.i(descriptor);
            switch (fieldIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    type = composite.m(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // Each w call receives the field's index, its serializer and its current
                    // value, which stays null until that index has been read once.
                    deviceId = (String) composite.w(descriptor, 1, gi8.a, deviceId);
                    seen |= 2;
                    break;
                case 2:
                    deviceName = (String) composite.w(descriptor, 2, gi8.a, deviceName);
                    seen |= 4;
                    break;
                case 3:
                    code = (String) composite.w(descriptor, 3, gi8.a, code);
                    seen |= 8;
                    break;
                case 4:
                    pairId = (String) composite.w(descriptor, 4, gi8.a, pairId);
                    seen |= 16;
                    break;
                case 5:
                    peerDeviceId = (String) composite.w(descriptor, 5, gi8.a, peerDeviceId);
                    seen |= 32;
                    break;
                case 6:
                    peerDeviceName = (String) composite.w(descriptor, 6, gi8.a, peerDeviceName);
                    seen |= 64;
                    break;
                case 7:
                    fromDeviceId = (String) composite.w(descriptor, 7, gi8.a, fromDeviceId);
                    seen |= 128;
                    break;
                case 8:
                    snapshot = (SyncSnapshot) composite.w(descriptor, 8, SyncSnapshotSerializer.INSTANCE, snapshot);
                    seen |= 256;
                    break;
                case 9:
                    message = (String) composite.w(descriptor, 9, gi8.a, message);
                    seen |= 512;
                    break;
                case 10:
                    timestampMs = (Long) composite.w(descriptor, 10, zu4.a, timestampMs);
                    seen |= 1024;
                    break;
                case 11:
                    echoTimestampMs = (Long) composite.w(descriptor, 11, zu4.a, echoTimestampMs);
                    seen |= 2048;
                    break;
                default:
                    // An index outside 0 to 11 goes to ug0.f, and the method returns null without
                    // ending the composite or building an envelope.
                    ug0.f(fieldIndex);
                    return null;
            }
        }
        // The composite is ended only after the loop reaches -1, and before the envelope is built.
        composite.a(descriptor);
        // seen goes first, so the constructor receives which of the twelve fields were present
        // along with their values.
        return new SyncEnvelope(seen, type, deviceId, deviceName, code, pairId, peerDeviceId, peerDeviceName, fromDeviceId, snapshot, message, timestampMs, echoTimestampMs);
    }

    @Override
    public final uv7 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(gn2 encoder, Object value) {
        // The cast is unchecked, so any object that is not a SyncEnvelope throws
        // ClassCastException here.
        SyncEnvelope envelope = (SyncEnvelope) value;
        uv7 descriptor = SyncEnvelopeSerializer.descriptor;
        qf1 composite = encoder.c(descriptor);
        String type = envelope.type;
        Long echoTimestampMs = envelope.echoTimestampMs;
        Long timestampMs = envelope.timestampMs;
        String message = envelope.message;
        SyncSnapshot snapshot = envelope.snapshot;
        String fromDeviceId = envelope.fromDeviceId;
        String peerDeviceName = envelope.peerDeviceName;
        String peerDeviceId = envelope.peerDeviceId;
        String pairId = envelope.pairId;
        String code = envelope.code;
        String deviceName = envelope.deviceName;
        String deviceId = envelope.deviceId;
        // type is written at index 0 every time, with no null check.
        composite.v(descriptor, 0, type);
        // Optional fields are written when set or when the format asks for defaults
        if (composite.e(descriptor, 1) || deviceId != null) {
            // A null deviceId is written through y only when composite.e returns true for index 1.
            // Otherwise the field is left out, and decoding leaves it null.
            composite.y(descriptor, 1, gi8.a, deviceId);
        }
        if (composite.e(descriptor, 2) || deviceName != null) {
            composite.y(descriptor, 2, gi8.a, deviceName);
        }
        if (composite.e(descriptor, 3) || code != null) {
            composite.y(descriptor, 3, gi8.a, code);
        }
        if (composite.e(descriptor, 4) || pairId != null) {
            composite.y(descriptor, 4, gi8.a, pairId);
        }
        if (composite.e(descriptor, 5) || peerDeviceId != null) {
            composite.y(descriptor, 5, gi8.a, peerDeviceId);
        }
        if (composite.e(descriptor, 6) || peerDeviceName != null) {
            composite.y(descriptor, 6, gi8.a, peerDeviceName);
        }
        if (composite.e(descriptor, 7) || fromDeviceId != null) {
            composite.y(descriptor, 7, gi8.a, fromDeviceId);
        }
        if (composite.e(descriptor, 8) || snapshot != null) {
            // snapshot uses SyncSnapshotSerializer.INSTANCE, the same serializer that
            // childSerializers and deserialize give to index 8.
            composite.y(descriptor, 8, SyncSnapshotSerializer.INSTANCE, snapshot);
        }
        if (composite.e(descriptor, 9) || message != null) {
            composite.y(descriptor, 9, gi8.a, message);
        }
        if (composite.e(descriptor, 10) || timestampMs != null) {
            // Both timestamps go through zu4.a, matching indices 10 and 11 on the decoding side.
            composite.y(descriptor, 10, zu4.a, timestampMs);
        }
        if (composite.e(descriptor, 11) || echoTimestampMs != null) {
            composite.y(descriptor, 11, zu4.a, echoTimestampMs);
        }
        // Ends the composite once all twelve indices have been considered in ascending order.
        composite.a(descriptor);
    }
}
