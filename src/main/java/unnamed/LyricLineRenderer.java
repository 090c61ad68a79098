/*
 * Renders a single lyric line as one item of a Compose list, called with an item scope, an index,
 * the composer and a changed-flags word. `renderLine` reads the line at the index and skips when
 * the composer reports nothing to redo. Two animation styles hand the line whole to external
 * renderers and return early. Every other style builds its own column: a rounded, clickable and
 * tinted box with animated alpha, scale and distance-based blur. It then chooses the text body by
 * style and word timing, and adds an optional secondary text and translation. Click handlers and
 * derived values are cached in composer slots and rebuilt only when the inputs they capture
 * change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Captures all render inputs when the instance is built. The plain values (`currentIndex`,
 * `currentPositionMs`, `isPlaying`, the colours) are fixed for the life of the instance. The
 * `StateHolder` and `IndexState` fields are read through `getValue` during each render, so those
 * reads see whatever the holders contain at that moment.
 */
public final class LyricLineRenderer implements Suspend4Function {
    /**
     * Source of the rendered line, read with `lines.get(index)`. An index outside this list throws
     * before anything is drawn.
     */
    public final List<LyricLine> lines;
    /**
     * Asked `contains(index)` to decide whether this row counts as selected. It is also handed to
     * both click handlers, which receive the same object.
     */
    public final Controller highlightedIndices;
    /**
     * Position of the playing line within `timedLines`. It may be negative or past the end. Each
     * read is guarded by a bounds check or a `>= 0` test before it is used as an index.
     */
    public final int currentIndex;
    /**
     * Neighbour lookups go through this list rather than `lines`: the current start time, the next
     * line's start and the previous main line of a background line. The code therefore assumes
     * both lists share the same indices.
     */
    public final List<LyricLine> timedLines;
    /**
     * Playback position in milliseconds. Word times, stored in seconds, are multiplied by 1000
     * before being compared with it.
     */
    public final long currentPositionMs;
    public final boolean isPlaying;
    /**
     * Colours here and in `textColor` and `activeColor` are packed longs. Faded variants are made
     * with `PackedColor.copy`, passing only a new alpha.
     */
    public final long backgroundColor;
    public final StateHolder isFocused;
    public final StateHolder isExpanded;
    public final boolean isInteractive;
    public final IndexState settingsState;
    public final PlayerHolder lyricsSource;
    public final CoroutineScope onLineClick;
    public final SeekHandler onSeek;
    public final FontFamilyState fontFamily;
    public final long textColor;
    public final long activeColor;
    public final LyricsStyle animationStyle;
    public final StateHolder textAlignment;
    public final StateHolder isTranslationVisible;
    public final StateHolder isPhoneticVisible;
    public final StateHolder isEmphasized;
    public final StateHolder isInstrumental;
    public final StateHolder isBreathing;
    public final StateHolder isDuet;
    public final StateHolder isBackgroundVocal;
    public final StateHolder isTagged;
    public final StateHolder isOverlapping;
    public final StateHolder isRomajiVisible;
    public final StateHolder isHangulVisible;
    public final StateHolder isKoreanVisible;
    public final StateHolder isCurrentLine;
    public final StateHolder lineSpacing;
    public final IndexState isHighlighted;
    public final StateHolder isBlurEnabled;
    public final StateHolder isLineSelected;
    /**
     * Read as a `Set` of line indices. The second delegate style uses it to decide whether a
     * background line stays visible.
     */
    public final StateHolder activeIndices;
    public final StateHolder isBlurActive;
    /**
     * Fallback index for blur distance, used only when `currentIndex` is negative.
     */
    public final IndexState lastIndexState;
    public final StateHolder isRomanizationEnabled;
    /**
     * Read only by the `LYRICS_V2` style, which compares a line's start time against it to decide
     * whether the line has already passed.
     */
    public final FontFamilyState timeOffsetState;
    /**
     * For an active line without word styling, this chooses between the animated gradient fill
     * with bounce and plain bold text.
     */
    public final StateHolder isScaleEnabled;

    /**
     * Assigns each argument to its field as given, with no null checks, copying or validation. Bad
     * values only surface when `renderLine` reads them.
     */
    public LyricLineRenderer(
            List<LyricLine> lines,
            Controller highlightedIndices,
            int currentIndex,
            List<LyricLine> timedLines,
            long currentPositionMs,
            boolean isPlaying,
            long backgroundColor,
            StateHolder isFocused,
            StateHolder isExpanded,
            boolean isInteractive,
            IndexState settingsState,
            PlayerHolder lyricsSource,
            CoroutineScope onLineClick,
            SeekHandler onSeek,
            FontFamilyState fontFamily,
            long textColor,
            long activeColor,
            LyricsStyle animationStyle,
            StateHolder textAlignment,
            StateHolder isTranslationVisible,
            StateHolder isPhoneticVisible,
            StateHolder isEmphasized,
            StateHolder isInstrumental,
            StateHolder isBreathing,
            StateHolder isDuet,
            StateHolder isBackgroundVocal,
            StateHolder isTagged,
            StateHolder isOverlapping,
            StateHolder isRomajiVisible,
            StateHolder isHangulVisible,
            StateHolder isKoreanVisible,
            StateHolder isCurrentLine,
            StateHolder lineSpacing,
            IndexState isHighlighted,
            StateHolder isBlurEnabled,
            StateHolder isLineSelected,
            StateHolder activeIndices,
            StateHolder isBlurActive,
            IndexState lastIndexState,
            StateHolder isRomanizationEnabled,
            FontFamilyState timeOffsetState,
            StateHolder isScaleEnabled) {
        this.lines = lines;
        this.highlightedIndices = highlightedIndices;
        this.currentIndex = currentIndex;
        this.timedLines = timedLines;
        this.currentPositionMs = currentPositionMs;
        this.isPlaying = isPlaying;
        this.backgroundColor = backgroundColor;
        this.isFocused = isFocused;
        this.isExpanded = isExpanded;
        this.isInteractive = isInteractive;
        this.settingsState = settingsState;
        this.lyricsSource = lyricsSource;
        this.onLineClick = onLineClick;
        this.onSeek = onSeek;
        this.fontFamily = fontFamily;
        this.textColor = textColor;
        this.activeColor = activeColor;
        this.animationStyle = animationStyle;
        this.textAlignment = textAlignment;
        this.isTranslationVisible = isTranslationVisible;
        this.isPhoneticVisible = isPhoneticVisible;
        this.isEmphasized = isEmphasized;
        this.isInstrumental = isInstrumental;
        this.isBreathing = isBreathing;
        this.isDuet = isDuet;
        this.isBackgroundVocal = isBackgroundVocal;
        this.isTagged = isTagged;
        this.isOverlapping = isOverlapping;
        this.isRomajiVisible = isRomajiVisible;
        this.isHangulVisible = isHangulVisible;
        this.isKoreanVisible = isKoreanVisible;
        this.isCurrentLine = isCurrentLine;
        this.lineSpacing = lineSpacing;
        this.isHighlighted = isHighlighted;
        this.isBlurEnabled = isBlurEnabled;
        this.isLineSelected = isLineSelected;
        this.activeIndices = activeIndices;
        this.isBlurActive = isBlurActive;
        this.lastIndexState = lastIndexState;
        this.isRomanizationEnabled = isRomanizationEnabled;
        this.timeOffsetState = timeOffsetState;
        this.isScaleEnabled = isScaleEnabled;
    }

