// The settings an image request falls back to; DEFAULT holds Coil's own (ImageRequest.Defaults.DEFAULT).
package unnamed;

import coil3.request.CachePolicy;
import coil3.request.ImageRequest;
import coil3.size.Precision;
import coil3.size.Scale;
import coil3.size.SizeResolver;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import okio.FileSystem;

public final class RequestDefaults {
    public static final RequestDefaults DEFAULT = new RequestDefaults(ImageRequest.Defaults.DEFAULT);

    public final FileSystem fileStore;
    public final CoroutineContext fetcherFactory;
    public final CoroutineContext decoderFactory;
    public final CoroutineContext transitionFactory;
    public final CachePolicy memoryRule;
    public final CachePolicy diskRule;
    public final CachePolicy networkRule;
    public final Function1 placeholderMapper;
    public final Function1 errorMapper;
    public final Function1 fallbackMapper;
    public final SizeResolver sizeSource;
    public final Scale scale;
    public final Precision precision;

    public RequestDefaults(ImageRequest.Defaults defaults) {
        this.fileStore = defaults.getFileSystem();
        this.fetcherFactory = defaults.getInterceptorCoroutineContext();
        this.decoderFactory = defaults.getFetcherCoroutineContext();
        this.transitionFactory = defaults.getDecoderCoroutineContext();
        this.memoryRule = defaults.getMemoryCachePolicy();
        this.diskRule = defaults.getDiskCachePolicy();
        this.networkRule = defaults.getNetworkCachePolicy();
        this.placeholderMapper = defaults.getPlaceholderFactory();
        this.errorMapper = defaults.getErrorFactory();
        this.fallbackMapper = defaults.getFallbackFactory();
        this.sizeSource = defaults.getSizeResolver();
        this.scale = defaults.getScale();
        this.precision = defaults.getPrecision();
    }
}
