package unnamed;

import com.music.vivi.sync.LibrarySnapshot;
import com.music.vivi.sync.PlaybackSnapshot;
import com.music.vivi.sync.SyncSnapshot;

import java.util.Map;

/**
 * Serializer for SyncSnapshot with six fields at fixed indexes 0–5. The descriptor,
 * childSerializers, deserialize and serialize must all keep this index order.
 */
public final class SyncSnapshotSerializer implements ObjectSerializer {
   public static final SyncSnapshotSerializer INSTANCE = new SyncSnapshotSerializer();
   private static final SchemaDescriptor descriptor;

   static {
      DescriptorBuilder builder = new DescriptorBuilder("com.music.vivi.sync.SyncSnapshot", INSTANCE, 6);
      // Every element is added with true, and serialize may omit any field equal to its default.
      builder.addElement("deviceId", true);
      builder.addElement("deviceName", true);
      builder.addElement("updatedAt", true);
      builder.addElement("settings", true);
      builder.addElement("playback", true);
      builder.addElement("library", true);
      descriptor = builder;
   }

   @Override
   public final Serializer[] childSerializers() {
      LazyValue[] serializers = SyncSnapshot.serializers;
      Object[] result = new Serializer[6];
      TextSerializer text = TextSerializer.INSTANCE;
      result[0] = text;
      result[1] = text;
      result[2] = LongValueSerializer.INSTANCE;
      // Settings uses the serializer held lazily in SyncSnapshot.serializers. Playback and library
      // accept null.
      result[3] = serializers[3].getValue();
      result[4] = BuiltinSerializers.nullable(PlaybackSnapshotSerializer.INSTANCE);
      result[5] = BuiltinSerializers.nullable(LibrarySnapshotSerializer.INSTANCE);
      return (Serializer[])result;
   }

   @Override
   public final Object deserialize(ValueReader decoder) {
      SchemaDescriptor descriptor = SyncSnapshotSerializer.descriptor;
      StructReader reader = decoder.beginStruct(descriptor);
      LazyValue[] serializers = SyncSnapshot.serializers;
      // mask gets bit 1 << index for each field read. For example, reading only deviceId and
      // updatedAt gives 1 | 4 = 5. The mask goes to the SyncSnapshot constructor with the values.
      int mask = 0;
      String deviceId = null;
      String deviceName = null;
      Map settings = null;
      PlaybackSnapshot playback = null;
      long updatedAt = 0L;
      int reading = 1;
      LibrarySnapshot library = null;

      while(reading != 0) {
         int index = reader.nextIndex(descriptor);
         switch (index) {
            // -1 ends the struct. Fields may arrive in any order, and unread ones keep their
            // initial null or 0.
            case -1:
               reading = 0;
               continue;
            case 0:
               deviceId = reader.readString(descriptor, 0);
               mask |= 1;
               continue;
            case 1:
               deviceName = reader.readString(descriptor, 1);
               mask |= 2;
               continue;
            case 2:
               updatedAt = reader.readLong(descriptor, 2);
               mask |= 4;
               continue;
            case 3:
               settings = (Map)reader.readValue(descriptor, 3, (Serializer)serializers[3].getValue(), settings);
               mask |= 8;
               continue;
            case 4:
               playback = (PlaybackSnapshot)reader.readNullable(descriptor, 4, PlaybackSnapshotSerializer.INSTANCE, playback);
               mask |= 16;
               continue;
            case 5:
               library = (LibrarySnapshot)reader.readNullable(descriptor, 5, LibrarySnapshotSerializer.INSTANCE, library);
               mask |= 32;
               continue;
            default:
               // An unknown index builds no snapshot.
               Failures.unknownIndex(index);
               return null;
         }
      }

      reader.endStruct(descriptor);
      return new SyncSnapshot(mask, deviceId, deviceName, updatedAt, settings, playback, library);
   }

   @Override
   public final SchemaDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(ValueWriter encoder, Object value) {
      SyncSnapshot snapshot = (SyncSnapshot)value;
      LibrarySnapshot library = snapshot.library;
      PlaybackSnapshot playback = snapshot.playback;
      Map settings = snapshot.settings;
      long updatedAt = snapshot.updatedAt;
      String deviceName = snapshot.deviceName;
      String deviceId = snapshot.deviceId;
      SchemaDescriptor descriptor = SyncSnapshotSerializer.descriptor;
      StructWriter writer = encoder.beginStruct(descriptor);
      LazyValue[] serializers = SyncSnapshot.serializers;
      // A field is written when defaults are requested or its value differs from the default: ""
      // for the strings, 0 for updatedAt, the empty map for settings, null for playback and
      // library.
      if (writer.shouldWriteDefaults(descriptor) || !Equality.areEqual(deviceId, "")) {
         writer.writeString(descriptor, 0, deviceId);
      }

      if (writer.shouldWriteDefaults(descriptor) || !Equality.areEqual(deviceName, "")) {
         writer.writeString(descriptor, 1, deviceName);
      }

      if (writer.shouldWriteDefaults(descriptor) || updatedAt != 0L) {
         writer.writeLong(descriptor, 2, updatedAt);
      }

      if (writer.shouldWriteDefaults(descriptor) || !Equality.areEqual(settings, EmptyMaps.EMPTY)) {
         writer.writeValue(descriptor, 3, (Serializer)serializers[3].getValue(), settings);
      }

      if (writer.shouldWriteDefaults(descriptor) || playback != null) {
         writer.writeNullable(descriptor, 4, PlaybackSnapshotSerializer.INSTANCE, playback);
      }

      if (writer.shouldWriteDefaults(descriptor) || library != null) {
         writer.writeNullable(descriptor, 5, LibrarySnapshotSerializer.INSTANCE, library);
      }

      writer.endStruct(descriptor);
   }
}
