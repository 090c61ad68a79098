// An image load request (Coil's ImageRequest): what to load, where to, and each setting resolved against the defaults.
package unnamed;

import android.content.Context;
import coil3.Extras;
import coil3.request.CachePolicy;
import coil3.size.Precision;
import coil3.size.Scale;
import coil3.size.SizeResolver;
import coil3.target.Target;
import java.util.Map;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import okio.FileSystem;

public final class ImageLoadRequest {
    public final Context context;
    public final Object data;
    public final Target target;
    public final String memoryCacheKey;
    public final Map memoryCacheKeyExtras;
    public final String diskCacheKey;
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
    public final Extras extras;
    public final RequestOverrides overrides;
    public final RequestDefaults defaults;

    public ImageLoadRequest(Context context, Object data, Target target, String memoryCacheKey, Map memoryCacheKeyExtras,
            String diskCacheKey, FileSystem fileStore, CoroutineContext fetcherFactory, CoroutineContext decoderFactory,
            CoroutineContext transitionFactory, CachePolicy memoryRule, CachePolicy diskRule, CachePolicy networkRule,
            Function1 placeholderMapper, Function1 errorMapper, Function1 fallbackMapper, SizeResolver sizeSource,
            Scale scale, Precision precision, Extras extras, RequestOverrides overrides, RequestDefaults defaults) {
        this.context = context;
        this.data = data;
        this.target = target;
        this.memoryCacheKey = memoryCacheKey;
        this.memoryCacheKeyExtras = memoryCacheKeyExtras;
        this.diskCacheKey = diskCacheKey;
        this.fileStore = fileStore;
        this.fetcherFactory = fetcherFactory;
        this.decoderFactory = decoderFactory;
        this.transitionFactory = transitionFactory;
        this.memoryRule = memoryRule;
        this.diskRule = diskRule;
        this.networkRule = networkRule;
        this.placeholderMapper = placeholderMapper;
        this.errorMapper = errorMapper;
        this.fallbackMapper = fallbackMapper;
        this.sizeSource = sizeSource;
        this.scale = scale;
        this.precision = precision;
        this.extras = extras;
        this.overrides = overrides;
        this.defaults = defaults;
    }
}
