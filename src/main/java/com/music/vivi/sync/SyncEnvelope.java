// One message of the sync protocol (pairing, ping/pong, snapshots), read and written by SyncEnvelopeSerializer.
package com.music.vivi.sync;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.SyncEnvelopeSerializer;

public final class SyncEnvelope {
    public static final Companion Companion = new Companion();

    public final String type;
    public final String deviceId;
    public final String deviceName;
    public final String code;
    public final String pairId;
    public final String peerDeviceId;
    public final String peerDeviceName;
    public final String fromDeviceId;
    public final SyncSnapshot snapshot;
    public final String message;
    public final Long timestampMs;
    public final Long echoTimestampMs;

    /** The fields a client sends; the mask's bits mark the ones left at their default (null). */
    public SyncEnvelope(String type, String deviceId, String deviceName, String code, SyncSnapshot snapshot, Long timestampMs, int mask) {
        this(0, type, (mask & 2) == 0 ? deviceId : null, (mask & 4) == 0 ? deviceName : null, (mask & 8) == 0 ? code : null,
                null, null, null, null, (mask & 256) == 0 ? snapshot : null, null, (mask & 1024) == 0 ? timestampMs : null, null);
    }

    /** The decoder's constructor: seen has bit i set for each field i read; type (bit 0) is required. */
    public SyncEnvelope(int seen, String type, String deviceId, String deviceName, String code, String pairId, String peerDeviceId,
            String peerDeviceName, String fromDeviceId, SyncSnapshot snapshot, String message, Long timestampMs, Long echoTimestampMs) {
        if (type == null && (seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SyncEnvelopeSerializer.INSTANCE.getDescriptor());
        }
        this.type = type;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.code = code;
        this.pairId = pairId;
        this.peerDeviceId = peerDeviceId;
        this.peerDeviceName = peerDeviceName;
        this.fromDeviceId = fromDeviceId;
        this.snapshot = snapshot;
        this.message = message;
        this.timestampMs = timestampMs;
        this.echoTimestampMs = echoTimestampMs;
    }

    public static final class Companion {
        public KSerializer<SyncEnvelope> serializer() {
            return SyncEnvelopeSerializer.INSTANCE;
        }
    }
}
