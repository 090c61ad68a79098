package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared base whose payload type depends on kind. Methods cast payload without checking: timeline
 * queries need a b09 (kind 3), h1 and i1 need a List (kind 4), getMediaPeriodsForWindow needs a
 * cs5 (kind 5), and addChildSource needs an ArrayList. Any other payload throws ClassCastException
 * there.
 */
public abstract class PlayerBase implements zn, go6 {
    public static final w58 placeholderTimeline;
    public static final x58 sharedTimeline;
    public final int kind;
    public Object payload;

    static {
        placeholderTimeline = new w58();
        sharedTimeline = new x58();
    }

    /**
     * Kind 6 leaves payload null. Every kind without its own case, including 0–2 and 8, starts
     * with the size-0 timeline from createTimeline(0).
     */
    public PlayerBase(final int i, final byte marker) {
        this.kind = i;
        switch (i) {
            case 3: {
                this.payload = new b09();
                break;
            }
            case 4: {
                this.payload = new ArrayList();
                break;
            }
            case 5: {
                final cs5 dataType = fy3.a;
                this.payload = new cs5();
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
                this.payload = z18.t(false);
                break;
            }
            default: {
                this.payload = createTimeline(0);
                break;
            }
        }
    }

    /**
     * The result depends on whether rl1.A() is non-null and reports b0(17), and on n. For n of 0
     * it returns one of the two shared static instances; above 1536 it returns one class,
     * otherwise another. So n = 1536 still gets hx8 or rl2, while 1537 gets ix8 or gf3. Negative n
     * falls into the small case.
     */
    public static v58 createTimeline(final int n) {
        final rl1 instance = rl1.A();
        final boolean supported = instance != null && instance.b0(17);
        if (supported) {
            final boolean empty = n == 0;
            if (empty) {
                return PlayerBase.sharedTimeline;
            }
            if (n > 1536) {
                return new ix8(n);
            }
            return new hx8();
        } else {
            final boolean empty = n == 0;
            if (empty) {
                return PlayerBase.placeholderTimeline;
            }
            if (n > 1536) {
                return new gf3();
            }
            return new rl2();
        }
    }

    /**
     * Returns -1 on an empty timeline; callers treat -1 as no previous window.
     */
    public int getPreviousWindowIndex() {
        final c09 timeline = V();
        if (timeline.p()) {
            return -1;
        }
        // Repeat mode 1 is stepped through like repeat mode 0.
        final int repeatMode = this.e();
        return timeline.k(this.P(), (repeatMode == 1) ? 0 : repeatMode, this.X());
    }

