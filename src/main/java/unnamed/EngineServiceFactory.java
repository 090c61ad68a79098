/*
 * Producer that returns one of many unrelated objects, chosen by an integer id fixed at
 * construction, so one class can serve as many deferred initialisers. Some ids build a fresh
 * object on each call, such as HTTP clients, Compose states, serializers and controllers. Others
 * return shared singletons, a computed string or null. Several cases only read a companion or a
 * composition-local holder, which triggers that class's static initialisation before the value is
 * returned. An id with no case of its own gets a false state, the same as several listed ids.
 */
package unnamed;

import com.music.innertube.YouTube;
import com.music.vivi.eq.data.FilterType;
import com.music.vivi.eq.data.ParametricEQ;
import com.music.vivi.eq.data.ParametricEQBand;
import com.music.vivi.listentogether.PlaybackActionPayload;
import com.music.vivi.sync.PlaybackSnapshot;
import com.my.kizzy.gateway.entities.Payload;
import com.my.kizzy.gateway.entities.op.OpCode;

import io.ktor.network.tls.platform.PlatformVersionKt;

import java.net.Proxy;
import java.util.ArrayList;

import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import kotlinx.serialization.internal.ArrayListSerializer;
import okhttp3.OkHttpClient;

public final class EngineServiceFactory implements Producer {
    /**
     * Every id from 0 through 28 has a case in invoke; negative or larger ids take the default
     * branch.
     */
    public final int id;

    public EngineServiceFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        switch (i) {
            case 2:
                // Ids 2 to 6, 8, 10, 28 and the default branch each return the result of
                // ComposerHelper.stateOf(false). No state object is shared through this class.
                return ComposerHelper.stateOf(false);
            case 0:
                // Builder().build() here and the no-argument constructor in case 1 both give an
                // OkHttpClient with default settings; case 1 also wraps its client in
                // ClientWrapper.
                return new OkHttpClient.Builder().build();
            case 1:
                OkHttpClient okhttpClient = new OkHttpClient();
                return new ClientWrapper(okhttpClient);
            case 17:
                return Unit.INSTANCE;
            case 3:
                return ComposerHelper.stateOf(false);
            case 4:
                return ComposerHelper.stateOf(false);
            case 5:
                return ComposerHelper.stateOf(false);
            case 6:
                return ComposerHelper.stateOf(false);
            case 7:
                return ComposerHelper.stateOf(TextValues.empty());
            case 8:
                return ComposerHelper.stateOf(false);
            case 9:
                return new Controller();
            case 10:
                return ComposerHelper.stateOf(false);
            case 11:
                // The companion is only read. The returned serializer is built without it.
                OpCode.Companion companion = OpCode.Companion;
                return new OpCodeSerializer();
            case 12:
                return new DefaultHolder();
            case 13:
                // Reading the holder makes sure its local is initialised.
                ProvidableCompositionLocal listLocal = ListLocalHolder.LOCAL;
                return EmptyValue.INSTANCE;
            case 14:
                ParametricEQ.Companion companion2 = ParametricEQ.Companion;
                return new ArrayListSerializer(EqBandSerializer.INSTANCE);
            case 15:
                ParametricEQ.Companion companion3 = ParametricEQ.Companion;
                return new KeyValueSerializer(ScalarSerializer.INSTANCE, ScalarSerializer.INSTANCE, 1);
            case 16:
                ParametricEQBand.Companion eQBandCompanion = ParametricEQBand.Companion;
                return FilterType.Companion.serializer();
            case 18:
                return LazyDefaults.newInstance();
            case 19:
                Payload.Companion payloadCompanion = Payload.Companion;
                return OpCode.Companion.serializer();
            case 20:
                ProvidableCompositionLocal nullableLocal = NullableLocalHolder.LOCAL;
                // Ids 20 and 22 return null after reading their holder, so callers must accept a
                // null result for those ids.
                return null;
            case 21:
                ProvidableCompositionLocal dynamicLocal = DynamicLocalHolder.LOCAL;
                return DynamicDefault.VALUE;
            case 22:
                ProvidableCompositionLocal staticLocal = StaticLocalHolder.LOCAL;
                return null;
            case 23:
                // Returns the platform version string reported by the Ktor TLS helper.
                return PlatformVersionKt.getPlatformVersion();
            case 24:
                return PlaybackActionPayload.childSerializer();
            case 25:
                PlaybackSnapshot.Companion ssCompanion = PlaybackSnapshot.Companion;
                return new ArrayListSerializer(SnapshotItemSerializer.INSTANCE);
            case 26:
                // Each character is stored shifted up by 7.
                int[] encodedChars = {111, 123, 123, 119, 122, 65, 54, 54, 125, 112, 125, 112, 116, 124, 122, 112, 106, 52, 106, 112, 119, 111, 108, 121, 53, 116, 114, 116, 107, 108, 125, 112, 115, 116, 112, 53, 126, 118, 121, 114, 108, 121, 122, 53, 107, 108, 125};
                ArrayList urlChars = new ArrayList<>(47);
                for (int index = 0; index < 47; index++) {
                    urlChars.add(Character.valueOf((char) (encodedChars[index] - 7)));
                }
                // The 47 shifted-back characters are joined with an empty separator, and the fixed
                // config file path is appended to give a single string.
                return CollectionUtil.joinToString(urlChars, "", null, null, null, 62).concat("/player_configs.json");
            case 27:
                final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                YouTube youTubeClient = YouTube.INSTANCE;
                final Proxy proxy = youTubeClient.getProxy();
                // A proxy is set only when the shared client reports one. With null, the builder
                // keeps its default direct connection.
                if (proxy != null) {
                    clientBuilder.proxy(proxy);
                }
                // The client is built from the configured builder, so it carries the proxy chosen
                // above.
                final OkHttpClient okHttpClient = new OkHttpClient(clientBuilder);
                return okHttpClient;
            case 28:
                return ComposerHelper.stateOf(false);
            default:
                return ComposerHelper.stateOf(false);
        }
    }
}
