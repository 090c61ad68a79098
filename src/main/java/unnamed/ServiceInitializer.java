/*
 * A set of zero-argument factories, one per index fixed at construction. invoke switches on that
 * index and returns one of the following: a Compose state with a fixed initial value, a kotlinx
 * serialization serializer for search or recognition response models, a set of service providers
 * built from an in-code array, a timeout configuration, an HTTP client on the CIO engine, or a
 * shared default object. Index 10 returns null. Every index from 29 up, and every negative one,
 * falls to the default branch.
 */
package unnamed;

import com.obdenix.innertubex.models.response.SelectActiveIdentityEndpoint;
import com.music.innertube.models.SearchSuggestionsSectionRenderer;
import com.music.innertube.models.SectionListRenderer;
import com.music.kugou.models.SearchSongInfoSerializer;
import com.music.kugou.models.SearchSongResponse;
import com.music.musixmatch.models.SearchTrackResponseBody;
import com.music.shazamkit.models.ShazamResponseJson;

import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.cio.CIO;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Zero-argument factories selected by index: state holders, serializers,
 * service provider sets and an HTTP client.
 */
public final class ServiceInitializer implements Function0 {
  /**
   * Read on every invoke, so a given instance always produces the same kind of value.
   */
  public final int index;

  public ServiceInitializer(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke() {
    switch (index) {
      // Indexes 1, 11, 12 and 29 each create a state that starts at false, and so does any index
      // that is not listed.
      case 0: return ComposerHelper.stateOf(Boolean.TRUE);
      case 1: return ComposerHelper.stateOf(Boolean.FALSE);
      case 2: return ComposerHelper.stateOf(TextValues.empty());
      case 3: {
        // Returns a list serializer whose element serializer is SearchSongInfoSerializer.
        SearchSongResponse.Data.Companion companion = SearchSongResponse.Data.Companion;
        return new ArrayListSerializer(SearchSongInfoSerializer.INSTANCE);
      }
      case 4: return SearchSuggestionsSectionRenderer.Companion.serializer();
      case 5: {
        SearchTrackResponseBody.Companion companion = SearchTrackResponseBody.Companion;
        // Like index 3, this builds a list serializer, here over SearchTrackSerializer elements.
        return new ArrayListSerializer(SearchTrackSerializer.INSTANCE);
      }
      case 6: return SectionListRenderer.Companion.serializer();
      case 7: return SectionListRenderer.listSerializer();
      case 8: return SectionListRenderer.Header.ChipCloudRenderer.Companion.serializer();
      case 9: return SelectActiveIdentityEndpoint.Companion.serializer();
      case 10: {
        ValueProvider provider = ProviderHolder.INSTANCE;
        // Index 10 always returns null.
        return null;
      }
      case 11: return ComposerHelper.stateOf(Boolean.FALSE);
      case 12: return ComposerHelper.stateOf(Boolean.FALSE);
      case 13: {
        Iterator iterator;
        try {
          // The provider list comes from a one-element array here and from an empty array for
          // index 14. Any failure while building it is wrapped in a ServiceConfigurationError that
          // keeps the original throwable as its cause.
          iterator = Arrays.asList(new DefaultServiceProvider[] { new DefaultServiceProvider() }).iterator();
        } catch (Throwable e) {
          throw new ServiceConfigurationError(e.getMessage(), e);
        }
        // The iterator is turned into a sequence, then a list, then the set that is returned.
        return ServiceLoaderUtils.toSet(IterableUtils.toList(IterableUtils.asSequence(iterator)));
      }
      case 14: {
        Iterator iterator;
        try {
          iterator = Arrays.asList(new FallbackServiceProvider[] { }).iterator();
        } catch (Throwable e) {
          throw new ServiceConfigurationError(e.getMessage(), e);
        }
        return ServiceLoaderUtils.toSet(IterableUtils.toList(IterableUtils.asSequence(iterator)));
      }
      case 15: return new TimeoutConfig();
      // Each call builds a new HttpClient on the CIO engine, configured by MixedLambdaFunction
      // with index 16.
      case 16: return HttpClientKt.HttpClient(CIO.INSTANCE, (Function1) new MixedLambdaFunction(16));
      case 17: return ShazamResponseJson.Companion.serializer();
      case 18: return ShazamResponseJson.Track.stringSerializer();
      case 19: return ShazamResponseJson.Track.Companion.serializer();
      case 20: return ShazamResponseJson.Track.Hub.Companion.serializer();
      case 21: return ShazamResponseJson.Track.Hub.stringSerializer();
      case 22: return ShazamResponseJson.Track.Hub.listSerializer();
      case 23: return ShazamResponseJson.Track.Hub.Option.Companion.serializer();
      case 24: return ShazamResponseJson.Track.Hub.Provider.Companion.serializer();
      case 25: return ShazamResponseJson.Track.Section.listSerializer();
      case 26: return ShazamResponseJson.Track.Section.stringSerializer();
      case 27: return ShazamResponseJson.Track.Section.Companion.serializer();
      // Index 28 returns the shared ObjectDefaults instance rather than building a value.
      case 28: return ObjectDefaults.INSTANCE;
      case 29:
      default: return ComposerHelper.stateOf(Boolean.FALSE);
    }
  }
}
