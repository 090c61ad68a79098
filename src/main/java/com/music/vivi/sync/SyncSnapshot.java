// One device's state as the sync server relays it: device, time, settings, playback and library.
package com.music.vivi.sync;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.SyncSnapshotSerializer;

public final class SyncSnapshot {
    public static final Companion Companion = new Companion();
    /** Serializers of the fields that need one built: settings (3), a map of strings. */
    public static final Lazy[] serializers = {null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)),
            null, null};

    public final String deviceId;
    public final String deviceName;
    public final long updatedAt;
    public final Map settings;
    public final PlaybackSnapshot playback;
    public final LibrarySnapshot library;

    public SyncSnapshot(String deviceId, String deviceName, long updatedAt, Map settings, PlaybackSnapshot playback, LibrarySnapshot library) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.updatedAt = updatedAt;
        this.settings = settings;
        this.playback = playback;
        this.library = library;
    }

    /** The decoder's constructor: a field whose bit is not in mask keeps its default. */
    public SyncSnapshot(int mask, String deviceId, String deviceName, long updatedAt, Map settings, PlaybackSnapshot playback, LibrarySnapshot library) {
        this((mask & 1) != 0 ? deviceId : "", (mask & 2) != 0 ? deviceName : "", (mask & 4) != 0 ? updatedAt : 0L,
                (mask & 8) != 0 ? settings : MapsKt.emptyMap(), (mask & 16) != 0 ? playback : null, (mask & 32) != 0 ? library : null);
    }

    public static final class Companion {
        public KSerializer<SyncSnapshot> serializer() {
            return SyncSnapshotSerializer.INSTANCE;
        }
    }
}
