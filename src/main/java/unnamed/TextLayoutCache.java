/*
 * Lays out text with the Compose text classes and reuses earlier results through a
 * LayoutResultCache. layoutText wraps a plain string with no spans and defers to layoutTextCached,
 * which fills in defaulted arguments from a bit mask, builds the layout input and looks it up. A
 * hit reuses the cached MultiParagraph and recomputes only the size against the new constraints; a
 * miss measures intrinsics, picks a width, lays the paragraphs out and stores the result. The
 * density, direction and font resolver held here serve as the defaults.
 */
package unnamed;

import androidx.collection.LruCache;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.CacheTextLayoutInput;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class TextLayoutCache {
    public final FontFamily.Resolver fontFamilyResolver;
    public final Density density;
    public final LayoutDirection layoutDirection;
    /**
     * Created with 17; it holds either an LruCache or a single previous key and value.
     */
    public final LayoutResultCache cache;

    public TextLayoutCache(FontFamily.Resolver fontFamilyResolver, Density density, LayoutDirection layoutDirection) {
        this.fontFamilyResolver = fontFamilyResolver;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.cache = new LayoutResultCache(17);
    }

    public static TextLayoutResult layoutText(TextLayoutCache textLayoutCache, String str, TextStyle textStyle, long j, int i) {
        // Bit 32 replaces j with the default constraints from ConstraintsUtils.create.
        if ((i & 32) != 0) {
            j = ConstraintsUtils.create(0, 0, 0, 0, 15);
        }

        LayoutDirection layoutDirection_ = textLayoutCache.layoutDirection;
        Density density_ = textLayoutCache.density;
        FontFamily.Resolver fontFamilyResolver_ = textLayoutCache.fontFamilyResolver;

        AnnotatedString annotatedText_ = new AnnotatedString(str, CollectionsKt.emptyList());

        // Mask 32 matches none of the bits layoutTextCached tests, so every argument passed here
        // is used as given.
        return layoutTextCached(textLayoutCache, annotatedText_, textStyle, true, j, layoutDirection_, density_, fontFamilyResolver_, 32);
    }

    public static TextLayoutResult layoutTextCached(TextLayoutCache textLayoutCache, AnnotatedString text, TextStyle textStyle,
            boolean softWrap, long constraints, LayoutDirection layoutDirection, Density density,
            FontFamily.Resolver fontFamilyResolver, int defaultsMask) {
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
        FontFamily.Resolver resolver;
        if ((defaultsMask & 0x200) != 0) {
            resolver = textLayoutCache.fontFamilyResolver;
        } else {
            resolver = fontFamilyResolver;
        }
        LayoutResultCache cache = textLayoutCache.cache;
        java.util.List placeholders = CollectionsKt.emptyList();
        // Max lines is unbounded; the same input serves as the cache key and as the input of the
        // returned result.
        TextLayoutInput input = ComposeValues.textLayoutInput(text, textStyle, placeholders, Integer.MAX_VALUE, softWrap, 1, resolvedDensity,
                direction, resolver, constraints);
        TextLayoutResult cached = null;
        lookup: {
            if (cache != null) {
                CacheTextLayoutInput key = new CacheTextLayoutInput(input);
                LruCache lruCache = (LruCache) cache.lruCache;
                TextLayoutResult found;
                if (lruCache != null) {
                    found = (TextLayoutResult) lruCache.get(key);
                } else {
                    // Without an LruCache only the most recent layout can hit, and only when its
                    // key equals this one.
                    if (!Intrinsics.areEqual((CacheTextLayoutInput) cache.previousKey, key)) {
                        break lookup;
                    }
                    found = (TextLayoutResult) cache.previousValue;
                }
                // a result whose fonts were resolved again must be laid out anew
                if (found != null && !found.getMultiParagraph().getIntrinsics().getHasStaleResolvedFonts()) {
                    cached = found;
                }
            }
        }
        if (cached != null) {
            MultiParagraph cachedParagraph = cached.getMultiParagraph();
            // The size is the paragraph's width and height rounded up and packed high and low,
            // then clamped: 120.3 by 18.2 becomes 121 by 19 before constrain.
            long cachedSize = ConstraintsUtils.constrain(constraints,
                    (long) (int) (float) Math.ceil(cachedParagraph.getWidth()) << 32
                            | 0xffffffffL & (int) (float) Math.ceil(cachedParagraph.getHeight()));
            return ComposeValues.textLayoutResult(input, cachedParagraph, cachedSize);
        }
        // Defaults in the style are resolved against the chosen direction before measuring.
        TextStyle resolvedStyle = TextStyleKt.resolveDefaults(textStyle, direction);
        MultiParagraphIntrinsics intrinsics = new MultiParagraphIntrinsics(text, resolvedStyle, placeholders, resolvedDensity, resolver);
        int minWidth = ConstraintsValues.minWidth(constraints);
        int maxWidth;
        // Without soft wrap or a bounded width, the upper limit becomes Integer.MAX_VALUE.
        if (!softWrap || !ConstraintsValues.hasBoundedWidth(constraints)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = ConstraintsValues.maxWidth(constraints);
        }
        // A fixed width is used when min equals max; otherwise the max intrinsic width, rounded
        // up, is clamped, so with 0 to 200 an intrinsic 150.2 gives 151 and 300 gives 200.
        long layoutConstraints = ConstraintsUtils.fitPrioritizingWidth(0,
                minWidth != maxWidth
                        ? RangesKt.coerceIn((int) (float) Math.ceil(intrinsics.getMaxIntrinsicWidth()), minWidth, maxWidth)
                        : maxWidth,
                0, ConstraintsValues.maxHeight(constraints));
        MultiParagraph paragraph = ComposeValues.multiParagraph(intrinsics, layoutConstraints, Integer.MAX_VALUE, 1);
        int width = (int) (float) Math.ceil(paragraph.getWidth());
        long size = ConstraintsUtils.constrain(constraints,
                0xffffffffL & (int) (float) Math.ceil(paragraph.getHeight()) | (long) width << 32);
        TextLayoutResult result = ComposeValues.textLayoutResult(input, paragraph, size);
        // With an LruCache the result is added to it; otherwise it replaces the single previous
        // entry.
        if (cache != null) {
            LruCache lruCache = (LruCache) cache.lruCache;
            if (lruCache != null) {
                lruCache.put(new CacheTextLayoutInput(input), result);
                return result;
            }
            cache.previousKey = new CacheTextLayoutInput(input);
            cache.previousValue = result;
        }
        return result;
    }
}
