/*
 * Packs many unrelated one-argument callbacks into a single Function1. The kind chosen at
 * construction picks a branch of invoke, and first and second are the two captured values that
 * this branch casts and uses. Some kinds handle Compose key events for focus moves or confirm
 * keys. Many turn a list index into a call of first with the item at that index, and several add
 * or remove an id in a selection list from a Boolean. Others create a MutableSnapshot, drop a
 * waiting continuation or write lyrics to the database. Each kind must be paired with a first and
 * second of the types its branch casts, or invoke throws ClassCastException.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.input.key.Key_androidKt;

import com.music.innertube.models.SongItem;
import com.music.vivi.db.entities.EventWithSong;
import com.music.vivi.db.entities.LyricsEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchingLambda implements Function1 {
    /**
     * Fixed at construction; a value with no case of its own falls to the default branch.
     */
    public final int kind;
    /**
     * What first and second must hold depends on kind, for example a callback and a list for the
     * index kinds.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds the kind 6 key handler, with onConfirm as first and state as second.
     */
    public DispatchingLambda(Function0 onConfirm, boolean flag, MutableState state) {
        this.kind = 6;
        this.first = onConfirm;
        this.second = state;
    }

    /**
     * Stores the values unchecked, so a mismatch with kind only shows when invoke runs.
     */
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
                    // Kind 0: first is the FocusManager and second the FocusRequester. No action
                    // check is made, so key-down and key-up events are treated alike.
                    KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) arg).getNativeKeyEvent();
                    FocusManager focus = (FocusManager) this.first;
                    Boolean handled;
                    // Up or ChannelUp move focus back, Shift+Tab requests focus for second, and Down,
                    // ChannelDown or plain Tab move focus on. Shift+Tab must be tested before plain Tab.
                    if (Key_androidKt.Key(keyEvent.getKeyCode()) != Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_UP) && keyEvent.getKeyCode() != KeyEvent.KEYCODE_CHANNEL_UP) {
                        if (keyEvent.isShiftPressed() && keyEvent.getKeyCode() == KeyEvent.KEYCODE_TAB) {
                            FocusMoves.requestFocus((FocusRequester) this.second);
                            handled = Boolean.TRUE;
                        } else if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_DPAD_DOWN && keyEvent.getKeyCode() != KeyEvent.KEYCODE_CHANNEL_DOWN
                                && keyEvent.getKeyCode() != KeyEvent.KEYCODE_TAB) {
                            // Any other key is reported unhandled. Shift with Down or ChannelDown
                            // still moves forward, because only Tab is tested together with Shift.
                            handled = Boolean.FALSE;
                        } else {
                            FocusMoves.move(focus, 1);
                            handled = Boolean.TRUE;
                        }
                    } else {
                        FocusMoves.move(focus, 2);
                        handled = Boolean.TRUE;
                    }
                    return handled;
                }
            case 1:
                {
                    KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) arg).getNativeKeyEvent();
                    // Kind 1: first runs when ar1.F accepts the event, otherwise second runs when
                    // ar1.H does. F is tested first, so an event that both accept runs only first.
                    if (ar1.F(keyEvent)) {
                        ((Function0) this.first).invoke();
                        return Boolean.TRUE;
                    } else if (ar1.H(keyEvent)) {
                        ((Function0) this.second).invoke();
                        return Boolean.TRUE;
                    } else {
                        return Boolean.FALSE;
                    }
                }
            case 2:
                // Kinds 2 to 5: arg is an index, and first is called with that index and the item
                // at it in second. For example, arg 3 gives first(3, second.get(3)). An index
                // outside the list throws IndexOutOfBoundsException.
                return ((Function2) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
            case 3:
                return ((Function2) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
            case 4:
                return ((Function2) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
            case 5:
                return ((Function2) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
            case 6:
                {
                    KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) arg).getNativeKeyEvent();
                    MutableState state = (MutableState) this.second;
                    Function0 onConfirm = (Function0) this.first;
                    // Confirms only on key up. The state is reset to false for every event, and
                    // the event is always reported unhandled.
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        long key = keyEvent.getKeyCode();
                        // DPAD_CENTER, ENTER and NUMPAD_ENTER set confirmKey to 1, and the next
                        // test adds SPACE, so these four keys, and only these, confirm.
                        int confirmKey = (key == KeyEvent.KEYCODE_DPAD_CENTER || key == KeyEvent.KEYCODE_ENTER || key == KeyEvent.KEYCODE_NUMPAD_ENTER) ? 1 : 0;
                        if (confirmKey != 0 || keyEvent.getKeyCode() == KeyEvent.KEYCODE_SPACE) {
                            onConfirm.invoke();
                        }
                    }
                    Boolean result = Boolean.FALSE;
                    state.setValue(result);
                    return result;
                }
            case 7:
                {
                    // Kind 7: arg is the invalid set for the new snapshot, and first and second
                    // become its read and write observers.
                    SnapshotIdSet snapshot = (SnapshotIdSet) arg;
                    long id;
                    // The id is drawn while holding the snapshot lock, so two callers holding that
                    // lock never draw from SnapshotIds at the same time.
                    synchronized (SnapshotKt.getLock()) {
                        id = SnapshotIds.next();
                    }
                    return new MutableSnapshot(id, snapshot, (Function1) this.first, (Function1) this.second);
                }
            case 8:
                {
                    // Kind 8: a true arg adds the event's id to the list in first, and false
                    // removes it. Boxing to Long makes remove match by value, not by index. A
                    // repeated true adds a second copy, and one false removes only one copy.
                    EventWithSong entry = (EventWithSong) this.second;
                    if (!((Boolean) arg).booleanValue()) {
                        ((List) this.first).remove(Long.valueOf(entry.getEvent().getId()));
                    } else {
                        ((List) this.first).add(Long.valueOf(entry.getEvent().getId()));
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                // Kinds 9 to 12: like the index kinds above, but first receives only the item, not
                // the index.
                return ((Function1) this.first).invoke(((List) this.second).get(((Number) arg).intValue()));
            case 10:
                return ((Function1) this.first).invoke(((List) this.second).get(((Number) arg).intValue()));
            case 11:
                return ((Function1) this.first).invoke(((List) this.second).get(((Number) arg).intValue()));
            case 12:
                return ((Function1) this.first).invoke(((List) this.second).get(((Number) arg).intValue()));
            case 13:
                // From here on some kinds cast second to ArrayList, so any other List there throws
                // ClassCastException.
                return ((Function1) this.first).invoke(((ArrayList) this.second).get(((Number) arg).intValue()));
            case 14:
                return ((Function2) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((ArrayList) this.second).get(((Number) arg).intValue()));
            case 15:
                return ((Function2) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((ArrayList) this.second).get(((Number) arg).intValue()));
            case 16:
                return ((Function2) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((ArrayList) this.second).get(((Number) arg).intValue()));
            case 17:
                return ((Function2) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((ArrayList) this.second).get(((Number) arg).intValue()));
            case 18:
                {
                    // Kind 18: removes the continuation in second from owner.Z while synchronized
                    // on owner.Y, so the removal cannot interleave with other code holding that
                    // lock.
                    Throwable cause = (Throwable) arg;
                    z60 owner = (z60) this.first;
                    synchronized (owner.Y) {
                        ((ArrayList) owner.Z).remove((Continuation) this.second);
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                return ((Function2) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
            case 20:
                // Kind 20: the same add-or-remove toggle, keyed by an Integer id. Integer.valueOf
                // makes remove take the Object overload, since a bare int would remove by
                // position.
                if (!((Boolean) arg).booleanValue()) {
                    ((List) this.first).remove(Integer.valueOf(((PlaylistSongEntry) this.second).map.getId()));
                } else {
                    ((List) this.first).add(Integer.valueOf(((PlaylistSongEntry) this.second).map.getId()));
                }
                return Unit.INSTANCE;
            case 21:
                return ((Function2) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
            case 22:
                return ((Function1) this.first).invoke(((ArrayList) this.second).get(((Number) arg).intValue()));
            case 23:
                ((Function1) this.first).invoke(((ArrayList) this.second).get(((Number) arg).intValue()));
                return 1;
            case 24:
                return ((Function2) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
            case 25:
                {
                    // Kind 25: arg is the database. A LyricsEntity is built from the request id
                    // and the lyrics text and provider, with null as its last field, and passed to
                    // the DAO's upsert.
                    MusicDatabase database = (MusicDatabase) arg;
                    LyricsSource lyrics;
                    LyricsEntity entity = new LyricsEntity(((MediaRequest) this.first).getId(), (lyrics = (LyricsSource) this.second).text, lyrics.provider, null);
                    database.getDao().upsert(entity);
                    return Unit.INSTANCE;
                }
            case 26:
                return ((Function1) this.first).invoke(((ArrayList) this.second).get(((Number) arg).intValue()));
            case 27:
                // Kind 27: toggles the song's id in first the same way as kind 8.
                if (!((Boolean) arg).booleanValue()) {
                    ((List) this.first).remove(((SongItem) this.second).getId());
                } else {
                    ((List) this.first).add(((SongItem) this.second).getId());
                }
                return Unit.INSTANCE;
            case 28:
                return ((Function2) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((ArrayList) this.second).get(((Number) arg).intValue()));
            default:
                // Every kind without its own case, such as 29 or any negative value, lands here as
                // an index-and-item call on a List.
                return ((Function2) this.first).invoke(Integer.valueOf(((Number) arg).intValue()), ((List) this.second).get(((Number) arg).intValue()));
        }
    }
}
