/*
 * Producer that returns one of many objects chosen by an id fixed at construction, for deferred
 * creation. Most ids yield kotlinx serializers: collection serializers over an element serializer,
 * or child serializers exposed by model classes. Others build a map-backed store, a Ktor HTTP
 * client, Compose state, a timestamp, or a list of SortState entries made from a sorted constant
 * pool. Id 6 has a side effect: it sets a shared status flow to Ready before returning. Ids
 * without a case get a MusicShelfContinuation child serializer.
 */
package unnamed;

import com.obdenix.innertubex.cipher.RemotePlayerConfigStore;
import com.music.innertube.models.ResponseContext;
import com.music.innertube.models.Runs;
import com.music.jiosaavn.RawArtistMap;
import com.music.jiosaavn.RawSearchResponse;
import com.music.jiosaavn.SaavnArtists;
import com.music.jiosaavn.SaavnSong;
import com.music.kugou.models.SearchLyricsCandidateSerializer;
import com.music.kugou.models.SearchLyricsResponse;
import com.music.musixmatch.models.RichSyncEntry;
import com.music.shazamkit.models.RecognitionStatus;
import com.music.unison.models.SearchResponse;
import com.music.vivi.eq.data.SavedEQProfile;
import com.music.vivi.listentogether.RoomState;

import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.cio.CIO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ModelServiceFactory implements Producer {
    /**
     * Each id from 0 through 28 has a case. Negative or larger ids take the default branch.
     */
    public final int id;

    public ModelServiceFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        switch (i) {
            case 10:
                RichSyncEntry.Companion richSyncEntryCompanion = RichSyncEntry.Companion;
                // The companion is only read here. The serializer is built without it, and the 0
                // is passed to CollectionSerializer unchanged.
                return new CollectionSerializer(RichSyncPartSerializer.INSTANCE, 0);
            case 13:
                return RoomState.secondChildSerializer();
            case 18:
                SaavnArtists.Companion saavnCompanion3 = SaavnArtists.Companion;
                return new CollectionSerializer(SaavnArtistSerializer.INSTANCE, 0);
            case 22:
                // Each call gets a store over its own new, empty, insertion-ordered LinkedHashMap.
                return new MapBackedStore(new LinkedHashMap<>());
            case 23:
                ProvidableCompositionLocal secondStaticLocal = SecondStaticLocalHolder.LOCAL;
                return null;
            case 2:
                RawSearchResponse.Companion rawCompanion2 = RawSearchResponse.Companion;
                return new CollectionSerializer(RawSearchResultSerializer.INSTANCE, 0);
            case 3:
                // Sorts the first pool with comparator 11 and makes one SortState per entry. Each
                // entry is only null-checked, so every SortState gets the same kind of client
                // factory and target class whatever the entry holds.
                List list = CollectionUtil.sortedWith((Iterable) ConstantPools.poolA.getValue(), new SortComparator(11));
                List outList = new ArrayList();
                int listSize = list.size();
                int index = 0;
                while (index < listSize) {
                    Object obj = list.get(index);
                    index++;
                    ((ServiceEntry) obj).getClass();
                    // Each entry gets its own lazy holder around EngineServiceFactory id 1, so its
                    // wrapped OkHttp client is built only when the holder is first read.
                    kotlin.Lazy requestFactory = LazyKt.lazy(new EngineServiceFactory(1));
                    KClass responseType = JvmClassMappingKt.getKotlinClass(TargetService.class);
                    outList.add(new SortState(requestFactory, responseType));
                }
                return outList;
            case 20:
                SaavnSong.Companion saavnCompanion1 = SaavnSong.Companion;
                return new CollectionSerializer(SaavnSongEntrySerializer.INSTANCE, 0);
            case 26:
                SearchLyricsResponse.Companion lyricsCompanion = SearchLyricsResponse.Companion;
                return new CollectionSerializer(SearchLyricsCandidateSerializer.INSTANCE, 0);
            case 0:
                RawArtistMap.Companion rawCompanion = RawArtistMap.Companion;
                return new CollectionSerializer(RawArtistSerializer.INSTANCE, 0);
            case 1:
                RawArtistMap.Companion artistCompanion = RawArtistMap.Companion;
                return new CollectionSerializer(RawArtistSerializer.INSTANCE, 0);
            case 4:
                List list1 = CollectionUtil.sortedWith((Iterable) ConstantPools.poolB.getValue(), new SortComparator(12));
                List outList1 = new ArrayList();
                // The empty list comes back only when the sorted second pool is empty. Otherwise
                // the first element is null-checked and Failures.raise is called.
                if (list1.size() > 0) {
                    list1.get(0).getClass();
                    Failures.raise();
                    return null;
                }
                return outList1;
            case 5:
                return ComposerHelper.stateOf(TextValues.empty());
            case 6:
                MutableStateFlow statusFlow = RecognitionStatusHolder.status;
                // Runs on every invoke with id 6, replacing whatever status the shared flow held
                // with Ready.
                RecognitionStatusHolder.status.setValue(RecognitionStatus.Ready.INSTANCE);
                return UnitValue.INSTANCE;
            case 7:
                // Current time in epoch milliseconds, returned boxed as a Long.
                return SystemClock.INSTANCE.now().toEpochMillis();
            case 8:
                return ResponseContext.childSerializer();
            case 9:
                return ResponseContext.ServiceTrackingParam.childSerializer();
            case 11:
                return Checks2.DEFAULT_VALUE;
            case 12:
                return RoomState.childSerializer();
            case 14:
                return Runs.childSerializer();
            case 15:
                // The fully qualified name is needed because a different Runs class is imported,
                // so ids 14 and 15 use two separate Runs models.
                return com.obdenix.innertubex.models.Runs.childSerializer();
            case 16:
                SaavnArtists.Companion saavnCompanion2 = SaavnArtists.Companion;
                // Ids 16, 17 and 18 build identical serializers, as do ids 0 and 1.
                return new CollectionSerializer(SaavnArtistSerializer.INSTANCE, 0);
            case 17:
                SaavnArtists.Companion saavnCompanion4 = SaavnArtists.Companion;
                return new CollectionSerializer(SaavnArtistSerializer.INSTANCE, 0);
            case 19:
                // Each call builds a new Ktor client on the CIO engine, configured by
                // ClientConfigBlock id 6.
                return HttpClientKt.HttpClient(CIO.INSTANCE, (Function1) new ClientConfigBlock(6));
            case 21:
                SaavnSong.Companion saavnCompanion5 = SaavnSong.Companion;
                return new CollectionSerializer(SaavnSongDetailSerializer.INSTANCE, 0);
            case 24:
                SavedEQProfile.Companion eQProfileCompanion = SavedEQProfile.Companion;
                return new CollectionSerializer(EqBandSerializer.INSTANCE, 0);
            case 25:
                return new IndexedState(0);
            case 27:
                SearchResponse.Companion searchCompanion = SearchResponse.Companion;
                return new CollectionSerializer(LyricsDataSerializer.INSTANCE, 0);
            case 28:
                // Id 28 and the default branch both read the same continuation type, the first
                // taking its child serializer and the second its second child serializer.
                return com.music.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation.childSerializer();
            default:
                return com.music.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation.secondChildSerializer();
        }
    }
}