    /**
     * Builds the row for `index`. It first folds the caller's changed flags into `dirty`, then
     * either renders or calls `skipToGroupEnd`. On the render path, every `startReplaceableGroup`
     * is matched by an `endReplaceableGroup` before any return. Slot reads through
     * `rememberedValue` must happen in the same order on every pass. Reordering the cached values
     * inside a branch would hand one cached object to the wrong consumer and fail the casts that
     * follow.
     */
    public final void renderLine(ItemScope itemScope, int index, Composer composer, int changedFlags) {
        // `center` is kept locally because later alignment checks compare against this same object
        // with `StringUtils.areEqual`.
        HorizontalAlignment center = HorizontalAlignments.CENTER;
        // Boxed endpoints shared by every gradient below: `stopStart` opens each brush at position
        // 0 and `stopEnd` closes it at 1.
        Float stopEnd = 1.0F;
        Float stopStart = 0.0F;
        int dirty;
        // When the caller's bits for the scope (mask 6) are clear, the composer is asked directly.
        // The result is 4 if `itemScope` changed and 2 if it did not. Otherwise the caller's bits
        // are kept as they are.
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (composer.changed(itemScope) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        // The index gets the same treatment in bits `0x30`: 32 when `changedInt(index)` reports a
        // change, 16 when it does not. The caller's bits are kept whenever either of them was
        // already set.
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }
        // 146 is 2 | 16 | 128, which includes the "unchanged" marks for both scope and index. When
        // `dirty` masked with `0x93` equals exactly that value and bit 1 is clear, `shouldExecute`
        // may allow skipping, and control falls to `skipToGroupEnd` at the bottom.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Must be fetched before any group opens. If this throws, no group has to be closed.
            LyricLine line = (LyricLine) this.lines.get(index);
            composer.startReplaceableGroup(-1553436919);
            boolean selected = this.highlightedIndices.contains(index);
            // -1 stays as the reference start time when `currentIndex` lies outside `timedLines`.
            // Only the generic path below overwrites it, and only when the index is in range.
            long currentStartTime = -1L;
            // Sentinel the composer returns for a slot that has never been written. Comparing
            // against it is how each cached value below is created on first use.
            Object empty = ComposerDefaults.EMPTY;
            // The first delegate style. The row computes only the inputs that renderer needs,
            // passes the click handlers, and returns without building its own column.
            if (LyricLineUtils.animationOf(this.animationStyle) == LyricsAnimation.VIVIMUSIC_1) {
                composer.startReplaceableGroup(-1555085779);
                // Start time of the playing line, or -1 when `currentIndex` does not point into
                // `timedLines`.
                long activeStart = this.currentIndex >= 0 && this.currentIndex < this.timedLines.size()
                        ? ((LyricLine) this.timedLines.get(this.currentIndex)).startTime() : currentStartTime;
                boolean matchesActive = line.startTime() == activeStart;
                boolean isCurrent = index == this.currentIndex;
                boolean sharesActive = matchesActive && this.currentIndex >= 0;
                // `getOrNull` yields null past the end, so the last line gets a null `nextStart`
                // instead of an exception.
                LyricLine nextLine = (LyricLine) CollectionUtil.getOrNull(index + 1, this.timedLines);
                Long nextStart = nextLine != null ? Long.valueOf(nextLine.startTime()) : null;
                boolean active = isCurrent || sharesActive;
                // Absolute gap from the current line. If `currentIndex` is -1, index 3 yields 4.
                int distance = Math.abs(index - this.currentIndex);
                LyricsAlignment alignment = LyricLineUtils.alignmentOf(this.textAlignment);
                SongHolder songHolder = (SongHolder) this.settingsState.getValue();
                // Secondary text is allowed only when the song holder exists, the song asks for
                // romanized lyrics, and at least one of the listed flags or checks is true. A null
                // holder turns it off without reading any flag.
                boolean showRomanization = songHolder != null && songHolder.getSong().getRomanizeLyrics()
                        && ((Boolean) this.isTranslationVisible.getValue() || (Boolean) this.isPhoneticVisible.getValue()
                        || LyricLineUtils.checkEmphasis(this.isEmphasized)
                        || LyricLineUtils.checkInstrumental(this.isInstrumental)
                        || LyricLineUtils.checkBreathing(this.isBreathing) || LyricLineUtils.checkDuet(this.isDuet)
                        || LyricLineUtils.checkBackgroundVocal(this.isBackgroundVocal)
                        || LyricLineUtils.checkTagged(this.isTagged) || LyricLineUtils.checkOverlapping(this.isOverlapping)
                        || (Boolean) this.isRomajiVisible.getValue() || (Boolean) this.isHangulVisible.getValue()
                        || (Boolean) this.isKoreanVisible.getValue());
                float fontSize = LyricLineUtils.fontSize(this.isCurrentLine);
                float spacing = LyricLineUtils.lineSpacingValue(this.lineSpacing);
                boolean highlighted = (Boolean) this.isHighlighted.getValue();
                boolean blurEnabled = (Boolean) this.isBlurEnabled.getValue();
                boolean focused = (Boolean) this.isFocused.getValue();
                // The seek handler captures many inputs. Any one of them changing, as reported by
                // the composer, forces a new handler so it never acts on stale state.
                boolean seekInvalid = composer.changed(this.isFocused) | composer.changedBoolean(selected);
                // Decides how the index enters the check. After masking with `0x70` and flipping
                // with `0x30`, a value above 32 means bit 64 was set, and then the composer is
                // asked. Otherwise the index counts as changed exactly when `dirty` carries 32.
                // Example: `dirty & 0x70 == 32` gives 16, so the ask is skipped, but `(dirty &
                // 0x30) == 32` makes it changed.
                int indexBits = dirty & 0x70 ^ 0x30;
                seekInvalid = seekInvalid | (indexBits > 32 && composer.changedInt(index) || (dirty & 0x30) == 32)
                        | composer.changedBoolean(this.isPlaying) | composer.changed(this.isExpanded);
                // The non-short-circuit `|` is needed. Each `changed` call also records the new
                // value in the composer's slots, so every call must run on every pass to keep the
                // slot sequence aligned.
                seekInvalid = composer.changedBoolean(this.isInteractive) | seekInvalid | composer.changed(this.settingsState)
                        | composer.changedInstance(this.lyricsSource) | composer.changedInstance(line)
                        | composer.changedInstance(this.onLineClick) | composer.changed(this.onSeek)
                        | composer.changed(this.fontFamily);
                // First cached slot in this branch. The composer returns slots in call order, so
                // this read must stay ahead of the toggle handler's read.
                Object seekValue = composer.rememberedValue();
                if (seekInvalid || seekValue == empty) {
                    // Built fresh only when invalidated or on first use, then stored back. Later
                    // passes reuse the same instance, so the child sees a stable callback. The
                    // trailing int differs per branch: 0, 1 or 2.
                    SeekOnClick created = new SeekOnClick(selected, this.highlightedIndices, index, this.isPlaying,
                            this.isInteractive, this.lyricsSource, line, this.onLineClick, this.isFocused,
                            this.isLineSelected, this.isExpanded, this.settingsState, this.onSeek, this.fontFamily, 0);
                    composer.updateRememberedValue(created);
                    seekValue = created;
                }
                Function0 seekAction = (Function0) seekValue;
                // The toggle handler depends only on focus, index and selection. A change in
                // playback or source therefore does not rebuild it.
                boolean toggleInvalid = composer.changed(this.isFocused)
                        | (indexBits > 32 && composer.changedInt(index) || (dirty & 0x30) == 32)
                        | composer.changedBoolean(selected);
                Object toggleValue = composer.rememberedValue();
                if (toggleInvalid || toggleValue == empty) {
                    LineClick created = new LineClick(this.highlightedIndices, index, selected, this.isFocused,
                            this.isLineSelected, 0);
                    composer.updateRememberedValue(created);
                    toggleValue = created;
                }
                Function0 toggleAction = (Function0) toggleValue;
                // Everything the delegate needs is passed by value here. Later changes reach it
                // only through a new pass of `renderLine`.
                VivimusicLyricLine.render(line, nextStart, this.currentPositionMs, this.isPlaying, active, distance,
                        alignment, this.backgroundColor, showRomanization, highlighted, fontSize, spacing, seekAction,
                        toggleAction, selected, focused, blurEnabled, this.textColor, null, composer, 0);
                // Closes the inner style group and then the outer group opened after fetching the
                // line. Returning with either still open would corrupt the composer's group
                // structure.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                return;
            }
            // The second delegate style. On top of the first style's inputs it decides visibility
            // for background lines and passes `activeColor`.
            if (LyricLineUtils.animationOf(this.animationStyle) == LyricsAnimation.METRO_LYRICS) {
                composer.startReplaceableGroup(-1549639203);
                long activeStart = this.currentIndex >= 0 && this.currentIndex < this.timedLines.size()
                        ? ((LyricLine) this.timedLines.get(this.currentIndex)).startTime() : currentStartTime;
                boolean matchesActive = line.startTime() == activeStart;
                boolean isCurrent = index == this.currentIndex;
                boolean sharesActive = matchesActive && this.currentIndex >= 0;
                // A background line belongs to the closest earlier main line
                int previousIndex;
                // Walks backward from `index - 1` down to 0 and stops at the first entry that
                // exists in `timedLines` and is not a background line. Example: index 7 is
                // background, 6 is background, 5 is a main line, so `previousIndex` becomes 5. If
                // nothing qualifies, the iterator runs out and the result is -1.
                if (line.isBackground()) {
                    Iterator iterator = MathUtils.downTo(index - 1, 0).iterator();
                    Object found;
                    LyricLine candidate;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        candidate = (LyricLine) CollectionUtil.getOrNull(((Number) found).intValue(), this.timedLines);
                    } while (candidate == null || candidate.isBackground());
                    Integer foundIndex = (Integer) found;
                    if (foundIndex != null) {
                        previousIndex = foundIndex;
                    } else {
                        previousIndex = -1;
                    }
                } else {
                    previousIndex = -1;
                }
                // True while playback sits between the owning main line's start and this
                // background line's start, both ends included. Example: main starts at 10000,
                // background at 12500, position 11000 gives true. It is always false for main
                // lines and when no owner was found.
                boolean backgroundInRange = line.isBackground() && previousIndex != -1
                        && this.currentPositionMs >= ((LyricLine) this.timedLines.get(previousIndex)).startTime()
                        && this.currentPositionMs <= line.startTime();
                boolean visible;
                // Only background lines can be hidden. They stay visible if their owner or they
                // themselves appear in `activeIndices`, or if playback is within the range above.
                // Every non-background line is visible.
                if (line.isBackground() && !((Set) this.activeIndices.getValue()).contains(previousIndex)
                        && !((Set) this.activeIndices.getValue()).contains(index) && !backgroundInRange) {
                    visible = false;
                } else {
                    visible = true;
                }
                LyricLine nextLine = (LyricLine) CollectionUtil.getOrNull(index + 1, this.timedLines);
                Long nextStart = nextLine != null ? Long.valueOf(nextLine.startTime()) : null;
                boolean active = isCurrent || sharesActive;
                int distance = Math.abs(index - this.currentIndex);
                LyricsAlignment alignment = LyricLineUtils.alignmentOf(this.textAlignment);
                SongHolder songHolder = (SongHolder) this.settingsState.getValue();
                boolean showRomanization = songHolder != null && songHolder.getSong().getRomanizeLyrics()
                        && ((Boolean) this.isTranslationVisible.getValue() || (Boolean) this.isPhoneticVisible.getValue()
                        || LyricLineUtils.checkEmphasis(this.isEmphasized)
                        || LyricLineUtils.checkInstrumental(this.isInstrumental)
                        || LyricLineUtils.checkBreathing(this.isBreathing) || LyricLineUtils.checkDuet(this.isDuet)
                        || LyricLineUtils.checkBackgroundVocal(this.isBackgroundVocal)
                        || LyricLineUtils.checkTagged(this.isTagged) || LyricLineUtils.checkOverlapping(this.isOverlapping)
                        || (Boolean) this.isRomajiVisible.getValue() || (Boolean) this.isHangulVisible.getValue()
                        || (Boolean) this.isKoreanVisible.getValue());
                boolean highlighted = (Boolean) this.isHighlighted.getValue();
                boolean blurEnabled = (Boolean) this.isBlurEnabled.getValue();
                boolean focused = (Boolean) this.isFocused.getValue();
                boolean seekInvalid = composer.changed(this.isFocused) | composer.changedBoolean(selected);
                int indexBits = dirty & 0x70 ^ 0x30;
                seekInvalid = seekInvalid | (indexBits > 32 && composer.changedInt(index) || (dirty & 0x30) == 32);
                seekInvalid = composer.changedBoolean(this.isPlaying) | seekInvalid | composer.changed(this.isExpanded);
                seekInvalid = composer.changedBoolean(this.isInteractive) | seekInvalid | composer.changed(this.settingsState)
                        | composer.changedInstance(this.lyricsSource) | composer.changedInstance(line)
                        | composer.changedInstance(this.onLineClick) | composer.changed(this.onSeek)
                        | composer.changed(this.fontFamily);
                Object seekValue = composer.rememberedValue();
                if (seekInvalid || seekValue == empty) {
                    SeekOnClick created = new SeekOnClick(selected, this.highlightedIndices, index, this.isPlaying,
                            this.isInteractive, this.lyricsSource, line, this.onLineClick, this.isFocused,
                            this.isLineSelected, this.isExpanded, this.settingsState, this.onSeek, this.fontFamily, 1);
                    composer.updateRememberedValue(created);
                    seekValue = created;
                }
                Function0 seekAction = (Function0) seekValue;
                boolean toggleInvalid = composer.changed(this.isFocused)
                        | (indexBits > 32 && composer.changedInt(index) || (dirty & 0x30) == 32)
                        | composer.changedBoolean(selected);
                Object toggleValue = composer.rememberedValue();
                if (toggleInvalid || toggleValue == empty) {
                    LineClick created = new LineClick(this.highlightedIndices, index, selected, this.isFocused,
                            this.isLineSelected, 1);
                    composer.updateRememberedValue(created);
                    toggleValue = created;
                }
                Function0 toggleAction = (Function0) toggleValue;
                // Receives the visibility decision rather than skipping the call. The line
                // therefore keeps its place in the composition even when hidden.
                MetroLyricLine.render(line, nextStart, this.currentPositionMs, this.activeColor, this.isPlaying, active,
                        distance, alignment, this.backgroundColor, showRomanization, highlighted, seekAction,
                        toggleAction, selected, focused, blurEnabled, this.textColor, visible, null, composer, 0, 0,
                        262144);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                return;
            }
            composer.startReplaceableGroup(-1543818426);
            composer.endReplaceableGroup();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Modifier order matters here. Width is filled and the shape clipped to an 8-unit
            // rounded corner before the click, background and padding layers are added. Because of
            // that, the tint and click area follow the rounded shape, and the background also
            // spans the padding added after it.
            ModifierChain clipped = ModifierClip.clip(LayoutHelpers.fillWidth(modifierCompanion),
                    CornerShapes.rounded(8.0F));
            boolean focusChanged = composer.changed(this.isFocused);
            int indexBits = dirty & 0x70 ^ 0x30;
            // This path reads the toggle slot before the seek slot, the reverse of the two
            // delegate branches. Each branch sits in its own group, so the orders never share
            // slots.
            boolean toggleInvalid = focusChanged | (indexBits > 32 && composer.changedInt(index) || (dirty & 0x30) == 32)
                    | composer.changedBoolean(selected);
            Object toggleValue = composer.rememberedValue();
            if (toggleInvalid || toggleValue == empty) {
                LineClick created = new LineClick(this.highlightedIndices, index, selected, this.isFocused,
                        this.isLineSelected, 2);
                composer.updateRememberedValue(created);
                toggleValue = created;
            }
            Function0 toggleAction = (Function0) toggleValue;
            boolean seekInvalid = composer.changed(this.isFocused) | composer.changedBoolean(selected)
                    | (indexBits > 32 && composer.changedInt(index) || (dirty & 0x30) == 32)
                    | composer.changedBoolean(this.isPlaying) | composer.changed(this.isExpanded)
                    | composer.changedBoolean(this.isInteractive) | composer.changed(this.settingsState)
                    | composer.changedInstance(this.lyricsSource) | composer.changedInstance(line)
                    | composer.changedInstance(this.onLineClick) | composer.changed(this.onSeek)
                    | composer.changed(this.fontFamily);
            Object seekValue = composer.rememberedValue();
            if (seekInvalid || seekValue == empty) {
                SeekOnClick created = new SeekOnClick(selected, this.highlightedIndices, index, this.isPlaying,
                        this.isInteractive, this.lyricsSource, line, this.onLineClick, this.isFocused,
                        this.isLineSelected, this.isExpanded, this.settingsState, this.onSeek, this.fontFamily, 2);
                composer.updateRememberedValue(created);
                seekValue = created;
            }
            // Both remembered handlers go to one clickable modifier, so taps and the other gesture
            // handled there use the same cached objects across passes.
            ModifierChain clickable = ClickModifiers.clickable(clipped, true, toggleAction, (Function0) seekValue, 238);
            long background;
            // The tint appears only while the row is selected and focus is on. It is the theme's
            // primary colour at alpha 0.3; any other case gets a transparent background.
            if (selected && (Boolean) this.isFocused.getValue()) {
                composer.startReplaceableGroup(-1712227284);
                background = PackedColor.copy(LocalTheme.primary(composer), 0.3F,
                        0.0F, 0.0F, 0.0F, 14);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1712223513);
                composer.endReplaceableGroup();
                background = ColorValue.transparent();
            }
            // Padding uses 24 and the spacing value times 8. Example: a spacing value of 1.5 gives
            // 12.
            ModifierChain padded = ModifierMargin.padding(BrushExt.background(background, clickable), 24.0F,
                    LyricLineUtils.lineSpacingValue(this.lineSpacing) * 8.0F);
            // Only an in-range `currentIndex` replaces the -1 default. An out-of-range index
            // leaves `matchesActive` true only for a line whose start time is -1.
            if (this.currentIndex >= 0 && this.currentIndex < this.timedLines.size()) {
                currentStartTime = ((LyricLine) this.timedLines.get(this.currentIndex)).startTime();
            }
            boolean matchesActive = line.startTime() == currentStartTime;
            boolean isCurrent = index == this.currentIndex;
            boolean sharesActive = matchesActive && this.currentIndex >= 0;
            // Alpha drops to 0.5 only while playing, when the row is neither selected under focus
            // nor current nor sharing the current start time. Every other case targets 1.0. Either
            // way the change animates over 400 ms.
            IndexState alphaState = AnimationHelpers.animateFloat(this.isPlaying
                    && (!((Boolean) this.isFocused.getValue()).booleanValue() || !selected) && !isCurrent
                    && !sharesActive ? 0.5F : 1.0F, AnimationSpecs.tween(400, 0, null, 6), null, composer, 48, 28);
            // The current line, and any line sharing its start time, grows to 1.05. All others
            // return to 1.0 with the same 400 ms tween.
            float targetScale = !isCurrent && !sharesActive ? 1.0F : 1.05F;
            IndexState scaleState = AnimationHelpers.animateFloat(targetScale, AnimationSpecs.tween(400, 0, null, 6), null,
                    composer, 48, 28);
            // Lines further away from the current one get more blur
            float blurRadius;
            // Blur needs both blur switches on, must not be the focused selected row, and must not
            // be current. Distance is taken from `currentIndex`, or from the last index when
            // `currentIndex` is negative. Distance 1–2 gives 0, 3 gives 2, 4 gives 4, anything
            // else 6. Distance 0 can arise only through that fallback, because an in-range match
            // is already current, and it falls into the 6 case.
            if (LyricLineUtils.blurActive(this.isBlurActive) && (Boolean) this.isBlurEnabled.getValue()
                    && (!(Boolean) this.isFocused.getValue() || !selected) && !isCurrent && !sharesActive) {
                int distance = Math.abs(index - (this.currentIndex < 0
                        ? LyricLineUtils.lastIndex(this.lastIndexState) : this.currentIndex));
                if (distance != 1 && distance != 2) {
                    if (distance != 3) {
                        blurRadius = distance != 4 ? 6.0F : 4.0F;
                    } else {
                        blurRadius = 2.0F;
                    }
                } else {
                    blurRadius = 0.0F;
                }
            } else {
                blurRadius = 0.0F;
            }
            // The radius glides over 1000 ms, slower than alpha and scale. A line moving away from
            // playback blurs gradually instead of jumping.
            IndexState blurState = AnimationHelpers.animateFloat(blurRadius, AnimationSpecs.tween(1000, 0, null, 6),
                    "standard_blur", composer, 3120, 20);
            // Singer tags "v1" and "v2" place the line on opposite sides
            HorizontalAlignment horizontalAlignment;
            // Background lines are always centred. Otherwise agent "v1" starts, "v2" ends and
            // "v1000" centres. Any other agent follows `textAlignment`: ordinal 0 is start, 1 is
            // centre, 2 is end. A further ordinal throws `UnknownCaseException`.
            if (!line.isBackground()) {
                if (StringUtils.areEqual(line.agent(), "v1")) {
                    horizontalAlignment = HorizontalAlignments.START;
                } else if (StringUtils.areEqual(line.agent(), "v2")) {
                    horizontalAlignment = HorizontalAlignments.END;
                } else if (!StringUtils.areEqual(line.agent(), "v1000")) {
                    int ordinal = LyricLineUtils.alignmentOf(this.textAlignment).ordinal();
                    if (ordinal == 0) {
                        horizontalAlignment = HorizontalAlignments.START;
                    } else if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new UnknownCaseException();
                        }
                        horizontalAlignment = HorizontalAlignments.END;
                    } else {
                        horizontalAlignment = center;
                    }
                } else {
                    horizontalAlignment = center;
                }
            } else {
                horizontalAlignment = center;
            }
            int textAlign;
            // Mirrors the block above as the int passed to `TextDirectionUtil.of`: start pairs
            // with 1, centre with 3 and end with 2. Keep both blocks in step when either changes.
            if (!line.isBackground()) {
                if (!StringUtils.areEqual(line.agent(), "v1")) {
                    if (!StringUtils.areEqual(line.agent(), "v2")) {
                        if (StringUtils.areEqual(line.agent(), "v1000")) {
                            textAlign = 3;
                        } else {
                            int ordinal = LyricLineUtils.alignmentOf(this.textAlignment).ordinal();
                            if (ordinal == 0) {
                                textAlign = 1;
                            } else if (ordinal == 1) {
                                textAlign = 3;
                            } else {
                                if (ordinal != 2) {
                                    throw new UnknownCaseException();
                                }
                                textAlign = 2;
                            }
                        }
                    } else {
                        textAlign = 2;
                    }
                } else {
                    textAlign = 1;
                }
            } else {
                textAlign = 3;
            }
            float lineScale;
            // Background lines are drawn at 85 % size through the graphics layer, on top of the
            // animated scale.
            if (line.isBackground()) {
                lineScale = 0.85F;
            } else {
                lineScale = 1.0F;
            }
            // The layer block reads the two animated states and the line scale. It is rebuilt when
            // any of those objects or the line instance changes; otherwise the remembered block is
            // reused.
            boolean layerInvalid = composer.changedInstance(line) | composer.changed(alphaState)
                    | composer.changed(scaleState) | composer.changedFloat(lineScale);
            Object layerBlock = composer.rememberedValue();
            if (layerInvalid || layerBlock == empty) {
                layerBlock = new AppleV2Content(line, lineScale, alphaState, scaleState);
                composer.updateRememberedValue(layerBlock);
            }
            // Blur wraps the graphics layer, so it applies to the already faded and scaled
            // content.
            ModifierChain columnModifier = ColorSpaceAdapter.blur(
                    ModifierMargin.graphicsLayer(padded, (Function1) layerBlock), LyricLineUtils.blurModifier(blurState));
            // A column aligned to the top, using the horizontal alignment chosen above. Every text
            // composed below becomes a child of this node.
            BoxMeasurePolicy measurePolicy = BoxMeasurement.columnPolicy(ContentAlignments.TOP, horizontalAlignment,
                    composer, 0);
            // The hash of the current composite key is stored on the node so its state can be
            // matched to this place in the composition.
            int keyHash = Long.hashCode(CompositeKeys.currentHash(composer));
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ModifierChain materialized = ModifierMaterializer.materialize(composer, columnModifier);
            // Opens the layout node. On the first pass it is created from the factory; later
            // passes reuse it. The setters that follow must run while the node is open, and the
            // matching `endNode` closes it after the last child text.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.COMPOSITE_KEY, composer, keyHashValue);
            NodeUpdater.finish(composer);
            NodeUpdater.set(NodeSetters.MODIFIER, composer, materialized);
            boolean lineActive;
            // Only a line that is current, or shares the current start time, counts as active, and
            // only while playing. A paused current line renders as inactive.
            if (!isCurrent && !sharesActive || !this.isPlaying) {
                lineActive = false;
            } else {
                lineActive = true;
            }
            // An active main line keeps full `textColor`, while an active background line gets
            // alpha 0.85. Inactive lines fade to 0.7 for main lines and 0.5 for background lines.
            long lineColor = this.textColor;
            if (lineActive) {
                if (line.isBackground()) {
                    lineColor = PackedColor.copy(lineColor, 0.85F, 0.0F, 0.0F, 0.0F, 14);
                }
            } else {
                lineColor = PackedColor.copy(lineColor, line.isBackground() ? 0.5F : 0.7F, 0.0F, 0.0F, 0.0F, 14);
            }
            // The romanized form, read from state keyed by the line. It may be null when none is
            // available.
            String romanized = LyricLineUtils.romanOf(ComposerHelper.collectState(line.key(), composer));
            boolean hasRomanized = romanized != null;
            StateHolder romanizationState = this.isRomanizationEnabled;
            String displayText;
            // With romanization on and available, the romanized form becomes the main text and the
            // original moves to the secondary slot. Otherwise the original is main and the
            // secondary is the romanized form, which may be null.
            if ((Boolean) romanizationState.getValue() && hasRomanized) {
                displayText = romanized;
            } else {
                displayText = line.text();
            }
            String secondaryText = ((Boolean) romanizationState.getValue()).booleanValue() && hasRomanized
                    ? line.text() : romanized;
            boolean hasWords;
            Collection wordList;
            // Word-level styling applies only when the original text is shown and the line has at
            // least one timed word. Romanized text always takes the whole-line paths below.
            if ((!(Boolean) romanizationState.getValue() || !hasRomanized) && (wordList = line.words()) != null
                    && !wordList.isEmpty()) {
                hasWords = true;
            } else {
                hasWords = false;
            }
            // The first word-timed style. Each word gets its own colour and weight from playback
            // position and is appended with a single space between words.
            if (hasWords && LyricLineUtils.animationOf(this.animationStyle) == LyricsAnimation.NONE) {
                composer.startReplaceableGroup(868865427);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                Iterable words = line.words();
                if (words != null) {
                    int wordIndex = 0;
                    for (Object item : words) {
                        int nextWordIndex = wordIndex + 1;
                        // Guards against the counter wrapping past `Integer.MAX_VALUE` before it
                        // is used as a position.
                        if (wordIndex < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        LyricWord word = (LyricWord) item;
                        // Seconds become milliseconds by truncation. Example: 12.3456 s becomes
                        // 12345 ms.
                        long wordStart = (long) (word.start() * 1000.0);
                        long wordEnd = (long) (word.end() * 1000.0);
                        long wordDuration = wordEnd - wordStart;
                        // Both ends of the word are included. At position == `wordEnd` the word
                        // still counts as active, not done.
                        boolean wordActive = lineActive && this.currentPositionMs >= wordStart
                                && this.currentPositionMs <= wordEnd;
                        boolean wordDone = lineActive && this.currentPositionMs > wordEnd;
                        float progress;
                        if (!lineActive) {
                            progress = 0.0F;
                        } else if (wordDone) {
                            progress = 1.0F;
                        } else if (wordActive && wordDuration > 0L) {
                            float t = MathUtils.coerceIn((float) (this.currentPositionMs - wordStart) / wordDuration,
                                    0.0F, 1.0F);
                            // Smoothstep t²(3 − 2t) eases in and out. Example: t = 0.25 gives
                            // 0.15625, t = 0.5 gives 0.5, t = 0.75 gives 0.84375.
                            progress = (3.0F - t * 2.0F) * (t * t);
                        } else {
                            progress = 0.0F;
                        }
                        // An inactive line is 0.7 and a finished word 1.0. The active word runs
                        // from 0.5 to 1.0 with progress (0.75 at mid-word), and words not yet
                        // reached sit at 0.35.
                        float alpha = !lineActive ? 0.7F : wordDone ? 1.0F : wordActive ? progress * 0.5F + 0.5F : 0.35F;
                        long wordColor = PackedColor.copy(this.textColor, alpha, 0.0F, 0.0F, 0.0F, 14);
                        FontWeight weight;
                        if (!lineActive) {
                            weight = FontWeights.base();
                        } else if (wordDone) {
                            weight = FontWeights.base();
                        } else if (wordActive) {
                            weight = FontWeights.strong();
                        } else {
                            weight = FontWeights.light();
                        }
                        // The style is popped in `finally`, so the builder's style stack stays
                        // balanced even if `append` throws.
                        int styleIndex = builder.pushStyle(new SpanStyle(wordColor, 0L, weight, null, null, null, null,
                                0L, null, null, null, 0L, null, null, 65530));
                        try {
                            builder.append(word.text());
                        } finally {
                            builder.pop(styleIndex);
                        }
                        // A space follows every word except the last, so no trailing space is
                        // added.
                        if (wordIndex < line.words().size() - 1) {
                            builder.append(" ");
                        }
                        wordIndex = nextWordIndex;
                    }
                }
                AnnotatedText annotated = builder.toAnnotatedString();
                long fontSizeSp = TextSizes.sp(LyricLineUtils.fontSize(this.isCurrentLine));
                TextDirectionUtil align = TextDirectionUtil.of(textAlign);
                float fontSizeValue = LyricLineUtils.fontSize(this.isCurrentLine);
                // Line height is the spacing value raised to at least 1.3, times the font size.
                // Example: spacing 1.0 with font 24 gives 31.2 sp.
                TextComposable.annotatedText(annotated, null, 0L, fontSizeSp, null, 0L, align,
                        TextSizes.sp(MathUtils.coerceAtLeast(LyricLineUtils.lineSpacingValue(this.lineSpacing), 1.3F)
                                * fontSizeValue), 0, false, 0, 0, null, null, null, composer, 0, 0, 521198);
                composer.endReplaceableGroup();
            } else if (hasWords && LyricLineUtils.animationOf(this.animationStyle) == LyricsAnimation.FADE) {
                composer.startReplaceableGroup(871865483);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                Iterable words = line.words();
                if (words != null) {
                    int wordIndex = 0;
                    for (Object item : words) {
                        int nextWordIndex = wordIndex + 1;
                        if (wordIndex < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        LyricWord word = (LyricWord) item;
                        long wordStart = (long) (word.start() * 1000.0);
                        long wordEnd = (long) (word.end() * 1000.0);
                        long wordDuration = wordEnd - wordStart;
                        boolean wordActive = lineActive && this.currentPositionMs >= wordStart
                                && this.currentPositionMs <= wordEnd;
                        boolean wordDone = lineActive && this.currentPositionMs > wordEnd;
                        float progress;
                        // Progress is only nonzero for the active word or a finished word. An
                        // inactive line leaves every word at 0.
                        if (wordActive && wordDuration > 0L) {
                            float t = MathUtils.coerceIn((float) (this.currentPositionMs - wordStart) / wordDuration,
                                    0.0F, 1.0F);
                            progress = (3.0F - t * 2.0F) * (t * t);
                        } else if (wordDone) {
                            progress = 1.0F;
                        } else {
                            progress = 0.0F;
                        }
                        // An inactive line is 0.55. An active word runs from 0.4 to 1.0 with
                        // progress, and upcoming words hold 0.4.
                        float alpha = !lineActive ? 0.55F : wordDone ? 1.0F : wordActive ? 0.6F * progress + 0.4F : 0.4F;
                        long wordColor = PackedColor.copy(this.textColor, alpha, 0.0F, 0.0F, 0.0F, 14);
                        FontWeight weight;
                        if (!lineActive) {
                            weight = FontWeights.base();
                        } else if (wordDone) {
                            weight = FontWeights.base();
                        } else if (wordActive) {
                            weight = FontWeights.strong();
                        } else {
                            weight = FontWeights.light();
                        }
                        // An active word only gains a glow past progress 0.2, with radius progress
                        // × 10 and alpha progress × 0.35. A finished word keeps a faint fixed glow
                        // of radius 6 and alpha 0.15. Other words get none.
                        Shadow shadow = wordActive && progress > 0.2F
                                ? new Shadow(progress * 10.0F,
                                PackedColor.copy(this.textColor, progress * 0.35F, 0.0F, 0.0F, 0.0F, 14), 0L)
                                : wordDone ? new Shadow(6.0F, PackedColor.copy(this.textColor, 0.15F, 0.0F, 0.0F, 0.0F, 14),
                                0L) : null;
                        int styleIndex = builder.pushStyle(new SpanStyle(wordColor, 0L, weight, null, null, null, null,
                                0L, null, null, null, 0L, null, shadow, 57338));
                        try {
                            builder.append(word.text());
                        } finally {
                            builder.pop(styleIndex);
                        }
                        if (wordIndex < line.words().size() - 1) {
                            builder.append(" ");
                        }
                        wordIndex = nextWordIndex;
                    }
                }
                AnnotatedText annotated = builder.toAnnotatedString();
                long fontSizeSp = TextSizes.sp(LyricLineUtils.fontSize(this.isCurrentLine));
                TextDirectionUtil align = TextDirectionUtil.of(textAlign);
                float fontSizeValue = LyricLineUtils.fontSize(this.isCurrentLine);
                TextComposable.annotatedText(annotated, null, 0L, fontSizeSp, null, 0L, align,
                        TextSizes.sp(MathUtils.coerceAtLeast(LyricLineUtils.lineSpacingValue(this.lineSpacing), 1.3F)
                                * fontSizeValue), 0, false, 0, 0, null, null, null, composer, 0, 0, 521198);
                composer.endReplaceableGroup();
            } else if (hasWords && LyricLineUtils.animationOf(this.animationStyle) == LyricsAnimation.GLOW) {
                composer.startReplaceableGroup(875596922);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                Iterable words = line.words();
                if (words != null) {
                    int wordIndex = 0;
                    for (Object item : words) {
                        int nextWordIndex = wordIndex + 1;
                        if (wordIndex < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        LyricWord word = (LyricWord) item;
                        long wordStart = (long) (word.start() * 1000.0);
                        long wordEnd = (long) (word.end() * 1000.0);
                        long wordDuration = wordEnd - wordStart;
                        // End inclusive as in the first style. The word at exactly `wordEnd` keeps
                        // its active glow for that instant.
                        boolean wordActive = lineActive && wordStart <= this.currentPositionMs
                                && this.currentPositionMs <= wordEnd;
                        boolean wordDone = lineActive && this.currentPositionMs > wordEnd;
                        float progress;
                        if (wordActive && wordDuration > 0L) {
                            float t = MathUtils.coerceIn((float) (this.currentPositionMs - wordStart) / wordDuration,
                                    0.0F, 1.0F);
                            progress = (3.0F - t * 2.0F) * (t * t);
                        } else if (wordDone) {
                            progress = 1.0F;
                        } else {
                            progress = 0.0F;
                        }
                        float glow = progress * progress;
                        float litAlpha = progress * 0.55F + 0.45F;
                        // An inactive line is 0.5 and upcoming words 0.35. Active and finished
                        // words use 0.45 + 0.55 × progress, which is full colour once finished.
                        long wordColor = !lineActive ? PackedColor.copy(this.textColor, 0.5F, 0.0F, 0.0F, 0.0F, 14)
                                : !wordActive && !wordDone ? PackedColor.copy(this.textColor, 0.35F, 0.0F, 0.0F, 0.0F, 14)
                                : PackedColor.copy(this.textColor, litAlpha, 0.0F, 0.0F, 0.0F, 14);
                        FontWeight weight;
                        if (!lineActive) {
                            weight = FontWeights.base();
                        } else if (wordActive) {
                            weight = FontWeights.strong();
                        } else if (wordDone) {
                            weight = FontWeights.base();
                        } else {
                            weight = FontWeights.light();
                        }
                        // An active word's halo grows from radius 16 to 28 and alpha 0.5 to 0.8 as
                        // glow rises, but only once glow passes 0.05. A finished word keeps radius
                        // 8 at 0.25.
                        Shadow shadow = wordActive && glow > 0.05F
                                ? new Shadow(glow * 12.0F + 16.0F,
                                PackedColor.copy(this.textColor, glow * 0.3F + 0.5F, 0.0F, 0.0F, 0.0F, 14), 0L)
                                : wordDone ? new Shadow(8.0F, PackedColor.copy(this.textColor, 0.25F, 0.0F, 0.0F, 0.0F, 14),
                                0L) : null;
                        int styleIndex = builder.pushStyle(new SpanStyle(wordColor, 0L, weight, null, null, null, null,
                                0L, null, null, null, 0L, null, shadow, 57338));
                        try {
                            builder.append(word.text());
                        } finally {
                            builder.pop(styleIndex);
                        }
                        if (wordIndex < line.words().size() - 1) {
                            builder.append(" ");
                        }
                        wordIndex = nextWordIndex;
                    }
                }
                AnnotatedText annotated = builder.toAnnotatedString();
                long fontSizeSp = TextSizes.sp(LyricLineUtils.fontSize(this.isCurrentLine));
                TextDirectionUtil align = TextDirectionUtil.of(textAlign);
                float fontSizeValue = LyricLineUtils.fontSize(this.isCurrentLine);
                TextComposable.annotatedText(annotated, null, 0L, fontSizeSp, null, 0L, align,
                        TextSizes.sp(MathUtils.coerceAtLeast(LyricLineUtils.lineSpacingValue(this.lineSpacing), 1.3F)
                                * fontSizeValue), 0, false, 0, 0, null, null, null, composer, 0, 0, 521198);
                composer.endReplaceableGroup();
            } else if (hasWords && LyricLineUtils.animationOf(this.animationStyle) == LyricsAnimation.SLIDE) {
                composer.startReplaceableGroup(878908869);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                Iterable words = line.words();
                if (words != null) {
                    int wordIndex = 0;
                    for (Object item : words) {
                        int nextWordIndex = wordIndex + 1;
                        if (wordIndex < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        LyricWord word = (LyricWord) item;
                        long wordStart = (long) (word.start() * 1000.0);
                        long wordEnd = (long) (word.end() * 1000.0);
                        long wordDuration = wordEnd - wordStart;
                        boolean wordActive = lineActive && this.currentPositionMs >= wordStart
                                && this.currentPositionMs < wordEnd;
                        boolean wordDone = lineActive && this.currentPositionMs >= wordEnd
                                || !lineActive && line.startTime() < currentStartTime;
                        if (wordActive && wordDuration > 0L) {
                            // The gradient is full colour up to 0.95 t, alpha 0.9 at t, then fades
                            // to 0.5 at t + 0.02 and 0.35 from t + 0.08 to the end. Example at t =
                            // 0.5: stops at 0, 0.475, 0.5, 0.52, 0.58 and 1.
                            FadeRange[] stops = new FadeRange[6];
                            long elapsed = this.currentPositionMs - wordStart;
                            float t = MathUtils.coerceIn((float) elapsed / wordDuration, 0.0F, 1.0F);
                            // A sine with a 3000 ms period adds up to 0.03. It is clamped at 0, so
                            // only its positive half brightens the glow. The total stays within 0
                            // to 1.1.
                            float shimmer = MathUtils.coerceIn(t * 0.7F + 0.3F + MathUtils.coerceIn(
                                    (float) Math.sin(elapsed % 3000L / 3000.0F * 3.1415927F * 2.0F) * 0.03F, 0.0F, 0.03F),
                                    0.0F, 1.1F);
                            stops[0] = LinkRanges.stop(stopStart, PackedColor.box(this.textColor));
                            stops[1] = LinkRanges.stop(MathUtils.coerceIn(0.95F * t, 0.0F, 1.0F),
                                    PackedColor.box(this.textColor));
                            stops[2] = LinkRanges.stop(t,
                                    PackedColor.box(PackedColor.copy(this.textColor, 0.9F, 0.0F, 0.0F, 0.0F, 14)));
                            stops[3] = LinkRanges.stop(MathUtils.coerceIn(0.02F + t, 0.0F, 1.0F),
                                    PackedColor.box(PackedColor.copy(this.textColor, 0.5F, 0.0F, 0.0F, 0.0F, 14)));
                            stops[4] = LinkRanges.stop(MathUtils.coerceIn(0.08F + t, 0.0F, 1.0F),
                                    PackedColor.box(PackedColor.copy(this.textColor, 0.35F, 0.0F, 0.0F, 0.0F, 14)));
                            stops[5] = LinkRanges.stop(stopEnd,
                                    PackedColor.box(PackedColor.copy(this.textColor, 0.35F, 0.0F, 0.0F, 0.0F, 14)));
                            BrushList brush = Brushes.gradient(stops);
                            FontWeight weight = FontWeights.strong();
                            // Shadow offset packed from x = 0 and y = 0
                            Shadow shadow = new Shadow(t * 4.0F + 14.0F,
                                    PackedColor.copy(this.textColor, shimmer * 0.4F, 0.0F, 0.0F, 0.0F, 14),
                                    (long) Float.floatToRawIntBits(0.0F) << 32
                                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL);
                            int styleIndex = builder.pushStyle(new SpanStyle(brush, weight, shadow, 114678));
                            try {
                                builder.append(word.text());
                            } finally {
                                builder.pop(styleIndex);
                            }
                        } else if (wordDone && lineActive) {
                            FontWeight weight = FontWeights.base();
                            // A finished word on an active line is full colour with a steady
                            // 12-radius glow at 0.4 alpha.
                            Shadow shadow = new Shadow(12.0F,
                                    PackedColor.copy(this.textColor, 0.4F, 0.0F, 0.0F, 0.0F, 14),
                                    (long) Float.floatToRawIntBits(0.0F) << 32
                                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL);
                            long wordColor = this.textColor;
                            int styleIndex = builder.pushStyle(new SpanStyle(wordColor, 0L, weight, null, null, null,
                                    null, 0L, null, null, null, 0L, null, shadow, 57338));
                            try {
                                builder.append(word.text());
                            } finally {
                                builder.pop(styleIndex);
                            }
                        } else {
                            // Upcoming words on an active line are 0.35. Words on an inactive line
                            // take `lineColor`, so they match the whole-line fade used elsewhere.
                            long wordColor = !lineActive ? lineColor
                                    : PackedColor.copy(this.textColor, 0.35F, 0.0F, 0.0F, 0.0F, 14);
                            FontWeight weight = FontWeights.light();
                            int styleIndex = builder.pushStyle(new SpanStyle(wordColor, 0L, weight, null, null, null,
                                    null, 0L, null, null, null, 0L, null, null, 65530));
                            try {
                                builder.append(word.text());
                            } finally {
                                builder.pop(styleIndex);
                            }
                        }
                        if (wordIndex < line.words().size() - 1) {
                            builder.append(" ");
                        }
                        wordIndex = nextWordIndex;
                    }
                }
                AnnotatedText annotated = builder.toAnnotatedString();
                long fontSizeSp = TextSizes.sp(LyricLineUtils.fontSize(this.isCurrentLine));
                TextDirectionUtil align = TextDirectionUtil.of(textAlign);
                float fontSizeValue = LyricLineUtils.fontSize(this.isCurrentLine);
                // This style uses the spacing value directly for line height, without the 1.3
                // floor the other word styles apply.
                TextComposable.annotatedText(annotated, null, 0L, fontSizeSp, null, 0L, align,
                        TextSizes.sp(LyricLineUtils.lineSpacingValue(this.lineSpacing) * fontSizeValue), 0, false, 0, 0,
                        null, null, null, composer, 0, 0, 521198);
                composer.endReplaceableGroup();
            } else if (hasWords && LyricLineUtils.animationOf(this.animationStyle) == LyricsAnimation.KARAOKE) {
                composer.startReplaceableGroup(883009549);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                Iterable words = line.words();
                if (words != null) {
                    int wordIndex = 0;
                    for (Object item : words) {
                        int nextWordIndex = wordIndex + 1;
                        if (wordIndex < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        LyricWord word = (LyricWord) item;
                        long wordStart = (long) (word.start() * 1000.0);
                        long wordEnd = (long) (word.end() * 1000.0);
                        long wordDuration = wordEnd - wordStart;
                        boolean wordActive = lineActive && this.currentPositionMs >= wordStart
                                && this.currentPositionMs < wordEnd;
                        boolean wordDone = lineActive && this.currentPositionMs >= wordEnd
                                || !lineActive && line.startTime() < currentStartTime;
                        if (wordActive && wordDuration > 0L) {
                            float t = MathUtils.coerceIn((float) (this.currentPositionMs - wordStart) / wordDuration,
                                    0.0F, 1.0F);
                            float progress = (3.0F - t * 2.0F) * (t * t);
                            float glow = progress * progress;
                            // Example at progress 0.5: stops at 0, 0.3, 0.425, 0.5, 0.53, 0.6 and
                            // 1. The final tail stays at 0.4 until progress reaches 0.9, then
                            // jumps to 0.95.
                            FadeRange first = LinkRanges.stop(stopStart,
                                    PackedColor.box(PackedColor.copy(this.textColor, 0.4F, 0.0F, 0.0F, 0.0F, 14)));
                            FadeRange second = LinkRanges.stop(MathUtils.coerceIn(0.6F * progress, 0.0F, 1.0F),
                                    PackedColor.box(PackedColor.copy(this.textColor, 0.75F, 0.0F, 0.0F, 0.0F, 14)));
                            FadeRange third = LinkRanges.stop(MathUtils.coerceIn(0.85F * progress, 0.0F, 1.0F),
                                    PackedColor.box(PackedColor.copy(this.textColor, 0.95F, 0.0F, 0.0F, 0.0F, 14)));
                            FadeRange edge = LinkRanges.stop(progress, PackedColor.box(this.textColor));
                            FadeRange afterEdge = LinkRanges.stop(MathUtils.coerceIn(progress + 0.03F, 0.0F, 1.0F),
                                    PackedColor.box(PackedColor.copy(this.textColor, 0.85F, 0.0F, 0.0F, 0.0F, 14)));
                            FadeRange fadeOut = LinkRanges.stop(MathUtils.coerceIn(0.1F + progress, 0.0F, 1.0F),
                                    PackedColor.box(PackedColor.copy(this.textColor, 0.5F, 0.0F, 0.0F, 0.0F, 14)));
                            float tailAlpha = progress >= 0.9F ? 0.95F : 0.4F;
                            BrushList brush = Brushes.gradient(new FadeRange[]{first, second, third, edge, afterEdge,
                                    fadeOut, LinkRanges.stop(stopEnd,
                                    PackedColor.box(PackedColor.copy(this.textColor, tailAlpha, 0.0F, 0.0F, 0.0F, 14)))});
                            // The glow matches the earlier glow style's active formula: radius 16
                            // to 28 and alpha 0.5 to 0.8 as progress squared rises.
                            Shadow shadow = new Shadow(glow * 12.0F + 16.0F,
                                    PackedColor.copy(this.textColor, glow * 0.3F + 0.5F, 0.0F, 0.0F, 0.0F, 14), 0L);
                            FontWeight weight = FontWeights.strong();
                            int styleIndex = builder.pushStyle(new SpanStyle(brush, weight, shadow, 114678));
                            try {
                                builder.append(word.text());
                            } finally {
                                builder.pop(styleIndex);
                            }
                        } else if (wordDone && lineActive) {
                            FontWeight weight = FontWeights.base();
                            Shadow shadow = new Shadow(8.0F,
                                    PackedColor.copy(this.textColor, 0.25F, 0.0F, 0.0F, 0.0F, 14), 0L);
                            long wordColor = this.textColor;
                            int styleIndex = builder.pushStyle(new SpanStyle(wordColor, 0L, weight, null, null, null,
                                    null, 0L, null, null, null, 0L, null, shadow, 57338));
                            try {
                                builder.append(word.text());
                            } finally {
                                builder.pop(styleIndex);
                            }
                        } else {
                            long wordColor = !lineActive ? lineColor
                                    : PackedColor.copy(this.textColor, 0.4F, 0.0F, 0.0F, 0.0F, 14);
                            FontWeight weight = FontWeights.light();
                            int styleIndex = builder.pushStyle(new SpanStyle(wordColor, 0L, weight, null, null, null,
                                    null, 0L, null, null, null, 0L, null, null, 65530));
                            try {
                                builder.append(word.text());
                            } finally {
                                builder.pop(styleIndex);
                            }
                        }
                        if (wordIndex < line.words().size() - 1) {
                            builder.append(" ");
                        }
                        wordIndex = nextWordIndex;
                    }
                }
                AnnotatedText annotated = builder.toAnnotatedString();
                long fontSizeSp = TextSizes.sp(LyricLineUtils.fontSize(this.isCurrentLine));
                TextDirectionUtil align = TextDirectionUtil.of(textAlign);
                float fontSizeValue = LyricLineUtils.fontSize(this.isCurrentLine);
                TextComposable.annotatedText(annotated, null, 0L, fontSizeSp, null, 0L, align,
                        TextSizes.sp(MathUtils.coerceAtLeast(LyricLineUtils.lineSpacingValue(this.lineSpacing), 1.3F)
                                * fontSizeValue), 0, false, 0, 0, null, null, null, composer, 0, 0, 521198);
                composer.endReplaceableGroup();
            } else if (hasWords && LyricLineUtils.animationOf(this.animationStyle) == LyricsAnimation.APPLE) {
                composer.startReplaceableGroup(887954638);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                Iterable words = line.words();
                if (words != null) {
                    int wordIndex = 0;
                    for (Object item : words) {
                        int nextWordIndex = wordIndex + 1;
                        if (wordIndex < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        LyricWord word = (LyricWord) item;
                        long wordStart = (long) (word.start() * 1000.0);
                        long wordEnd = (long) (word.end() * 1000.0);
                        long wordDuration = wordEnd - wordStart;
                        boolean wordActive;
                        if (lineActive && this.currentPositionMs >= wordStart && this.currentPositionMs < wordEnd) {
                            wordActive = true;
                        } else {
                            wordActive = false;
                        }
                        boolean wordDone;
                        if (lineActive && this.currentPositionMs >= wordEnd
                                || !lineActive && line.startTime() < currentStartTime) {
                            wordDone = true;
                        } else {
                            wordDone = false;
                        }
                        float t;
                        if (wordActive && wordDuration > 0L) {
                            t = MathUtils.coerceIn((float) (this.currentPositionMs - wordStart) / wordDuration, 0.0F,
                                    1.0F);
                        } else if (wordDone) {
                            t = 1.0F;
                        } else {
                            t = 0.0F;
                        }
                        float progress = (3.0F - t * 2.0F) * (t * t);
                        // An inactive line is 0.55, a finished word 1.0, an active word 0.55 to
                        // 1.0 with progress, and an upcoming word 0.4.
                        float alpha = !lineActive ? 0.55F : wordDone ? 1.0F : wordActive ? 0.45F * progress + 0.55F : 0.4F;
                        long wordColor = PackedColor.copy(this.textColor, alpha, 0.0F, 0.0F, 0.0F, 14);
                        FontWeight weight;
                        if (!lineActive) {
                            weight = FontWeights.faint();
                        } else if (wordDone) {
                            weight = FontWeights.base();
                        } else if (wordActive) {
                            weight = FontWeights.strong();
                        } else {
                            weight = FontWeight.SOFT;
                        }
                        float glow = progress * progress;
                        // Every active word gets a glow, even at progress 0: radius 10 to 22 and
                        // alpha 0.2 to 0.6. Finished words on an active line keep radius 8 at 0.2.
                        Shadow shadow = wordActive
                                ? new Shadow(glow * 12.0F + 10.0F,
                                PackedColor.copy(this.textColor, glow * 0.4F + 0.2F, 0.0F, 0.0F, 0.0F, 14), 0L)
                                : wordDone && lineActive
                                ? new Shadow(8.0F, PackedColor.copy(this.textColor, 0.2F, 0.0F, 0.0F, 0.0F, 14), 0L)
                                : null;
                        int styleIndex = builder.pushStyle(new SpanStyle(wordColor, 0L, weight, null, null, null, null,
                                0L, null, null, null, 0L, null, shadow, 57338));
                        try {
                            builder.append(word.text());
                        } finally {
                            builder.pop(styleIndex);
                        }
                        if (wordIndex < line.words().size() - 1) {
                            builder.append(" ");
                        }
                        wordIndex = nextWordIndex;
                    }
                }
                AnnotatedText annotated = builder.toAnnotatedString();
                long fontSizeSp = TextSizes.sp(LyricLineUtils.fontSize(this.isCurrentLine));
                TextDirectionUtil align = TextDirectionUtil.of(textAlign);
                float fontSizeValue = LyricLineUtils.fontSize(this.isCurrentLine);
                TextComposable.annotatedText(annotated, null, 0L, fontSizeSp, null, 0L, align,
                        TextSizes.sp(MathUtils.coerceAtLeast(LyricLineUtils.lineSpacingValue(this.lineSpacing), 1.3F)
                                * fontSizeValue), 0, false, 0, 0, null, null, null, composer, 0, 0, 521198);
                composer.endReplaceableGroup();
            } else if (LyricLineUtils.animationOf(this.animationStyle) == LyricsAnimation.APPLE_V2) {
                composer.startReplaceableGroup(891828274);
                LyricLine nextLine = (LyricLine) CollectionUtil.getOrNull(index + 1, this.timedLines);
                Long nextStart;
                if (nextLine != null) {
                    nextStart = nextLine.startTime();
                } else {
                    nextStart = null;
                }
                // The raw duration is the gap to the next line's start, or 4000 ms for the last
                // line. It is cached until this line's start or the next start changes.
                boolean durationInvalid = composer.changedLong(line.startTime()) | composer.changed(nextStart);
                Object durationValue = composer.rememberedValue();
                if (durationInvalid || durationValue == empty) {
                    durationValue = Long.valueOf(nextStart != null ? nextStart.longValue() - line.startTime() : 4000L);
                    composer.updateRememberedValue(durationValue);
                }
                // Uses 95 % of the gap with a 300 ms floor. Example: a 5000 ms gap gives 4750, a
                // 200 ms gap gives 300. A negative gap also becomes 300.
                long lineDuration = MathUtils.coerceAtLeastLong((long) (((Number) durationValue).longValue() * 0.95),
                        300L);
                String lineText = line.text();
                List lineWords = line.words();
                // The word list is rebuilt when the text, the word list or the scaled duration
                // changes. Otherwise the cached list is reused.
                boolean wordsInvalid = composer.changed(lineText) | composer.changed(lineWords)
                        | composer.changedLong(lineDuration);
                Object timedValue = composer.rememberedValue();
                if (wordsInvalid || timedValue == empty) {
                    // Timed words are shifted to be relative to the line's start. Starts are
                    // floored at 0 and each end is kept at least 50 ms past its start. Example:
                    // line at 10000, word 10.20–10.22 s gives start 200 and end 250.
                    Collection existing = line.words();
                    if (existing != null && !existing.isEmpty()) {
                        Iterable source = line.words();
                        ArrayList timed = new ArrayList(CollectionSizes.collectionSizeOrDefault(source, 10));
                        int position = 0;
                        for (Object item : source) {
                            int nextPosition = position + 1;
                            if (position < 0) {
                                ListFactory.throwIndexOverflow();
                                throw null;
                            }
                            LyricWord word = (LyricWord) item;
                            long start = MathUtils.coerceAtLeastLong((long) (word.start() * 1000.0) - line.startTime(),
                                    0L);
                            long end = MathUtils.coerceAtLeastLong((long) (word.end() * 1000.0) - line.startTime(),
                                    50L + start);
                            timed.add(new TimedWord(word.text(), Long.valueOf(start), Long.valueOf(end)));
                            position = nextPosition;
                        }
                        timedValue = timed;
                    } else {
                        // Without word timings the line time is shared out by word length
                        Iterable parts = TextSplitter.split(line.text(), new String[]{" "}, 0, 6);
                        ArrayList tokens = new ArrayList();
                        for (Object part : parts) {
                            if (((String) part).length() > 0) {
                                tokens.add(part);
                            }
                        }
                        // Empty or all-space text becomes one chunk spanning the whole duration.
                        if (tokens.isEmpty()) {
                            timedValue = ListFactory.listOf(new TimedWord(line.text(), Long.valueOf(0L),
                                    Long.valueOf(lineDuration)));
                        } else {
                            // Each token's share is its length (plus one for the following space,
                            // except the last token) over the full text length. Example: "hi
                            // there" over 4000 ms gives "hi" 0–1500 and "there" 1500–4000. Extra
                            // spaces in the text count toward the total, so ends can fall short of
                            // the duration.
                            int totalLength = line.text().length();
                            ArrayList timed = new ArrayList(CollectionSizes.collectionSizeOrDefault(tokens, 10));
                            timedValue = timed;
                            long cursor = 0L;
                            int position = 0;
                            for (Object token : tokens) {
                                int nextPosition = position + 1;
                                if (position < 0) {
                                    ListFactory.throwIndexOverflow();
                                    throw null;
                                }
                                String tokenText = (String) token;
                                int tokenLength = tokenText.length();
                                if (position < ListFactory.lastIndex(tokens)) {
                                    tokenLength++;
                                }
                                long end = (totalLength > 0 ? (long) ((float) lineDuration * tokenLength / totalLength)
                                        : lineDuration) + cursor;
                                timed.add(new TimedWord(tokenText, Long.valueOf(cursor), Long.valueOf(end)));
                                position = nextPosition;
                                cursor = end;
                            }
                        }
                    }
                    composer.updateRememberedValue(timedValue);
                }
                List timedWords = (List) timedValue;
                ModifierChain rowModifier = LayoutHelpers.fillWidth(modifierCompanion);
                // Maps the column's horizontal alignment onto the row arrangement. Any alignment
                // other than the three known ones falls back to start.
                RowArrangement rowArrangement = StringUtils.areEqual(horizontalAlignment, HorizontalAlignments.START)
                        ? ContentAlignments.START : StringUtils.areEqual(horizontalAlignment, center)
                        ? ContentAlignments.CENTER : StringUtils.areEqual(horizontalAlignment, HorizontalAlignments.END)
                        ? ContentAlignments.END : ContentAlignments.START;
                Density density = (Density) composer.consume(CompositionLocals.localDensity());
                float fontSizeValue = LyricLineUtils.fontSize(this.isCurrentLine);
                // Gap between wrapped rows: (spacing, floored at 1.3, minus 1) times the font
                // size, converted from sp to dp. Example: spacing 1.5 with font 20 gives 10 sp.
                float rowSpacing = density.spToDp(TextSizes.sp(
                        (MathUtils.coerceAtLeast(LyricLineUtils.lineSpacingValue(this.lineSpacing), 1.3F) - 1.0F)
                                * fontSizeValue));
                LineAlignment lineAlignment = new LineAlignment();
                SpacedArrangement verticalArrangement = new SpacedArrangement(rowSpacing, true, lineAlignment);
                // The row content is a remembered lambda. It receives the timed words, position,
                // active flag, colour and style inputs, and draws each chunk itself.
                FlowRows.flowRow(rowModifier, rowArrangement, verticalArrangement, null, 0, 0,
                        ComposableLambdas.rememberLambda(-313366622, true,
                                new AppleV2Words(timedWords, line, this.currentPositionMs, lineActive, this.textColor,
                                        this.isCurrentLine, this.isHighlighted, textAlign, this.lineSpacing), composer),
                        composer, 1572870, 56);
                composer.endReplaceableGroup();
            } else if (LyricLineUtils.animationOf(this.animationStyle) == LyricsAnimation.LYRICS_V2) {
                // A line is passed when it is not active and starts before the time offset state.
                // The renderer gets the playback position 150 ms ahead.
                composer.startReplaceableGroup(899006231);
                boolean passed = !lineActive && line.startTime() < LyricLineUtils.timeOffset(this.timeOffsetState);
                long lookaheadPosition = this.currentPositionMs + 150L;
                float fontSizeValue = LyricLineUtils.fontSize(this.isCurrentLine);
                float lineHeight = MathUtils.coerceAtLeast(LyricLineUtils.lineSpacingValue(this.lineSpacing), 1.3F)
                        * LyricLineUtils.fontSize(this.isCurrentLine);
                boolean highlighted = (Boolean) this.isHighlighted.getValue();
                LyricsV2Renderer.render(line, lineActive, passed, lookaheadPosition, this.textColor, fontSizeValue,
                        lineHeight, highlighted, horizontalAlignment, textAlign, composer, 196608);
                composer.endReplaceableGroup();
            } else if (lineActive && (Boolean) this.isScaleEnabled.getValue()) {
                composer.startReplaceableGroup(900121549);
                Object progressValue = composer.rememberedValue();
                if (progressValue == empty) {
                    progressValue = Animatables.create(0.0F);
                    composer.updateRememberedValue(progressValue);
                }
                AnimatedFloat progress = (AnimatedFloat) progressValue;
                Object pulseValue = composer.rememberedValue();
                if (pulseValue == empty) {
                    pulseValue = Animatables.create(0.0F);
                    composer.updateRememberedValue(pulseValue);
                }
                AnimatedFloat pulse = (AnimatedFloat) pulseValue;
                Integer indexKey = index;
                boolean progressInvalid = composer.changedInstance(progress);
                Object progressEffect = composer.rememberedValue();
                if (progressInvalid || progressEffect == empty) {
                    // The effect block is rebuilt only if the animatable instance changes. It is
                    // launched keyed by `index`, so moving to another index restarts it.
                    progressEffect = new PulseEffect(progress, null, 2);
                    composer.updateRememberedValue(progressEffect);
                }
                Effects.launchedEffect((EffectBlock) progressEffect, composer, indexKey);
                boolean pulseInvalid = composer.changedInstance(pulse);
                Object pulseEffect = composer.rememberedValue();
                if (pulseInvalid || pulseEffect == empty) {
                    pulseEffect = new PulseEffect(pulse, null, 3);
                    composer.updateRememberedValue(pulseEffect);
                }
                // Keyed by `Unit`, so this effect starts once and keeps running while this branch
                // stays in the composition.
                Effects.launchedEffect((EffectBlock) pulseEffect, composer, Unit.INSTANCE);
                float fill = ((Number) progress.currentValue()).floatValue();
                // Only the positive half of sin(pulse × π) counts, scaled to at most 0.15. Adding
                // it to the fill gives a glow strength clamped to 0 to 1.2.
                float wobble = MathUtils.coerceIn(
                        (float) Math.sin(((Number) pulse.currentValue()).floatValue() * 3.1415927F) * 0.15F, 0.0F, 0.15F);
                float glowStrength = MathUtils.coerceIn(fill + wobble, 0.0F, 1.2F);
                // Example at fill 0.5: stops at 0, 0.35, 0.5, 0.6 and 1. The tail stays at 0.3
                // until fill reaches 1, then turns fully opaque.
                FadeRange first = LinkRanges.stop(stopStart,
                        PackedColor.box(PackedColor.copy(this.textColor, 0.3F, 0.0F, 0.0F, 0.0F, 14)));
                FadeRange second = LinkRanges.stop(MathUtils.coerceIn(fill * 0.7F, 0.0F, 1.0F),
                        PackedColor.box(PackedColor.copy(this.textColor, 0.9F, 0.0F, 0.0F, 0.0F, 14)));
                FadeRange edge = LinkRanges.stop(fill, PackedColor.box(this.textColor));
                FadeRange fadeOut = LinkRanges.stop(MathUtils.coerceIn(0.1F + fill, 0.0F, 1.0F),
                        PackedColor.box(PackedColor.copy(this.textColor, 0.7F, 0.0F, 0.0F, 0.0F, 14)));
                float tailAlpha = fill >= 1.0F ? 1.0F : 0.3F;
                BrushList brush = Brushes.gradient(new FadeRange[]{first, second, edge, fadeOut,
                        LinkRanges.stop(stopEnd,
                                PackedColor.box(PackedColor.copy(this.textColor, tailAlpha, 0.0F, 0.0F, 0.0F, 14)))});
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                // Shadow offset packed from x = 0 and y = 0
                Shadow shadow = new Shadow((wobble + 1.0F) * 28.0F,
                        PackedColor.copy(this.textColor, glowStrength * 0.8F, 0.0F, 0.0F, 0.0F, 14),
                        (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL);
                int styleIndex = builder.pushStyle(new SpanStyle(brush, null, shadow, 114686));
                try {
                    builder.append(displayText);
                } finally {
                    builder.pop(styleIndex);
                }
                AnnotatedText annotated = builder.toAnnotatedString();
                // Short bounce while the line starts filling
                float scale;
                // Below fill 0.3 the scale follows one sine hump peaking at 1.03. Example: fill
                // 0.15 gives about 1.03, and at 0.3 it is back to about 1.0, matching the constant
                // above.
                if (fill < 0.3F) {
                    scale = (float) Math.sin(3.33F * fill * 3.1415927F) * 0.03F + 1.0F;
                } else {
                    scale = 1.0F;
                }
                long fontSizeSp = TextSizes.sp(LyricLineUtils.fontSize(this.isCurrentLine));
                FontWeight weight = FontWeights.strong();
                float fontSizeValue = LyricLineUtils.fontSize(this.isCurrentLine);
                long lineHeightSp = TextSizes.sp(
                        MathUtils.coerceAtLeast(LyricLineUtils.lineSpacingValue(this.lineSpacing), 1.3F) * fontSizeValue);
                // The layer block is cached per scale value. A new block is made only when the
                // scale actually changes.
                boolean scaleInvalid = composer.changedFloat(scale);
                Object scaleValue = composer.rememberedValue();
                if (scaleInvalid || scaleValue == empty) {
                    scaleValue = new ScaleBlock(scale);
                    composer.updateRememberedValue(scaleValue);
                }
                TextComposable.annotatedText(annotated,
                        ModifierMargin.graphicsLayer(modifierCompanion, (Function1) scaleValue), 0L, fontSizeSp, weight,
                        0L, TextDirectionUtil.of(textAlign), lineHeightSp, 0, false, 0, 0, null, null, null, composer,
                        1572864, 0, 521132);
                composer.endReplaceableGroup();
            } else if (lineActive && !(Boolean) this.isScaleEnabled.getValue()) {
                composer.startReplaceableGroup(904762094);
                long fontSizeSp = TextSizes.sp(LyricLineUtils.fontSize(this.isCurrentLine));
                FontWeight weight = FontWeights.strong();
                float fontSizeValue = LyricLineUtils.fontSize(this.isCurrentLine);
                long lineHeightSp = TextSizes.sp(
                        MathUtils.coerceAtLeast(LyricLineUtils.lineSpacingValue(this.lineSpacing), 1.3F) * fontSizeValue);
                TextDirectionUtil align = TextDirectionUtil.of(textAlign);
                TextComposable.text(displayText, null, this.textColor, fontSizeSp, null, weight, null, 0L, align,
                        lineHeightSp, 0, false, 0, 0, null, null, composer, 1572864, 0, 258986);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(905294426);
                long fontSizeSp = TextSizes.sp(LyricLineUtils.fontSize(this.isCurrentLine));
                FontWeight weight = FontWeights.base();
                float fontSizeValue = LyricLineUtils.fontSize(this.isCurrentLine);
                long lineHeightSp = TextSizes.sp(
                        MathUtils.coerceAtLeast(LyricLineUtils.lineSpacingValue(this.lineSpacing), 1.3F) * fontSizeValue);
                TextComposable.text(displayText, null, lineColor, fontSizeSp, null, weight, null, 0L,
                        TextDirectionUtil.of(textAlign), lineHeightSp, 0, false, 0, 0, null, null, composer, 1572864, 0,
                        258986);
                composer.endReplaceableGroup();
            }
            // Uses the same condition as `showRomanization` in the delegate branches, re-read
            // here. Nothing is drawn when `secondaryText` is null.
            SongHolder songHolder = (SongHolder) this.settingsState.getValue();
            if (songHolder != null && songHolder.getSong().getRomanizeLyrics()
                    && ((Boolean) this.isTranslationVisible.getValue() || (Boolean) this.isPhoneticVisible.getValue()
                    || LyricLineUtils.checkEmphasis(this.isEmphasized)
                    || LyricLineUtils.checkInstrumental(this.isInstrumental)
                    || LyricLineUtils.checkBreathing(this.isBreathing) || LyricLineUtils.checkDuet(this.isDuet)
                    || LyricLineUtils.checkBackgroundVocal(this.isBackgroundVocal)
                    || LyricLineUtils.checkTagged(this.isTagged) || LyricLineUtils.checkOverlapping(this.isOverlapping)
                    || (Boolean) this.isRomajiVisible.getValue() || (Boolean) this.isHangulVisible.getValue()
                    || (Boolean) this.isKoreanVisible.getValue())) {
                composer.startReplaceableGroup(-2048962716);
                if (secondaryText == null) {
                    composer.startReplaceableGroup(906665245);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(906665246);
                    // Secondary text is fixed at 18 sp and 0.6 alpha. It aligns by `textAlignment`
                    // alone, ignoring the agent and background rules applied to the main text.
                    long secondarySize = TextSizes.spOf(18);
                    long secondaryColor = PackedColor.copy(this.textColor, 0.6F, 0.0F, 0.0F, 0.0F, 14);
                    int ordinal = LyricLineUtils.alignmentOf(this.textAlignment).ordinal();
                    int secondaryAlign;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new UnknownCaseException();
                            }
                            secondaryAlign = 2;
                        } else {
                            secondaryAlign = 3;
                        }
                    } else {
                        secondaryAlign = 1;
                    }
                    FontWeight secondaryWeight = FontWeight.SOFT;
                    TextComposable.text(secondaryText, ModifierMargin.paddingOnly(modifierCompanion, 0.0F, 2.0F, 0.0F,
                            0.0F, 13), secondaryColor, secondarySize, null, secondaryWeight, null, 0L,
                            TextDirectionUtil.of(secondaryAlign), 0L, 0, false, 0, 0, null, null, composer, 1597488, 0,
                            261032);
                    composer.endReplaceableGroup();
                }
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(907457916);
                composer.endReplaceableGroup();
            }
            // Translation appears only while highlighting is on. The two self-drawing styles are
            // left out here because they already receive the highlight state themselves.
            if ((Boolean) this.isHighlighted.getValue()
                    && LyricLineUtils.animationOf(this.animationStyle) != LyricsAnimation.LYRICS_V2
                    && LyricLineUtils.animationOf(this.animationStyle) != LyricsAnimation.APPLE_V2) {
                composer.startReplaceableGroup(907853879);
                // The translation is read from state on the line and may be null, in which case
                // only an empty group is recorded.
                String translation = LyricLineUtils.translationOf(ComposerHelper.collectState(line.translation, composer));
                if (translation == null) {
                    composer.startReplaceableGroup(907984729);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(907984730);
                    // Translation text is 70 % of the main font size. Example: 24 gives 16.8 sp,
                    // and its line height uses the same 1.3 floor on spacing.
                    long translationSize = TextSizes.sp(LyricLineUtils.fontSize(this.isCurrentLine) * 0.7F);
                    long translationColor = PackedColor.copy(this.textColor, 0.8F, 0.0F, 0.0F, 0.0F, 14);
                    int ordinal = LyricLineUtils.alignmentOf(this.textAlignment).ordinal();
                    int translationAlign;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new UnknownCaseException();
                            }
                            translationAlign = 2;
                        } else {
                            translationAlign = 3;
                        }
                    } else {
                        translationAlign = 1;
                    }
                    FontWeight translationWeight = FontWeights.light();
                    ModifierChain translationModifier = LayoutHelpers.fillWidth(
                            ModifierMargin.paddingOnly(modifierCompanion, 0.0F, 4.0F, 0.0F, 0.0F, 13));
                    float translationFontSize = LyricLineUtils.fontSize(this.isCurrentLine) * 0.7F;
                    long translationLineHeight = TextSizes.sp(
                            MathUtils.coerceAtLeast(LyricLineUtils.lineSpacingValue(this.lineSpacing), 1.3F)
                                    * translationFontSize);
                    TextComposable.text(translation, translationModifier, translationColor, translationSize, null,
                            translationWeight, null, 0L, TextDirectionUtil.of(translationAlign), translationLineHeight, 0,
                            false, 0, 0, null, null, composer, 1572912, 0, 258984);
                    composer.endReplaceableGroup();
                }
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(908935004);
                composer.endReplaceableGroup();
            }
            // Closes the layout node opened before the children, then the group opened right after
            // reading the line.
            composer.endNode();
            composer.endReplaceableGroup();
            return;
        }
        // Reached only when `shouldExecute` says this pass can be skipped. The composer then keeps
        // the previous output for this group.
        composer.skipToGroupEnd();
    }

    /**
     * Unboxes the generic arguments into their real types, delegates to `renderLine` and returns
     * `Unit`. A non-`Number` index or flags argument fails with a `ClassCastException`.
     */
    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        renderLine((ItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
