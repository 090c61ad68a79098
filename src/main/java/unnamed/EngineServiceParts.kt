/** The serializers and holders EngineServiceFactory's cases name. */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import com.music.vivi.eq.data.ParametricEQBand
import com.music.vivi.sync.SnapshotItem
import com.my.kizzy.gateway.entities.op.OpCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes an op code as its number. */
class OpCodeSerializer : KSerializer<OpCode> {
    override val descriptor = PrimitiveSerialDescriptor("OpCode", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: OpCode) = encoder.encodeInt(value.value)
    override fun deserialize(decoder: Decoder): OpCode = decoder.decodeInt().let { n -> OpCode.entries.first { it.value == n } }
}

object EqBandSerializer : KSerializer<ParametricEQBand> by ParametricEQBand.serializer()

object SnapshotItemSerializer : KSerializer<SnapshotItem> by SnapshotItem.serializer()

object ScalarSerializer : KSerializer<String> by String.serializer()

/** A map serializer of the two given serializers. */
class KeyValueSerializer<K, V>(key: KSerializer<K>, value: KSerializer<V>, kind: Int) : KSerializer<Map<K, V>> by MapSerializer(key, value)

/** The empty list value. */
object EmptyValue {
    @JvmField val INSTANCE: List<Any?> = emptyList()
}

/** The default of the dynamic local: none. */
object DynamicDefault {
    @JvmField val VALUE: Any? = null
}

object ListLocalHolder {
    @JvmField val LOCAL: ProvidableCompositionLocal<Any?> = compositionLocalOf { EngineServiceFactory(13).invoke() }
}

object NullableLocalHolder {
    @JvmField val LOCAL: ProvidableCompositionLocal<Any?> = compositionLocalOf { EngineServiceFactory(20).invoke() }
}

object DynamicLocalHolder {
    @JvmField val LOCAL: ProvidableCompositionLocal<Any?> = compositionLocalOf { EngineServiceFactory(21).invoke() }
}

object StaticLocalHolder {
    @JvmField val LOCAL: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { EngineServiceFactory(22).invoke() }
}

/** A value made by LazyDefaults.newInstance: a lazily built holder, none yet. */
object LazyDefaults {
    @JvmStatic fun newInstance(): Any? = null
}
