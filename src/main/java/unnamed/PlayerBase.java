/*
 * Implements most Player queries and seek commands on top of a few abstract hooks. Every seek ends
 * in seekToInternal with a window index (-1 for none), a position and a repeat-current flag, and
 * index lookups combine getCurrentTimeline, the repeat mode and the shuffle flag. The kind chosen
 * at construction fixes what payload holds: a scratch Timeline.Window, a list, an int-keyed cache,
 * a state object or a script slot map. Methods cast payload to the type they need, so each works
 * only with the matching kind.
 */
package unnamed;

import androidx.collection.IntObjectMap;
import androidx.collection.IntObjectMapKt;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.SlotMap;
import org.mozilla.javascript.SlotMapAccess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PlayerBase implements zn, Player {
    /**
     * Empty maps returned by createTimeline for size 0: the first when the current script context
     * lacks feature 17 or none is entered, the second otherwise.
     */
    public static final SlotMap placeholderTimeline;
    public static final SlotMap sharedTimeline;
    public final int kind;
    public Object payload;

    static {
        placeholderTimeline = SlotMapAccess.EMPTY_SLOT_MAP;
        sharedTimeline = SlotMapAccess.THREAD_SAFE_EMPTY_SLOT_MAP;
    }

    /**
     * The byte only selects this overload. Kinds 3, 4, 5 and 9 create the payloads that the
     * window, child-source, period-cache and state users cast to; kind 6 leaves payload null, kind
     * 7 holds a bare Object, and any other kind gets an empty slot map.
     */
    public PlayerBase(final int i, final byte marker) {
        this.kind = i;
        switch (i) {
            case 3: {
                this.payload = new Timeline.Window();
                break;
            }
            case 4: {
                this.payload = new ArrayList();
                break;
            }
            case 5: {
                final IntObjectMap dataType = IntObjectMapKt.emptyIntObjectMap();
                this.payload = new MutableIntObjectMap();
                break;
            }
            case 6: {
                break;
            }
            case 7: {
                this.payload = new Object();
                break;
            }
            case 9: {
                this.payload = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            default: {
                this.payload = createTimeline(0);
                break;
            }
        }
    }

    /**
     * Chooses thread-safe variants when the thread's current script context has feature 17, plain
     * ones otherwise. Size 0 returns the shared empty instance, sizes above 1536 a hash map, and
     * anything else, negatives included, an embedded map; for example, n = 2000 without the
     * feature gives a new HashSlotMap and n = 10 an EmbeddedSlotMap.
     */
    public static SlotMap createTimeline(final int n) {
        final Context instance = Context.getCurrentContext();
        final boolean supported = instance != null && instance.hasFeature(17);
        if (supported) {
            final boolean empty = n == 0;
            if (empty) {
                return PlayerBase.sharedTimeline;
            }
            if (n > 1536) {
                return SlotMapAccess.threadSafeHashSlotMap(n);
            }
            return SlotMapAccess.threadSafeEmbeddedSlotMap();
        } else {
            final boolean empty = n == 0;
            if (empty) {
                return PlayerBase.placeholderTimeline;
            }
            if (n > 1536) {
                return new org.mozilla.javascript.HashSlotMap();
            }
            return new org.mozilla.javascript.EmbeddedSlotMap();
        }
    }

    /**
     * An empty timeline gives -1, the same value the timeline returns when no previous window
     * exists, which hasPreviousWindow tests for.
     */
    public int getPreviousWindowIndex() {
        final Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -1;
        }
        // Repeat mode 1 is stepped through like repeat mode 0.
        final int repeatMode = this.getRepeatMode();
        return timeline.getPreviousWindowIndex(this.getCurrentMediaItemIndex(), (repeatMode == 1) ? 0 : repeatMode, this.getShuffleModeEnabled());
    }

    @Override
    public void seekToPrevious() {
        // An empty timeline or a playing ad reaches only seekToNoWindow. A live window that can't
        // be seeked can only jump back a window. Otherwise the previous window is chosen only if
        // it exists and playback is still near the start; with a 3000 ms limit, position 2000 goes
        // back a window and 5000 restarts the current window at 0.
        if (!this.getCurrentTimeline().isEmpty() && !this.isPlayingAd()) {
            final boolean hasPreviousWindow = this.hasPreviousWindow();
            if (this.isCurrentWindowLive() && !this.isCurrentWindowSeekable()) {
                if (hasPreviousWindow) {
                    this.seekToPreviousWindowInternal(7);
                } else {
                    this.seekToNoWindow(7);
                }
            } else if (hasPreviousWindow && this.getCurrentPosition() <= this.getMaxSeekToPreviousPosition()) {
                this.seekToPreviousWindowInternal(7);
            } else {
                this.seekToWindowPosition(7, 0L);
            }
        } else {
            this.seekToNoWindow(7);
        }
    }

    public boolean hasNextWindow() {
        return this.getNextWindowIndex() != -1;
    }

    public boolean hasPreviousWindow() {
        return this.getPreviousWindowIndex() != -1;
    }

    public void seekToNoWindow(final int n) {
        this.seekToInternal(-1, -9223372036854775807L, false);
    }

    /**
     * Fills the shared scratch window in payload and reads it at once; each window query
     * overwrites it, so nothing read from it stays valid across calls. Needs a Timeline.Window
     * payload (kind 3), as do the other window queries.
     */
    public boolean isCurrentWindowDynamic() {
        final Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(this.getCurrentMediaItemIndex(), (Timeline.Window) this.payload, 0L).isDynamic;
    }

    public boolean isCurrentWindowLive() {
        final Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(this.getCurrentMediaItemIndex(), (Timeline.Window) this.payload, 0L).isLive();
    }

    @Override
    public long H() {
        return this.getCurrentPosition();
    }

    public boolean isCurrentWindowSeekable() {
        final Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(this.getCurrentMediaItemIndex(), (Timeline.Window) this.payload, 0L).isSeekable;
    }

    /**
     * Moving an item onto its own index does nothing; otherwise the one-item range [b, b+1) is
     * moved to start at n.
     */
    public void moveMediaItem(final int b, final int n) {
        if (b != n) {
            this.moveMediaItems(b, b + 1, n);
        }
    }

    @Override
    public long J() {
        return this.getCurrentPosition();
    }

    /**
     * Records a child source only when value is the composer's empty marker; any other value
     * returns without change.
     */
    public void maybeUpdateChildSource(final int n, final Object value, final ga3 group, final Object node) {
        if (!Intrinsics.areEqual(value, Composer.Companion.getEmpty())) {
            return;
        }
        this.addChildSource(n, group, null);
    }

    @Override
    public boolean isPlaying() {
        // All three must hold: playback state 3, play-when-ready set and suppression reason 0, so
        // a paused or suppressed player in state 3 reports false.
        return this.getPlaybackState() == 3 && this.getPlayWhenReady() && this.getPlaybackSuppressionReason() == 0;
    }

    /**
     * Ranges are half-open, so n to n+1 covers exactly item n; replaceMediaItem uses the same
     * range.
     */
    public void removeMediaItem(final int n) {
        this.removeMediaItems(n, n + 1);
    }

    public void replaceMediaItem(final MediaItem mediaItem, final int n) {
        this.replaceMediaItems(n, n + 1, ImmutableList.of(mediaItem));
    }

    @Override
    public void play() {
        this.setPlayWhenReady(true);
    }

    /**
     * Seeks within the current media item; seekForward, seekBack and z all end here.
     */
    public void seekToWindowPosition(final int n, final long position) {
        this.seekToInternal(this.getCurrentMediaItemIndex(), position, false);
    }

    public void seekToWindow(final int n) {
        this.seekToInternal(n, -9223372036854775807L, false);
    }

    /**
     * -1 seeks with no target window; an index equal to the current one, since a timeline can step
     * back onto the same window, sets repeatCurrent; any other index jumps to that window's
     * default position.
     */
    public void seekToNextWindow() {
        final int nextWindowIndex = this.getNextWindowIndex();
        if (nextWindowIndex == -1) {
            this.seekToNoWindow(8);
        } else if (nextWindowIndex == this.getCurrentMediaItemIndex()) {
            this.seekToInternal(this.getCurrentMediaItemIndex(), -9223372036854775807L, true);
        } else {
            this.seekToInternal(nextWindowIndex, -9223372036854775807L, false);
        }
    }

    public void seekToPreviousWindow() {
        this.seekToPreviousWindowInternal(6);
    }

    @Override
    public boolean isCommandAvailable(final int n) {
        return this.getAvailableCommands().contains(n);
    }

    /**
     * Same three-way choice as seekToNextWindow but for the previous index; n is forwarded only
     * when no previous window exists.
     */
    public void seekToPreviousWindowInternal(final int n) {
        final int previousWindowIndex = this.getPreviousWindowIndex();
        if (previousWindowIndex == -1) {
            this.seekToNoWindow(n);
        } else if (previousWindowIndex == this.getCurrentMediaItemIndex()) {
            this.seekToInternal(this.getCurrentMediaItemIndex(), -9223372036854775807L, true);
        } else {
            this.seekToInternal(previousWindowIndex, -9223372036854775807L, false);
        }
    }

    public void setMediaItem(final MediaItem mediaItem) {
        this.setMediaItems(ImmutableList.of(mediaItem));
    }

    @Override
    public long Z() {
        return this.getCurrentPosition();
    }

    @Override
    public void seekToNext() {
        // With no next window, a live dynamic window seeks to its own default position instead of
        // the no-window path.
        if (!this.getCurrentTimeline().isEmpty() && !this.isPlayingAd()) {
            if (this.hasNextWindow()) {
                final int nextWindowIndex = this.getNextWindowIndex();
                if (nextWindowIndex == -1) {
                    this.seekToNoWindow(9);
                } else if (nextWindowIndex == this.getCurrentMediaItemIndex()) {
                    this.seekToInternal(this.getCurrentMediaItemIndex(), -9223372036854775807L, true);
                } else {
                    this.seekToInternal(nextWindowIndex, -9223372036854775807L, false);
                }
            } else if (this.isCurrentWindowLive() && this.isCurrentWindowDynamic()) {
                this.seekToInternal(this.getCurrentMediaItemIndex(), -9223372036854775807L, false);
            } else {
                this.seekToNoWindow(9);
            }
        } else {
            this.seekToNoWindow(9);
        }
    }

    @Override
    public void seekForward() {
        final long increment = this.getSeekForwardIncrement();
        final long target = this.getCurrentPosition() + increment;
        final long duration = this.getDuration();
        // The target is clamped to the duration when one is known, which the unset marker skips,
        // and then to at least 0; position 55000, increment 15000 and duration 60000 seek to
        // 60000.
        long min = target;
        if (duration != -9223372036854775807L) {
            min = Math.min(target, duration);
        }
        this.seekToWindowPosition(12, Math.max(min, 0L));
    }

    @Override
    public void seekBack() {
        final long increment = this.getSeekBackIncrement();
        final long target = this.getCurrentPosition() + -increment;
        final long duration = this.getDuration();
        // Same clamping as seekForward; position 3000 with a back increment of 10000 gives -7000,
        // which Math.max lifts to 0.
        long min = target;
        if (duration != -9223372036854775807L) {
            min = Math.min(target, duration);
        }
        this.seekToWindowPosition(11, Math.max(min, 0L));
    }

    @Override
    public void e1(final MediaItem mediaItem) {
        this.setMediaItems(ImmutableList.of(mediaItem));
    }

    @Override
    public long getDuration() {
        return this.p();
    }

    @Override
    public List h1() {
        return (List) this.payload;
    }

    @Override
    public void seekTo(final int n, final long position) {
        this.seekToInternal(n, position, false);
    }

    @Override
    public boolean i1() {
        // Needs a List payload. True for an empty list, or for a single element whose c() is true;
        // two or more elements always give false.
        final List list = (List) this.payload;
        return list.isEmpty() || (list.size() == 1 && ((v74) list.get(0)).c());
    }

    public void addMediaItems(final List<MediaItem> list) {
        this.addMediaItems(Integer.MAX_VALUE, list);
    }

    @Override
    public void k(final MediaItem mediaItem, final long position) {
        this.setMediaItems(ImmutableList.of(mediaItem), 0, position);
    }

    /**
     * Depth-first search of group's children for target, stopping at the first match. A group with
     * no child list counts as found and records n. A matching leaf, or a subgroup whose own search
     * succeeds, records an entry; the recursive call records first, so entries reach payload
     * deepest first. A child of any other type ends the search with false after vz1.r is called.
     */
    public boolean findChildSource(final int n, final ga3 group, final Object target) {
        final ArrayList children = group.a;
        if (children == null) {
            this.addChildSource(n, group, null);
            return true;
        }
        for (int size = children.size(), i = 0; i < size; ++i) {
            final Object child = children.get(i);
            if (child instanceof z93) {
                if (child == target) {
                    this.addChildSource(0, group, child);
                    return true;
                }
                continue;
            } else {
                if (child instanceof ga3) {
                    if (this.findChildSource(n, (ga3) child, target)) {
                        this.addChildSource(0, group, child);
                        return true;
                    }
                    continue;
                } else {
                    vz1.r(child, "Unexpected child source info ");
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Appends to payload, so it needs kind 4 or a list given to the two-argument constructor.
     */
    public void addChildSource(final int n, final ga3 group, final Object child) {
        ((ArrayList) this.payload).add(new bf1(n, null, null));
    }

    public void clearMediaItems() {
        this.removeMediaItems(0, Integer.MAX_VALUE);
    }

    @Override
    public long p() {
        // Duration in milliseconds of the current window, converted from its microseconds; an
        // empty timeline gives the unset marker, which seekForward and seekBack read as no limit.
        final Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -9223372036854775807L;
        }
        return Util.usToMs(timeline.getWindow(this.getCurrentMediaItemIndex(), (Timeline.Window) this.payload, 0L).durationUs);
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        // null for an empty timeline; otherwise read from the scratch window.
        final Timeline timeline = getCurrentTimeline();
        MediaItem c;
        if (timeline.isEmpty()) {
            c = null;
        } else {
            c = timeline.getWindow(this.getCurrentMediaItemIndex(), (Timeline.Window) this.payload, 0L).mediaItem;
        }
        return c;
    }

    @Override
    public int q() {
        return this.getCurrentMediaItemIndex();
    }

    @Override
    public void seekToDefaultPosition() {
        this.seekToInternal(this.getCurrentMediaItemIndex(), -9223372036854775807L, false);
    }

    @Override
    public String toString() {
        // Only kind 2 formats itself: a non-empty list payload prints as values=[...], while an
        // empty or non-list payload yields an empty string.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 2: {
                final StringBuilder sb = new StringBuilder();
                final List list = this.payload instanceof List ? (List) this.payload : ImmutableList.of();
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            }
        }
    }

    @Override
    public void pause() {
        this.setPlayWhenReady(false);
    }

    public MediaItem getMediaItemAt(final int n) {
        // There is no empty-timeline check here, so n must be a valid window index.
        return getCurrentTimeline().getWindow(n, (Timeline.Window) this.payload, 0L).mediaItem;
    }

    public int getMediaItemCount() {
        return getCurrentTimeline().getWindowCount();
    }

    public String getTrackingKey() {
        return null;
    }

    /**
     * Mirror of getPreviousWindowIndex; -1 means no next window, which hasNextWindow and the seek
     * methods test for.
     */
    public int getNextWindowIndex() {
        final Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -1;
        }
        // Repeat mode 1 is stepped through like repeat mode 0.
        final int repeatMode = this.getRepeatMode();
        return timeline.getNextWindowIndex(this.getCurrentMediaItemIndex(), (repeatMode == 1) ? 0 : repeatMode, this.getShuffleModeEnabled());
    }

    @Override
    public void z(final long position) {
        this.seekToWindowPosition(5, position);
    }

    /**
     * Memoizes by index n in the payload map (kind 5): the first call maps each item from
     * provider.b(n) through z(constraints) and stores the list, and later calls return it.
     * Constraints are not part of the key, so a later call with other constraints gets the list
     * built for the first.
     */
    public List getMediaPeriodsForWindow(final de4 provider, final int n, final long constraints) {
        final MutableIntObjectMap cache = (MutableIntObjectMap) this.payload;
        final List list = (List) cache.get(n);
        if (list != null) {
            return list;
        }
        final List items = provider.b(n);
        final int size = items.size();
        final ArrayList result = new ArrayList(size);
        for (int i = 0; i < size; ++i) {
            result.add(((i65) items.get(i)).z(constraints));
        }
        cache.set(n, result);
        return result;
    }

    /**
     * Lets the caller supply any payload, such as the list that kind 2's toString prints.
     */
    public PlayerBase(final int i, final Object payload) {
        this.kind = i;
        this.payload = payload;
    }

    /**
     * Sets kind to 0 whatever i is, with an empty slot map from createTimeline(0).
     */
    public PlayerBase(final int i) {
        this.kind = 0;
        this.payload = createTimeline(0);
    }

    public abstract Object getCurrent();

    public abstract Function1 create(jv7 source);

    public abstract void accept(x01 value);

    /**
     * Every seek here ends in this hook: windowIndex -1 when no window is targeted, the unset
     * marker for the default position, and repeatCurrent true when the target is the current
     * window reached again.
     */
    public abstract void seekToInternal(int windowIndex, long position, boolean repeatCurrent);

    public abstract void setValue(Object value);

    public abstract void update(d89 value);

    public abstract void reset();

    public abstract void putByte(Object target, long offset, byte value);

    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract float getFloat(long offset, Object target);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract double getDouble(long offset, Object target);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void handle(fu0 value);

    public abstract void apply(jv7 source);

    public abstract void begin();

    public abstract void finish();

    public abstract y54 getStart();

    public abstract y54 getEnd();

    public abstract ee4 createItem(int index, int lane, int span, long constraints);

    public abstract Object createInstance();
}
