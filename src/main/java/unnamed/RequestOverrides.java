// The settings an image request was given itself, null where it takes the defaults (Coil's ImageRequest.Defined).
package unnamed;

import coil3.request.CachePolicy;
import coil3.size.Precision;
import coil3.size.Scale;
import coil3.size.SizeResolver;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class RequestOverrides {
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

    public RequestOverrides(CoroutineContext fetcherFactory, CoroutineContext decoderFactory, CoroutineContext transitionFactory,
            CachePolicy memoryRule, CachePolicy diskRule, CachePolicy networkRule, Function1 placeholderMapper,
            Function1 errorMapper, Function1 fallbackMapper, SizeResolver sizeSource, Scale scale, Precision precision) {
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
    }
}