    @Override
    public void seekToPrevious() {
        // An empty timeline, or g() returning true, skips all window logic.
        if (!this.V().p() && !this.g()) {
            final boolean hasPreviousWindow = this.hasPreviousWindow();
            // A live window that cannot be seeked is never restarted in place; it moves to the
            // previous window or to none.
            if (this.isCurrentWindowLive() && !this.isCurrentWindowSeekable()) {
                if (hasPreviousWindow) {
                    this.seekToPreviousWindowInternal(7);
                } else {
                    this.seekToNoWindow(7);
                }
            } else if (hasPreviousWindow && this.g0() <= this.n()) {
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

    /**
     * Position -9223372036854775807 means no explicit position is given. p() returns the same
     * value for an empty timeline, and that value makes seekForward and seekBack skip the duration
     * cap.
     */
    public void seekToNoWindow(final int n) {
        this.seekToInternal(-1, -9223372036854775807L, false);
    }

    public boolean isCurrentWindowDynamic() {
        final c09 timeline = V();
        return !timeline.p() && timeline.m(this.P(), (b09) this.payload, 0L).i;
    }

    public boolean isCurrentWindowLive() {
        final c09 timeline = V();
        return !timeline.p() && timeline.m(this.P(), (b09) this.payload, 0L).a();
    }

    @Override
    public long H() {
        return this.g0();
    }

    public boolean isCurrentWindowSeekable() {
        final c09 timeline = V();
        return !timeline.p() && timeline.m(this.P(), (b09) this.payload, 0L).h;
    }

    /**
     * Equal indices do nothing; otherwise the one-item range [b, b+1) moves to n.
     */
    public void moveMediaItem(final int b, final int n) {
        if (b != n) {
            this.T(b, b + 1, n);
        }
    }

    @Override
    public long J() {
        return this.g0();
    }

    public void maybeUpdateChildSource(final int n, final Object value, final ga3 group, final Object node) {
        if (!e04.K(value, jf1.a)) {
            return;
        }
        this.addChildSource(n, group, null);
    }

    @Override
    public boolean isPlaying() {
        return this.b() == 3 && this.l() && this.U() == 0;
    }

    public void removeMediaItem(final int n) {
        this.B(n, n + 1);
    }

    public void replaceMediaItem(final wa5 mediaItem, final int n) {
        this.x(n, n + 1, ut3.n(mediaItem));
    }

    @Override
    public void play() {
        this.F(true);
    }

    public void seekToWindowPosition(final int n, final long position) {
        this.seekToInternal(this.P(), position, false);
    }

    public void seekToWindow(final int n) {
        this.seekToInternal(n, -9223372036854775807L, false);
    }

    public void seekToNextWindow() {
        final int nextWindowIndex = this.getNextWindowIndex();
        if (nextWindowIndex == -1) {
            this.seekToNoWindow(8);
        } else if (nextWindowIndex == this.P()) {
            this.seekToInternal(this.P(), -9223372036854775807L, true);
        } else {
            this.seekToInternal(nextWindowIndex, -9223372036854775807L, false);
        }
    }

    public void seekToPreviousWindow() {
        this.seekToPreviousWindowInternal(6);
    }

    @Override
    public boolean isCommandAvailable(final int n) {
        return this.j().a(n);
    }

    public void seekToPreviousWindowInternal(final int n) {
        final int previousWindowIndex = this.getPreviousWindowIndex();
        if (previousWindowIndex == -1) {
            this.seekToNoWindow(n);
        } else if (previousWindowIndex == this.P()) {
            this.seekToInternal(this.P(), -9223372036854775807L, true);
        } else {
            this.seekToInternal(previousWindowIndex, -9223372036854775807L, false);
        }
    }

    public void setMediaItem(final wa5 mediaItem) {
        this.f0(ut3.n(mediaItem));
    }

    @Override
    public long Z() {
        return this.g0();
    }

    @Override
    public void seekToNext() {
        if (!this.V().p() && !this.g()) {
            if (this.hasNextWindow()) {
                final int nextWindowIndex = this.getNextWindowIndex();
                if (nextWindowIndex == -1) {
                    this.seekToNoWindow(9);
                } else if (nextWindowIndex == this.P()) {
                    this.seekToInternal(this.P(), -9223372036854775807L, true);
                } else {
                    this.seekToInternal(nextWindowIndex, -9223372036854775807L, false);
                }
            } else if (this.isCurrentWindowLive() && this.isCurrentWindowDynamic()) {
                this.seekToInternal(this.P(), -9223372036854775807L, false);
            } else {
                this.seekToNoWindow(9);
            }
        } else {
            this.seekToNoWindow(9);
        }
    }

    @Override
    public void seekForward() {
        // The target is floored at 0 and capped by the duration only when the duration is known.
        // g0() = 9000, G() = 5000 and duration 10000 give 10000. With the unknown-duration value
        // only the floor applies.
        final long increment = this.G();
        final long target = this.g0() + increment;
        final long duration = this.getDuration();
        long min = target;
        if (duration != -9223372036854775807L) {
            min = Math.min(target, duration);
        }
        this.seekToWindowPosition(12, Math.max(min, 0L));
    }

    @Override
    public void seekBack() {
        // Same clamp as seekForward: g0() = 3000 and h0() = 5000 give -2000, which is floored to
        // 0.
        final long increment = this.h0();
        final long target = this.g0() + -increment;
        final long duration = this.getDuration();
        long min = target;
        if (duration != -9223372036854775807L) {
            min = Math.min(target, duration);
        }
        this.seekToWindowPosition(11, Math.max(min, 0L));
    }

    @Override
    public void e1(final wa5 mediaItem) {
        this.f0(ut3.n(mediaItem));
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
        final List list = (List) this.payload;
        // True for an empty list, or for exactly one element whose c() is true. Two or more
        // elements always give false.
        return list.isEmpty() || (list.size() == 1 && ((v74) list.get(0)).c());
    }

    public void addMediaItems(final List list) {
        // Integer.MAX_VALUE is used as an index beyond every existing item.
        this.I(Integer.MAX_VALUE, list);
    }

    @Override
    public void k(final wa5 mediaItem, final long position) {
        this.D(ut3.n(mediaItem), 0, position);
    }

    /**
     * Depth-first search of group for target. A group whose list is null counts as found. A match,
     * direct or inside a nested ga3, adds an entry for each enclosing group on the way back out
     * and returns true. A child that is neither z93 nor ga3 ends the whole search with false, even
     * if a later sibling would match.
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

    public void addChildSource(final int n, final ga3 group, final Object child) {
        ((ArrayList) this.payload).add(new bf1(n, null, null));
    }

    public void clearMediaItems() {
        // The range 0 to Integer.MAX_VALUE spans every possible index.
        this.B(0, Integer.MAX_VALUE);
    }

    @Override
    public long p() {
        final c09 timeline = V();
        if (timeline.p()) {
            return -9223372036854775807L;
        }
        return kf9.f0(timeline.m(this.P(), (b09) this.payload, 0L).m);
    }

    @Override
    public wa5 getCurrentMediaItem() {
        final c09 timeline = V();
        wa5 c;
        if (timeline.p()) {
            c = null;
        } else {
            c = timeline.m(this.P(), (b09) this.payload, 0L).c;
        }
        return c;
    }

    @Override
    public int q() {
        return this.P();
    }

    @Override
    public void seekToDefaultPosition() {
        this.seekToInternal(this.P(), -9223372036854775807L, false);
    }

    @Override
    public String toString() {
        // Only kind 2 has its own text: "values=" and the list when non-empty, otherwise an empty
        // string.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 2: {
                final StringBuilder sb = new StringBuilder();
                final List list = (List) this.payload;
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
        this.F(false);
    }

    public wa5 getMediaItemAt(final int n) {
        return V().m(n, (b09) this.payload, 0L).c;
    }

    public int getMediaItemCount() {
        return V().o();
    }

    public String getTrackingKey() {
        return null;
    }

    public int getNextWindowIndex() {
        final c09 timeline = V();
        if (timeline.p()) {
            return -1;
        }
        // Repeat mode 1 is stepped through like repeat mode 0.
        final int repeatMode = this.e();
        return timeline.e(this.P(), (repeatMode == 1) ? 0 : repeatMode, this.X());
    }

    @Override
    public void z(final long position) {
        this.seekToWindowPosition(5, position);
    }

    /**
     * Results are cached per n in the cs5 payload. constraints only shape the first call for a
     * given n; later calls return the cached list whatever constraints they pass.
     */
    public List getMediaPeriodsForWindow(final de4 provider, final int n, final long constraints) {
        final cs5 cache = (cs5) this.payload;
        final List list = (List) cache.b(n);
        if (list != null) {
            return list;
        }
        final List items = provider.b(n);
        final int size = items.size();
        final ArrayList result = new ArrayList(size);
        for (int i = 0; i < size; ++i) {
            result.add(((i65) items.get(i)).z(constraints));
        }
        cache.i(n, result);
        return result;
    }

    public PlayerBase(final int i, final Object payload) {
        this.kind = i;
        this.payload = payload;
    }

    /**
     * kind is always 0 here, whatever i is, with the size-0 timeline as payload.
     */
    public PlayerBase(final int i) {
        this.kind = 0;
        this.payload = createTimeline(0);
    }

    public abstract Object getCurrent();

    public abstract p83 create(jv7 source);

    public abstract void accept(x01 value);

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
