package unnamed;

import android.view.KeyEvent;

import com.music.innertube.models.SongItem;
import com.music.vivi.db.entities.LyricsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One callback class for many sites; kind selects the body and fixes what first and second hold.
 */
public final class DispatchingLambda implements p83 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The flag argument is not stored.
     */
    public DispatchingLambda(dt2 onConfirm, boolean flag, ht5 state) {
        this.kind = 6;
        this.first = onConfirm;
        this.second = state;
    }

    public DispatchingLambda(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                {
                    KeyEvent keyEvent = ((i74) arg).a;
                    b23 focus = (b23) this.first;
                    Boolean handled;
                    // Keys d or F move focus with h(2), Shift+p calls l23.a, and e, G or plain p
                    // move with h(1). Shift+p must be tested before plain p.
                    if (!g74.a(eq1.G(keyEvent), g74.d) && !g74.a(nq1.w(keyEvent.getKeyCode()), g74.F)) {
                        if (keyEvent.isShiftPressed() && g74.a(nq1.w(keyEvent.getKeyCode()), g74.p)) {
                            l23.a((l23) this.second);
                            handled = Boolean.TRUE;
                        } else if (!g74.a(nq1.w(keyEvent.getKeyCode()), g74.e) && !g74.a(nq1.w(keyEvent.getKeyCode()), g74.G)
                                && !g74.a(nq1.w(keyEvent.getKeyCode()), g74.p)) {
                            handled = Boolean.FALSE;
                        } else {
                            ((d23) focus).h(1, true);
                            handled = Boolean.TRUE;
                        }
                    } else {
                        ((d23) focus).h(2, true);
                        handled = Boolean.TRUE;
                    }
                    return handled;
                }
            case 1:
                {
                    KeyEvent keyEvent = ((i74) arg).a;
                    // F is checked before H, so an event matching both runs only first.
                    if (ar1.F(keyEvent)) {
                        ((n83) this.first).invoke();
                        return Boolean.TRUE;
                    } else if (ar1.H(keyEvent)) {
                        ((n83) this.second).invoke();
                        return Boolean.TRUE;
                    } else {
                        return Boolean.FALSE;
                    }
                }
            case 2:
                // arg is an index, and the item at it is passed with the index; an out-of-range
                // index throws IndexOutOfBoundsException.
                return ((qh1) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
            case 3:
                return ((qh1) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
            case 4:
                return ((qh1) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
            case 5:
                return ((qh1) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
            case 6:
                {
                    KeyEvent keyEvent = ((i74) arg).a;
                    ht5 state = (ht5) this.second;
                    dt2 onConfirm = (dt2) this.first;
                    // Confirms only when K is 1. The state is reset to false for every event, and
                    // the event is always reported unhandled.
                    if (eq1.K(keyEvent) == 1) {
                        long key = eq1.G(keyEvent);
                        int unusedKey = g74.O;
                        int confirmKey = (g74.a(key, g74.h) || g74.a(key, g74.r) || g74.a(key, g74.E)) ? 1 : 0;
                        if (confirmKey != 0 || g74.a(nq1.w(keyEvent.getKeyCode()), g74.q)) {
                            onConfirm.invoke();
                        }
                    }
                    Boolean result = Boolean.FALSE;
                    state.setValue(result);
                    return result;
                }
            case 7:
                {
                    v78 snapshot = (v78) arg;
                    long id;
                    // The id is read and incremented under the lock, so concurrent calls get
                    // distinct ids.
                    synchronized (w78.c) {
                        id = w78.e++;
                    }
                    return new ft5(id, snapshot, (p83) this.first, (p83) this.second);
                }
            case 8:
                {
                    lq2 entry = (lq2) this.second;
                    // Boxing to Long selects remove(Object), not remove(int index). Adding twice
                    // leaves duplicates, and remove drops one occurrence.
                    if (!((Boolean) arg).booleanValue()) {
                        ((List) this.first).remove(Long.valueOf(entry.a.getId()));
                    } else {
                        ((List) this.first).add(Long.valueOf(entry.a.getId()));
                    }
                    return dd9.a;
                }
            case 9:
                return ((rf3) this.first).invoke(((List) this.second).get(((Number) arg).intValue()));
            case 10:
                return ((rf3) this.first).invoke(((List) this.second).get(((Number) arg).intValue()));
            case 11:
                return ((rf3) this.first).invoke(((List) this.second).get(((Number) arg).intValue()));
            case 12:
                return ((rf3) this.first).invoke(((List) this.second).get(((Number) arg).intValue()));
            case 13:
                return ((rf3) this.first).invoke(((ArrayList) this.second).get(((Number) arg).intValue()));
            case 14:
                return ((qh1) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((ArrayList) this.second).get(((Number) arg).intValue()));
            case 15:
                return ((qh1) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((ArrayList) this.second).get(((Number) arg).intValue()));
            case 16:
                return ((qh1) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((ArrayList) this.second).get(((Number) arg).intValue()));
            case 17:
                return ((qh1) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((ArrayList) this.second).get(((Number) arg).intValue()));
            case 18:
                {
                    // cause is not used. The removal is done while holding owner.Y.
                    Throwable cause = (Throwable) arg;
                    z60 owner = (z60) this.first;
                    synchronized (owner.Y) {
                        ((ArrayList) owner.Z).remove((bw0) this.second);
                    }
                    return dd9.a;
                }
            case 19:
                return ((qh1) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
            case 20:
                if (!((Boolean) arg).booleanValue()) {
                    ((List) this.first).remove(Integer.valueOf(((PlaylistSongEntry) this.second).map.getId()));
                } else {
                    ((List) this.first).add(Integer.valueOf(((PlaylistSongEntry) this.second).map.getId()));
                }
                return dd9.a;
            case 21:
                return ((do4) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
            case 22:
                return ((hg4) this.first).invoke(((ArrayList) this.second).get(((Number) arg).intValue()));
            case 23:
                ((hg4) this.first).invoke(((ArrayList) this.second).get(((Number) arg).intValue()));
                // The result of invoke is dropped, and 1 is returned instead.
                return 1;
            case 24:
                return ((do4) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
            case 25:
                {
                    qo5 database = (qo5) arg;
                    b15 lyrics;
                    // The entity takes X from first and b and a from the lyrics; the other fields
                    // are left null.
                    LyricsEntity entity = new LyricsEntity(((MediaRequest) this.first).X, (lyrics = (b15) this.second).b, lyrics.a, null, null, null, 56, null);
                    database.a.upsert(entity);
                    return dd9.a;
                }
            case 26:
                return ((mr5) this.first).invoke(((ArrayList) this.second).get(((Number) arg).intValue()));
            case 27:
                if (!((Boolean) arg).booleanValue()) {
                    ((List) this.first).remove(((SongItem) this.second).getId());
                } else {
                    ((List) this.first).add(((SongItem) this.second).getId());
                }
                return dd9.a;
            case 28:
                return ((do4) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((ArrayList) this.second).get(((Number) arg).intValue()));
            default:
                return ((yp1) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
        }
    }
}
