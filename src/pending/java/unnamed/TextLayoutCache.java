package unnamed;

public final class TextLayoutCache {
    public final FontFamilyResolver fontFamilyResolver;
    public final Density density;
    public final LayoutDirection layoutDirection;
    public final LayoutResultCache cache;

    public TextLayoutCache(FontFamilyResolver fontFamilyResolver, Density density, LayoutDirection layoutDirection) {
        this.fontFamilyResolver = fontFamilyResolver;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.cache = new LayoutResultCache(17);
    }

    /**
     * Lays out a plain string with this cache's own direction, density and font resolver. When bit
     * 32 of i is set, j is ignored and default constraints are built instead.
     */
    public static CachedLayout layoutText(TextLayoutCache textLayoutCache, String str, TextStyle textStyle, long j, int i) {
        if ((i & 32) != 0) {
            j = ConstraintsUtils.create(0, 0, 0, 0, 15);
        }

        LayoutDirection layoutDirection_ = textLayoutCache.layoutDirection;
        Density density_ = textLayoutCache.density;
        FontFamilyResolver fontFamilyResolver_ = textLayoutCache.fontFamilyResolver;

        AnnotatedText annotatedText_ = new AnnotatedText(str);

        return layoutTextCached(textLayoutCache, annotatedText_, textStyle, true, j, layoutDirection_, density_, fontFamilyResolver_, 32);
    }

    /**
     * Returns a stored layout when an equal input was laid out before and its fonts are still
     * current, re-fitted to the given constraints; otherwise lays the text out and stores the
     * result.
     */
    public static CachedLayout layoutTextCached(TextLayoutCache textLayoutCache, AnnotatedText text, TextStyle textStyle,
            boolean softWrap, long constraints, LayoutDirection layoutDirection, Density density,
            FontFamilyResolver fontFamilyResolver, int defaultsMask) {
        // bits of defaultsMask mark the arguments that take their default value
        if ((defaultsMask & 8) != 0) {
            softWrap = true;
        }
        if ((defaultsMask & 0x40) != 0) {
            constraints = ConstraintsUtils.create(0, 0, 0, 0, 15);
        }
        LayoutDirection direction;
        if ((defaultsMask & 0x80) != 0) {
            direction = textLayoutCache.layoutDirection;
        } else {
            direction = layoutDirection;
        }
        Density resolvedDensity;
        if ((defaultsMask & 0x100) != 0) {
            resolvedDensity = textLayoutCache.density;
        } else {
            resolvedDensity = density;
        }
        FontFamilyResolver resolver;
        if ((defaultsMask & 0x200) != 0) {
            resolver = textLayoutCache.fontFamilyResolver;
        } else {
            resolver = fontFamilyResolver;
        }
        LayoutResultCache cache = textLayoutCache.cache;
        EmptyItems placeholders = EmptyItems.INSTANCE;
        LayoutInput input = new LayoutInput(text, textStyle, placeholders, Integer.MAX_VALUE, softWrap, 1, resolvedDensity,
                direction, resolver, constraints);
        CachedLayout cached = null;
        // Without an LRU the cache holds only the last input and its result, so a hit needs the
        // key to equal that one entry.
        lookup: {
            if (cache != null) {
                CacheKey key = new CacheKey(input);
                BoundedCache lruCache = (BoundedCache) cache.lruCache;
                CachedLayout found;
                if (lruCache != null) {
                    found = (CachedLayout) lruCache.get(key);
                } else {
                    if (!NullSafeEquality.isEqual((CacheKey) cache.previousKey, key)) {
                        break lookup;
                    }
                    found = (CachedLayout) cache.previousValue;
                }
                // a result whose fonts were resolved again must be laid out anew
                if (found != null && !found.multiParagraph.intrinsics.hasStaleFonts()) {
                    cached = found;
                }
            }
        }
        if (cached != null) {
            ParagraphLayout cachedParagraph = cached.multiParagraph;
            // Only the size is recomputed on a hit. Width goes in the high 32 bits and height in
            // the low, each rounded up first: 10.2 x 5.0 packs as 11 and 5.
            long cachedSize = ConstraintsUtils.constrain(constraints,
                    (long) (int) (float) Math.ceil(cachedParagraph.width) << 32
                            | 0xffffffffL & (int) (float) Math.ceil(cachedParagraph.height));
            return new CachedLayout(input, cachedParagraph, cachedSize);
        }
        TextStyle resolvedStyle = TextStyles.resolveDefaults(textStyle, direction);
        TextIntrinsics intrinsics = new TextIntrinsics(text, resolvedStyle, placeholders, resolvedDensity, resolver, softWrap);
        int minWidth = ConstraintsValues.minWidth(constraints);
        int maxWidth;
        // Without soft wrap, or with unbounded width, the text gets an unlimited line width to lay
        // out in.
        if (!softWrap || !ConstraintsValues.hasBoundedWidth(constraints)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = ConstraintsValues.maxWidth(constraints);
        }
        // When min and max width differ, the width is the max intrinsic width rounded up and
        // clamped: 123.4 within 0..100 gives 100. Otherwise the fixed width is used as is.
        long layoutConstraints = NullSafeEquality.createConstraints(0,
                minWidth != maxWidth
                        ? RangeUtils.coerceIn((int) (float) Math.ceil(intrinsics.maxIntrinsicWidth()), minWidth, maxWidth)
                        : maxWidth,
                0, ConstraintsValues.maxHeight(constraints));
        ParagraphLayout paragraph = new ParagraphLayout(intrinsics, layoutConstraints, Integer.MAX_VALUE, 1);
        int width = (int) (float) Math.ceil(paragraph.width);
        long size = ConstraintsUtils.constrain(constraints,
                0xffffffffL & (int) (float) Math.ceil(paragraph.height) | (long) width << 32);
        CachedLayout result = new CachedLayout(input, paragraph, size);
        if (cache != null) {
            BoundedCache lruCache = (BoundedCache) cache.lruCache;
            if (lruCache != null) {
                // In LRU mode the single-entry fields stay untouched.
                lruCache.put(new CacheKey(input), result);
                return result;
            }
            // Single-entry mode replaces whatever was stored before.
            cache.previousKey = new CacheKey(input);
            cache.previousValue = result;
        }
        return result;
    }
}
