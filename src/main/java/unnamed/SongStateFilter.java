/*
 * Collects a map from song id to SongState and reduces the whole song list to one code, which it
 * passes to the callback. It then returns Unit without suspending. The kind fixed at construction
 * only changes how an id is read from each element: a holder's song entity, a plain string, or a
 * SongItem. The reduction is the same in all three branches. Each emit calls onResult exactly
 * once, and an empty list gives 3.
 */
package unnamed;

import com.music.innertube.models.SongItem;
import com.music.vivi.db.entities.SongEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Reports 3 when every song has status 3, 1 when some song has no status or one other than 0, 2 or 3, else 2.
public final class SongStateFilter implements Collector {
    /**
     * 0 expects SongHolder elements, 1 String ids, and any other value SongItem elements. A
     * mismatch throws ClassCastException on the first element read.
     */
    public final int kind;
    /**
     * The list is read on every emit and never changed here, so changes a caller makes between
     * emissions show in the next result.
     */
    public final ArrayList songs;
    public final SongCallback callback;

    public SongStateFilter(ArrayList songs, SongCallback callback, int kind) {
        this.kind = kind;
        this.songs = songs;
        this.callback = callback;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SongCallback callback = this.callback;
        ArrayList songs = this.songs;
        switch (kind) {
            case 0: {
                // A missing key counts the same as a state whose status doesn't match the test.
                Map states = (Map) obj;
                if (!songs.isEmpty()) {
                    Iterator outer = songs.iterator();
                    // The outer loop only looks for the first song whose status is not 3. Once one
                    // is found, the inner scan picks 1 or 2 and the method returns, so the outer
                    // loop never goes past that song.
                    while (outer.hasNext()) {
                        SongState state = (SongState) states.get(((SongHolder) outer.next()).getSong().getId());
                        if (!(state != null && state.status == 3)) {
                            if (!songs.isEmpty()) {
                                // The inner scan restarts from the first song, so songs the outer
                                // loop already passed are checked again.
                                Iterator inner = songs.iterator();
                                while (inner.hasNext()) {
                                    SongEntity songEntity = ((SongHolder) inner.next()).getSong();
                                    SongState stateForZero = (SongState) states.get(songEntity.getId());
                                    // A song passes this chain only when its status is 0, 2 or 3;
                                    // the first song that fails it ends the scan with 1.
                                    if (!(stateForZero != null && stateForZero.status == 0)) {
                                        SongState stateForTwo = (SongState) states.get(songEntity.getId());
                                        if (!(stateForTwo != null && stateForTwo.status == 2)) {
                                            SongState stateForThree = (SongState) states.get(songEntity.getId());
                                            if (!(stateForThree != null && stateForThree.status == 3)) {
                                                callback.onResult(1);
                                                return unit;
                                            }
                                        }
                                    }
                                }
                            }
                            // Example: with states a=3, b=0, c=2, the outer loop stops at b, the
                            // inner scan passes a, b and c, and the result is 2. If c had status 5
                            // or no entry, the result would be 1.
                            callback.onResult(2);
                            return unit;
                        }
                    }
                }
                // Reached when the outer loop found no song outside status 3, or the list was
                // empty.
                callback.onResult(3);
                return unit;
            }
            case 1: {
                // Same reduction as kind 0, but each element is used directly as the map key.
                Map states = (Map) obj;
                if (!songs.isEmpty()) {
                    Iterator outer = songs.iterator();
                    while (outer.hasNext()) {
                        SongState state = (SongState) states.get((String) outer.next());
                        if (!(state != null && state.status == 3)) {
                            if (!songs.isEmpty()) {
                                Iterator inner = songs.iterator();
                                while (inner.hasNext()) {
                                    // Each id is cast to String, so a non-string element throws
                                    // ClassCastException here.
                                    String id = (String) inner.next();
                                    SongState stateForZero = (SongState) states.get(id);
                                    if (!(stateForZero != null && stateForZero.status == 0)) {
                                        SongState stateForTwo = (SongState) states.get(id);
                                        if (!(stateForTwo != null && stateForTwo.status == 2)) {
                                            SongState stateForThree = (SongState) states.get(id);
                                            if (!(stateForThree != null && stateForThree.status == 3)) {
                                                callback.onResult(1);
                                                return unit;
                                            }
                                        }
                                    }
                                }
                            }
                            callback.onResult(2);
                            return unit;
                        }
                    }
                }
                callback.onResult(3);
                return unit;
            }
            default: {
                // Same reduction again, keyed by each SongItem's getId().
                Map states = (Map) obj;
                if (!songs.isEmpty()) {
                    Iterator outer = songs.iterator();
                    while (outer.hasNext()) {
                        SongState state = (SongState) states.get(((SongItem) outer.next()).getId());
                        if (!(state != null && state.status == 3)) {
                            if (!songs.isEmpty()) {
                                Iterator inner = songs.iterator();
                                while (inner.hasNext()) {
                                    // The state is looked up once for each status test, so the
                                    // same id is read from the map up to three times.
                                    SongItem songItem = (SongItem) inner.next();
                                    SongState stateForZero = (SongState) states.get(songItem.getId());
                                    if (!(stateForZero != null && stateForZero.status == 0)) {
                                        SongState stateForTwo = (SongState) states.get(songItem.getId());
                                        if (!(stateForTwo != null && stateForTwo.status == 2)) {
                                            SongState stateForThree = (SongState) states.get(songItem.getId());
                                            if (!(stateForThree != null && stateForThree.status == 3)) {
                                                callback.onResult(1);
                                                return unit;
                                            }
                                        }
                                    }
                                }
                            }
                            callback.onResult(2);
                            return unit;
                        }
                    }
                }
                callback.onResult(3);
                return unit;
            }
        }
    }
}
