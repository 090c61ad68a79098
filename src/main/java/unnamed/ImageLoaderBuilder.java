/*
 * Collects the settings of one image request in mutable fields and turns them into an immutable
 * ImageLoadRequest. One constructor starts from RequestDefaults.DEFAULT with the overrides unset.
 * The other copies an existing request, taking its override values rather than its resolved ones.
 * build() fills each unset override from the current defaults and also stores the raw overrides
 * and the defaults in the new request, so copying that request later gives a builder with the same
 * unset fields.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import coil3.Extras;
import coil3.request.CachePolicy;
import coil3.request.NullRequestData;
import coil3.size.Precision;
import coil3.size.Scale;
import coil3.size.Size;
import coil3.size.SizeKt;
import coil3.size.SizeResolver;
import coil3.size.SizeResolverKt;
import coil3.target.Target;
import coil3.util.Collections_jvmCommonKt;
import coil3.util.UtilsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okio.FileSystem;

public final class ImageLoaderBuilder {
    public final Context context;
    /**
     * Supplies every value whose override field is null when build() runs; replacing it changes
     * those fallbacks without touching fields set on the builder.
     */
    public RequestDefaults defaults;
    public Object data;
    public Target target;
    public String memoryCacheKey;
    public final Map memoryCacheKeyExtras;
    public String diskCacheKey;
    public CoroutineContext fetcherFactory;
    public CoroutineContext decoderFactory;
    public CoroutineContext transitionFactory;
    public CachePolicy memoryRule;
    public CachePolicy diskRule;
    public CachePolicy networkRule;
    public final Function1 placeholderMapper;
    public final Function1 errorMapper;
    public final Function1 fallbackMapper;
    public SizeResolver sizeSource;
    public Scale scale;
    public Precision precision;
    /**
     * Holds either an Extras or an Extras.Builder; any other value makes build() and
     * mutableExtras() throw IllegalStateException.
     */
    public Object extras;

    /**
     * Copies from request.overrides, not from the request's resolved values, so a field the
     * original left unset stays null here and is filled from whatever defaults are current when
     * build() runs.
     */
    public ImageLoaderBuilder(ImageLoadRequest request, Context context) {
        this.context = context;
        defaults = request.defaults;
        data = request.data;
        target = request.target;
        memoryCacheKey = request.memoryCacheKey;
        memoryCacheKeyExtras = request.memoryCacheKeyExtras;
        diskCacheKey = request.diskCacheKey;
        RequestOverrides overrides = request.overrides;
        fetcherFactory = overrides.fetcherFactory;
        decoderFactory = overrides.decoderFactory;
        transitionFactory = overrides.transitionFactory;
        memoryRule = overrides.memoryRule;
        diskRule = overrides.diskRule;
        networkRule = overrides.networkRule;
        placeholderMapper = overrides.placeholderMapper;
        errorMapper = overrides.errorMapper;
        fallbackMapper = overrides.fallbackMapper;
        sizeSource = overrides.sizeSource;
        scale = overrides.scale;
        precision = overrides.precision;
        extras = request.extras;
    }

    public final ImageLoadRequest build() {
        Object data = this.data;
        // A null data value is replaced by NullRequestData.INSTANCE, so the built request never
        // carries null data.
        Object requestData = data == null ? NullRequestData.INSTANCE : data;
        Target target = this.target;
        String memoryCacheKey = this.memoryCacheKey;
        Boolean notMutable = Boolean.FALSE;
        Map keyExtras = this.memoryCacheKeyExtras;
        if (Intrinsics.areEqual(keyExtras, notMutable)) {
            keyExtras.getClass();
            keyExtras = Collections_jvmCommonKt.toImmutableMap(MapsKt.toMutableMap(keyExtras));
        } else if (keyExtras == null) {
            // A null key-extras map fails the build with IllegalStateException.
            throw new IllegalStateException();
        }
        keyExtras.getClass();
        String diskCacheKey = this.diskCacheKey;
        RequestDefaults defaults = this.defaults;
        // The file system has no override field and always comes from the current defaults.
        FileSystem fileStore = defaults.fileStore;
        CachePolicy memoryRule = this.memoryRule;
        // Each setting below follows one rule: the builder's value wins and null falls back to
        // defaults; for example, with memoryRule unset and defaults.memoryRule equal to
        // CachePolicy.DISABLED, the request uses DISABLED while its overrides still record null.
        CachePolicy requestMemoryRule = memoryRule == null ? defaults.memoryRule : memoryRule;
        CachePolicy diskRule = this.diskRule;
        CachePolicy requestDiskRule = diskRule == null ? defaults.diskRule : diskRule;
        CachePolicy networkRule = this.networkRule;
        CachePolicy requestNetworkRule = networkRule == null ? defaults.networkRule : networkRule;
        CoroutineContext fetcherFactory = this.fetcherFactory;
        CoroutineContext requestFetcherFactory = fetcherFactory == null ? defaults.fetcherFactory : fetcherFactory;
        CoroutineContext decoderFactory = this.decoderFactory;
        CoroutineContext requestDecoderFactory = decoderFactory == null ? defaults.decoderFactory : decoderFactory;
        CoroutineContext transitionFactory = this.transitionFactory;
        CoroutineContext requestTransitionFactory = transitionFactory == null ? defaults.transitionFactory : transitionFactory;
        Function1 placeholderMapper = this.placeholderMapper;
        Function1 requestPlaceholderMapper = placeholderMapper == null ? defaults.placeholderMapper : placeholderMapper;
        Function1 errorMapper = this.errorMapper;
        Function1 requestErrorMapper = errorMapper == null ? defaults.errorMapper : errorMapper;
        Function1 fallbackMapper = this.fallbackMapper;
        Function1 requestFallbackMapper = fallbackMapper == null ? defaults.fallbackMapper : fallbackMapper;
        SizeResolver sizeSource = this.sizeSource;
        SizeResolver requestSizeSource = sizeSource == null ? defaults.sizeSource : sizeSource;
        Scale scale = this.scale;
        Scale requestScale = scale == null ? defaults.scale : scale;
        Precision precision = this.precision;
        Precision requestPrecision = precision == null ? defaults.precision : precision;
        Object extras = this.extras;
        Extras requestExtras;
        // An Extras.Builder left by mutableExtras() is built into a fresh Extras on each build();
        // the builder stays in the field, so later edits still reach later builds.
        if (extras instanceof Extras.Builder) {
            Extras.Builder builder = (Extras.Builder) extras;
            requestExtras = builder.build();
        } else {
            if (!(extras instanceof Extras)) {
                throw new IllegalStateException();
            }
            requestExtras = (Extras) extras;
        }
        // Only the values set on this builder, without the defaults.
        RequestOverrides overrides = new RequestOverrides(this.fetcherFactory, this.decoderFactory, this.transitionFactory, this.memoryRule, this.diskRule, this.networkRule, this.placeholderMapper, this.errorMapper, this.fallbackMapper, this.sizeSource, this.scale, this.precision);
        // The defaults travel with the request so a builder copied from it falls back to the same
        // values.
        RequestDefaults requestDefaults = this.defaults;
        return new ImageLoadRequest(this.context, requestData, target, memoryCacheKey, keyExtras, diskCacheKey, fileStore, requestFetcherFactory, requestDecoderFactory, requestTransitionFactory, requestMemoryRule, requestDiskRule, requestNetworkRule, requestPlaceholderMapper, requestErrorMapper, requestFallbackMapper, requestSizeSource, requestScale, requestPrecision, requestExtras, overrides, requestDefaults);
    }

    /**
     * The first call wraps the current Extras in a new builder and stores it, so edits made
     * through the returned builder show up in the next build(); later calls return that same
     * builder.
     */
    public final Extras.Builder mutableExtras() {
        Object extras = this.extras;
        if (extras instanceof Extras.Builder) {
            return (Extras.Builder) extras;
        }
        if (extras instanceof Extras) {
            Extras imageExtras = (Extras) extras;
            Extras.Builder builder = new Extras.Builder(imageExtras);
            this.extras = builder;
            return builder;
        }
        throw new IllegalStateException();
    }

    /**
     * Replaces any size resolver with one for a fixed size, for example size(100, 200) gives 100
     * by 200; because it sets the override field, build() records it in the overrides too and the
     * defaults' resolver is not used.
     */
    public final void size(int width, int height) {
        Size size = SizeKt.Size(width, height);
        sizeSource = SizeResolverKt.SizeResolver(size);
    }

    /**
     * Leaves the nullable overrides null so build() takes them from RequestDefaults.DEFAULT; the
     * three mappers start non-null, so they are used in place of the defaults' mappers.
     */
    public ImageLoaderBuilder(Context context) {
        this.context = context;
        defaults = RequestDefaults.DEFAULT;
        data = null;
        target = null;
        memoryCacheKey = null;
        memoryCacheKeyExtras = MapsKt.emptyMap();
        diskCacheKey = null;
        fetcherFactory = null;
        decoderFactory = null;
        transitionFactory = null;
        memoryRule = null;
        diskRule = null;
        networkRule = null;
        placeholderMapper = UtilsKt.getEMPTY_IMAGE_FACTORY();
        errorMapper = placeholderMapper;
        fallbackMapper = errorMapper;
        sizeSource = null;
        scale = null;
        precision = null;
        extras = Extras.EMPTY;
    }
}
