package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Mutable form of an ImageLoadRequest. A null setting means "use defaults"; build() resolves these
 * for the request while keeping the raw values as overrides.
 */
public final class ImageLoaderBuilder {
    public final Context context;
    public RequestDefaults defaults;
    public Object data;
    public ImageTarget target;
    public String memoryCacheKey;
    public final Map memoryCacheKeyExtras;
    public String diskCacheKey;
    public WorkContext fetcherFactory;
    public WorkContext decoderFactory;
    public WorkContext transitionFactory;
    public CacheRule memoryRule;
    public CacheRule diskRule;
    public CacheRule networkRule;
    public final ImageMapper placeholderMapper;
    public final ImageMapper errorMapper;
    public final ImageMapper fallbackMapper;
    public SizeSource sizeSource;
    public ScaleMode scale;
    public PrecisionMode precision;
    public Object extras;

    /**
     * Takes the overrides, not the resolved request values, so nulls stay null and changed
     * defaults still apply on build.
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
        // Null data becomes NullData.INSTANCE, so the built request never holds null data.
        Object requestData = data == null ? NullData.INSTANCE : data;
        ImageTarget target = this.target;
        String memoryCacheKey = this.memoryCacheKey;
        Boolean notMutable = Boolean.FALSE;
        Map keyExtras = this.memoryCacheKeyExtras;
        if (Checks.areEqual(keyExtras, notMutable)) {
            keyExtras.getClass();
            keyExtras = MapCopies.immutableCopy(MapUtils.toMutable(keyExtras));
        } else if (keyExtras == null) {
            Failures.unreachable();
            return null;
        }
        keyExtras.getClass();
        String diskCacheKey = this.diskCacheKey;
        RequestDefaults defaults = this.defaults;
        // The file store always comes from defaults; the builder has no field for it.
        FileStore fileStore = defaults.fileStore;
        CacheRule memoryRule = this.memoryRule;
        // Each setting below is the builder's value if non-null, otherwise the one from defaults.
        CacheRule requestMemoryRule = memoryRule == null ? defaults.memoryRule : memoryRule;
        CacheRule diskRule = this.diskRule;
        CacheRule requestDiskRule = diskRule == null ? defaults.diskRule : diskRule;
        CacheRule networkRule = this.networkRule;
        CacheRule requestNetworkRule = networkRule == null ? defaults.networkRule : networkRule;
        WorkContext fetcherFactory = this.fetcherFactory;
        WorkContext requestFetcherFactory = fetcherFactory == null ? defaults.fetcherFactory : fetcherFactory;
        WorkContext decoderFactory = this.decoderFactory;
        WorkContext requestDecoderFactory = decoderFactory == null ? defaults.decoderFactory : decoderFactory;
        WorkContext transitionFactory = this.transitionFactory;
        WorkContext requestTransitionFactory = transitionFactory == null ? defaults.transitionFactory : transitionFactory;
        ImageMapper placeholderMapper = this.placeholderMapper;
        ImageMapper requestPlaceholderMapper = placeholderMapper == null ? defaults.placeholderMapper : placeholderMapper;
        ImageMapper errorMapper = this.errorMapper;
        ImageMapper requestErrorMapper = errorMapper == null ? defaults.errorMapper : errorMapper;
        ImageMapper fallbackMapper = this.fallbackMapper;
        ImageMapper requestFallbackMapper = fallbackMapper == null ? defaults.fallbackMapper : fallbackMapper;
        SizeSource sizeSource = this.sizeSource;
        SizeSource requestSizeSource = sizeSource == null ? defaults.sizeSource : sizeSource;
        ScaleMode scale = this.scale;
        ScaleMode requestScale = scale == null ? defaults.scale : scale;
        PrecisionMode precision = this.precision;
        PrecisionMode requestPrecision = precision == null ? defaults.precision : precision;
        Object extras = this.extras;
        ImageExtras requestExtras;
        // extras is either an ExtrasBuilder, set by mutableExtras(), or an ImageExtras; any other
        // type reaches Failures.unreachable.
        if (extras instanceof ExtrasBuilder) {
            ExtrasBuilder builder = (ExtrasBuilder) extras;
            // An ExtrasBuilder is turned into ImageExtras here; the builder itself stays in
            // extras.
            requestExtras = new ImageExtras(MapCopies.immutableCopy(builder.map));
        } else {
            if (!(extras instanceof ImageExtras)) {
                Failures.unreachable();
                return null;
            }
            requestExtras = (ImageExtras) extras;
        }
        // Only the values set on this builder, without the defaults.
        RequestOverrides overrides = new RequestOverrides(this.fetcherFactory, this.decoderFactory, this.transitionFactory, this.memoryRule, this.diskRule, this.networkRule, this.placeholderMapper, this.errorMapper, this.fallbackMapper, this.sizeSource, this.scale, this.precision);
        RequestDefaults requestDefaults = this.defaults;
        return new ImageLoadRequest(this.context, requestData, target, memoryCacheKey, keyExtras, diskCacheKey, fileStore, requestFetcherFactory, requestDecoderFactory, requestTransitionFactory, requestMemoryRule, requestDiskRule, requestNetworkRule, requestPlaceholderMapper, requestErrorMapper, requestFallbackMapper, requestSizeSource, requestScale, requestPrecision, requestExtras, overrides, requestDefaults);
    }

    /**
     * On the first call, swaps an ImageExtras for an ExtrasBuilder seeded from it; later calls
     * return that same builder.
     */
    public final ExtrasBuilder mutableExtras() {
        Object extras = this.extras;
        if (extras instanceof ExtrasBuilder) {
            return (ExtrasBuilder) extras;
        }
        if (extras instanceof ImageExtras) {
            ImageExtras imageExtras = (ImageExtras) extras;
            ExtrasBuilder builder = new ExtrasBuilder(imageExtras);
            this.extras = builder;
            return builder;
        }
        Failures.unreachable();
        return null;
    }

    /**
     * Replaces any size source, including one that would come from defaults, with a fixed width by
     * height size.
     */
    public final void size(int width, int height) {
        PixelSize size = SizeFactory.of(width, height);
        sizeSource = new FixedSizeSource(size);
    }

    /**
     * Starts from RequestDefaults.DEFAULT with nothing overridden except the three mappers.
     */
    public ImageLoaderBuilder(Context context) {
        this.context = context;
        defaults = RequestDefaults.DEFAULT;
        data = null;
        target = null;
        memoryCacheKey = null;
        memoryCacheKeyExtras = EmptyMaps.INSTANCE;
        diskCacheKey = null;
        fetcherFactory = null;
        decoderFactory = null;
        transitionFactory = null;
        memoryRule = null;
        diskRule = null;
        networkRule = null;
        // The mappers start as DefaultMappers.NONE, not null, and are final, so build() never
        // falls back to the defaults' mappers for a builder made here.
        placeholderMapper = DefaultMappers.NONE;
        errorMapper = placeholderMapper;
        fallbackMapper = errorMapper;
        sizeSource = null;
        scale = null;
        precision = null;
        extras = ImageExtras.EMPTY;
    }
}
