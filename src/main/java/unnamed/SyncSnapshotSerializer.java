/*
 * kotlinx.serialization serializer for SyncSnapshot, with six optional elements at indices 0 to 5:
 * deviceId, deviceName, updatedAt, settings, playback and library. Decoding reads elements in
 * whatever order the input gives them, records which ones it saw in a bitmask, and passes that
 * mask to the SyncSnapshot constructor. Encoding writes an element only when it differs from its
 * default or when the format asks for defaults. The descriptor is built once, when the class
 * loads, and shared by every method.
 */
package unnamed;

import com.music.vivi.sync.LibrarySnapshot;
import com.music.vivi.sync.PlaybackSnapshot;
import com.music.vivi.sync.SyncSnapshot;

import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SyncSnapshotSerializer implements GeneratedSerializer {
   public static final SyncSnapshotSerializer INSTANCE = new SyncSnapshotSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Declares the serial name and six elements; passing true marks each as optional, so input
      // that leaves any of them out still decodes.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.music.vivi.sync.SyncSnapshot", INSTANCE, 6);
      builder.addElement("deviceId", true);
      builder.addElement("deviceName", true);
      builder.addElement("updatedAt", true);
      builder.addElement("settings", true);
      builder.addElement("playback", true);
      builder.addElement("library", true);
      descriptor = builder;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The serializer for index 3 comes from SyncSnapshot's lazy table and is resolved on first
      // use; every other entry is fixed here.
      Lazy[] serializers = SyncSnapshot.serializers;
      Object[] result = new KSerializer[6];
      StringSerializer text = StringSerializer.INSTANCE;
      result[0] = text;
      result[1] = text;
      result[2] = LongSerializer.INSTANCE;
      result[3] = serializers[3].getValue();
      // Playback and library accept null, which matches the nullable decode and encode calls
      // below.
      result[4] = BuiltinSerializersKt.getNullable(PlaybackSnapshotSerializer.INSTANCE);
      result[5] = BuiltinSerializersKt.getNullable(LibrarySnapshotSerializer.INSTANCE);
      return (KSerializer[])result;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = SyncSnapshotSerializer.descriptor;
      CompositeDecoder reader = decoder.beginStructure(descriptor);
      Lazy[] serializers = SyncSnapshot.serializers;
      // Bit i is set once element i is read. Input holding only deviceId and updatedAt gives 1 | 4
      // = 5, and the mask goes to the constructor along with the values.
      int mask = 0;
      String deviceId = null;
      String deviceName = null;
      Map settings = null;
      PlaybackSnapshot playback = null;
      long updatedAt = 0L;
      int reading = 1;
      LibrarySnapshot library = null;

      while(reading != 0) {
         // Index -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index other than -1 to
         // 5 throws UnknownFieldException.
         int index = reader.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = 0;
               continue;
            case 0:
               deviceId = reader.decodeStringElement(descriptor, 0);
               mask |= 1;
               continue;
            case 1:
               deviceName = reader.decodeStringElement(descriptor, 1);
               mask |= 2;
               continue;
            case 2:
               updatedAt = reader.decodeLongElement(descriptor, 2);
               mask |= 4;
               continue;
            case 3:
               // The value decoded so far is passed as the previous value, so a repeated element
               // is decoded with the earlier result available.
               settings = (Map)reader.decodeSerializableElement(descriptor, 3, (KSerializer)serializers[3].getValue(), settings);
               mask |= 8;
               continue;
            case 4:
               playback = (PlaybackSnapshot)reader.decodeNullableSerializableElement(descriptor, 4, PlaybackSnapshotSerializer.INSTANCE, playback);
               mask |= 16;
               continue;
            case 5:
               library = (LibrarySnapshot)reader.decodeNullableSerializableElement(descriptor, 5, LibrarySnapshotSerializer.INSTANCE, library);
               mask |= 32;
               continue;
            default:
               throw new UnknownFieldException(index);
         }
      }

      // endStructure must come after the last element so the decoder can finish the structure.
      reader.endStructure(descriptor);
      return new SyncSnapshot(mask, deviceId, deviceName, updatedAt, settings, playback, library);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SyncSnapshot snapshot = (SyncSnapshot)value;
      LibrarySnapshot library = snapshot.library;
      PlaybackSnapshot playback = snapshot.playback;
      Map settings = snapshot.settings;
      long updatedAt = snapshot.updatedAt;
      String deviceName = snapshot.deviceName;
      String deviceId = snapshot.deviceId;
      SerialDescriptor descriptor = SyncSnapshotSerializer.descriptor;
      CompositeEncoder writer = encoder.beginStructure(descriptor);
      Lazy[] serializers = SyncSnapshot.serializers;
      // Each element is skipped when it equals its default (empty string, 0, empty map or null)
      // unless the format asks for defaults. For example, a snapshot with updatedAt 0 and no
      // library leaves both out.
      if (writer.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(deviceId, "")) {
         writer.encodeStringElement(descriptor, 0, deviceId);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(deviceName, "")) {
         writer.encodeStringElement(descriptor, 1, deviceName);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 2) || updatedAt != 0L) {
         writer.encodeLongElement(descriptor, 2, updatedAt);
      }

      // Compared with equals against an empty map, so any empty map counts as the default,
      // whatever its class.
      if (writer.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(settings, MapsKt.emptyMap())) {
         writer.encodeSerializableElement(descriptor, 3, (KSerializer)serializers[3].getValue(), settings);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 4) || playback != null) {
         writer.encodeNullableSerializableElement(descriptor, 4, PlaybackSnapshotSerializer.INSTANCE, playback);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 5) || library != null) {
         writer.encodeNullableSerializableElement(descriptor, 5, LibrarySnapshotSerializer.INSTANCE, library);
      }

      writer.endStructure(descriptor);
   }
}
