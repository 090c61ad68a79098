/*
 * Holds one ArrayList that different methods read as different element types. The CueResolver
 * methods treat it as CuesWithTiming kept in start-time order, clipPath treats it as
 * TrimPathContent, and addAll appends values of any kind. For cues, add inserts by start time, and
 * findInsertionIndex finds the first entry starting after a position, which getCueAt and
 * removeCuesBefore build on. An end time of -9223372036854775807L is treated as open-ended.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.CuesWithTiming;
import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class CueTimeline implements CueResolver {
    /**
     * Callers cast elements to CuesWithTiming or to TrimPathContent, so one instance should hold
     * only one kind.
     */
    public final ArrayList entries;

    /**
     * Both branches create the same empty list, so neither argument changes the result.
     */
    public CueTimeline(int i, boolean z) {
        switch (i) {
            case 1:
                entries = new ArrayList<>();
                return;
            default:
                entries = new ArrayList<>();
                return;
        }
    }

    public CueTimeline(int i) {
        // i is the initial capacity of the list.
        entries = new ArrayList<>(i);
    }

    @Override
    public long previousCueTime(long positionUs) {
        ArrayList arrayList = this.entries;
        if (arrayList.isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (positionUs < ((CuesWithTiming) arrayList.get(0)).startTimeUs) {
            return ((CuesWithTiming) arrayList.get(0)).startTimeUs;
        }
        int i = 1;
        while (i < arrayList.size()) {
            CuesWithTiming cue = (CuesWithTiming) arrayList.get(i);
            CuesWithTiming previous = (CuesWithTiming) arrayList.get(i - 1);
            long startTimeUs = cue.startTimeUs;
            if (positionUs < startTimeUs) {
                long previousEnd = previous.endTimeUs;
                if (previousEnd != -9223372036854775807L && previousEnd > positionUs && previousEnd < startTimeUs) {
                    return previousEnd;
                }
                return startTimeUs;
            }
            i++;
        }
        long lastEnd = ((CuesWithTiming) Iterables.getLast(arrayList)).endTimeUs;
        if (lastEnd != -9223372036854775807L && positionUs < lastEnd) {
            return lastEnd;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public boolean add(CuesWithTiming cueInfo, long currentPositionUs) {
        boolean displayed;
        long startTimeUs = cueInfo.startTimeUs;
        // A start of -9223372036854775807L is rejected with IllegalArgumentException.
        Assertions.checkArgument(startTimeUs != -9223372036854775807L);
        if (startTimeUs <= currentPositionUs) {
            long endTimeUs = cueInfo.endTimeUs;
            if (endTimeUs == -9223372036854775807L || currentPositionUs < endTimeUs) {
                displayed = true;
            } else {
                displayed = false;
            }
        } else {
            displayed = false;
        }
        ArrayList arrayList = this.entries;
        int size = arrayList.size() - 1;
        while (true) {
            if (size >= 0) {
                if (startTimeUs >= ((CuesWithTiming) arrayList.get(size)).startTimeUs) {
                    arrayList.add(size + 1, cueInfo);
                    break;
                }
                if (((CuesWithTiming) arrayList.get(size)).startTimeUs <= currentPositionUs) {
                    displayed = false;
                }
                size--;
            } else {
                arrayList.add(0, cueInfo);
                break;
            }
        }
        return displayed;
    }

    @Override
    public ImmutableList<Cue> getCueAt(long positionUs) {
        int fti = findInsertionIndex(positionUs);
        if (fti != 0) {
            CuesWithTiming cue = (CuesWithTiming) this.entries.get(fti - 1);
            long endTimeUs = cue.endTimeUs;
            if (endTimeUs == -9223372036854775807L || positionUs < endTimeUs) {
                return cue.cues;
            }
        }
        return ImmutableList.of();
    }

    @Override
    public void clear() {
        this.entries.clear();
    }

    @Override
    public long getPreviousEndTime(long positionUs) {
        ArrayList arrayList = this.entries;
        if (!arrayList.isEmpty() && positionUs >= ((CuesWithTiming) arrayList.get(0)).startTimeUs) {
            for (int i = 1; i < arrayList.size(); i++) {
                CuesWithTiming token = (CuesWithTiming) arrayList.get(i);
                long startTimeUs = token.startTimeUs;
                if (positionUs == startTimeUs) {
                    return startTimeUs;
                }
                if (positionUs < startTimeUs) {
                    CuesWithTiming previous = (CuesWithTiming) arrayList.get(i - 1);
                    long previousEnd = previous.endTimeUs;
                    if (previousEnd == -9223372036854775807L || previousEnd > positionUs) {
                        return previous.startTimeUs;
                    }
                    return previousEnd;
                }
            }
            CuesWithTiming last = (CuesWithTiming) Iterables.getLast(arrayList);
            long lastEnd = last.endTimeUs;
            if (lastEnd == -9223372036854775807L || positionUs < lastEnd) {
                return last.startTimeUs;
            }
            return lastEnd;
        }
        return -9223372036854775807L;
    }

    @Override
    public void removeCuesBefore(long positionUs) {
        int fti = findInsertionIndex(positionUs);
        if (fti == 0) {
            return;
        }
        ArrayList arrayList = this.entries;
        CuesWithTiming cueInfo = (CuesWithTiming) arrayList.get(fti - 1);
        long endTimeUs = cueInfo.endTimeUs;
        arrayList.subList(0, (endTimeUs == -9223372036854775807L || endTimeUs >= positionUs) ? fti - 1 : fti).clear();
    }

    /**
     * Appends in iteration order. null and empty arrays add nothing; arrays, Collections,
     * Iterables and Iterators are accepted, and any other type throws
     * UnsupportedOperationException.
     */
    public void addAll(Object collection) {
        if (collection == null) {
            return;
        }
        if (collection instanceof Object[]) {
            Object[] array = (Object[]) collection;
            if (array.length > 0) {
                // Reserves room once, so a large array does not grow the list step by step.
                this.entries.ensureCapacity(this.entries.size() + array.length);
                Collections.addAll(this.entries, (Object[]) collection);
                return;
            }
            return;
        }
        if (collection instanceof Collection) {
            this.entries.addAll((Collection) collection);
            return;
        }
        if (collection instanceof Iterable) {
            for (Object obj : (Iterable) collection) {
                this.entries.add(obj);
            }
            return;
        }
        if (collection instanceof Iterator) {
            Iterator it = (Iterator) collection;
            while (it.hasNext()) {
                this.entries.add(it.next());
            }
            return;
        }
        throw new UnsupportedOperationException("Don't know how to spread " + collection.getClass());
    }

    /**
     * Applies the visible trim paths from last to first, dividing start and end by 100 and the
     * offset by 360. null and hidden entries are skipped.
     */
    public void clipPath(Path outPath) {
        ArrayList arrayList = this.entries;
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = (TrimPathContent) arrayList.get(i);
            if (trimPath != null && !trimPath.isHidden()) {
                Utils.applyTrimPathIfNeeded(outPath, trimPath.getStart().getValue() / 100.0F,
                        trimPath.getEnd().getValue() / 100.0F, trimPath.getOffset().getValue() / 360.0F);
            }
        }
    }

    /**
     * Linear scan that relies on start-time order: it returns the index of the first entry
     * starting after positionUs, or the size when none does. An equal start counts as before the
     * position.
     */
    public int findInsertionIndex(long positionUs) {
        for (int i = 0; i < this.entries.size(); i++) {
            if (positionUs < ((CuesWithTiming) this.entries.get(i)).startTimeUs) {
                return i;
            }
        }
        return this.entries.size();
    }
}
