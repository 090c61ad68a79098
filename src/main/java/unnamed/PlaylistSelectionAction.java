/*
 * Composable content lambda for one of two selection dialogs, picked by kind: kind 0 builds media
 * requests from event entries, and any other kind builds songs together with their playlist-song
 * maps. In both, each id in songIds is looked up in the list held by playlistsState, ids with no
 * match are dropped, and order and duplicates follow songIds. The dialog's dismiss is wrapped in a
 * bound reference that the composer keeps across calls, and onDismiss is passed straight through.
 * When composer.U returns false, X runs instead and nothing is built.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.State;

import com.music.vivi.db.entities.EventWithSong;
import com.music.vivi.db.entities.PlaylistSongMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

public final class PlaylistSelectionAction implements Function3 {
    /**
     * 0 selects the event-based dialog, and every other value selects the playlist-song dialog.
     */
    public final int kind;
    public final List songIds;
    public final MenuActions dialog;
    public final Function0 onDismiss;
    /**
     * Read on every invoke, so each call sees the current list; kind 0 casts its elements to
     * EventWithSong, other kinds to PlaylistSongEntry.
     */
    public final State playlistsState;

    public PlaylistSelectionAction(int kind, Function0 onDismiss, MenuActions dialog, State playlistsState, List songIds) {
        this.kind = kind;
        this.songIds = songIds;
        this.dialog = dialog;
        this.onDismiss = onDismiss;
        this.playlistsState = playlistsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ColumnScope itemScope = (ColumnScope) obj;
                MenuComposer composer = new MenuComposer(obj2);
                // The third argument carries int flags; U receives bit 1 and whether bits 1 and 16
                // are not exactly 16, so flags 16 give false there and flags 17 or 0 give true.
                int intValue = ((Number) obj3).intValue();
                // getClass() throws NullPointerException when the item scope is null.
                itemScope.getClass();
                if (composer.U(intValue & 1, (intValue & 17) != 16)) {
                    List list = this.songIds;
                    State playlists = this.playlistsState;
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    // Linear search per id, where the first EventWithSong whose event id equals
                    // the id wins; cost grows with the size of songIds times the size of the list.
                    while (it.hasNext()) {
                        long longValue = ((Number) it.next()).longValue();
                        Iterator it2 = ((List) playlists.getValue()).iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                // The obj parameter is reused as the search result and set to null
                                // when nothing matches.
                                obj = null;
                                break;
                            }
                            Object next = it2.next();
                            if (((EventWithSong) next).getEvent().getId() == longValue) {
                                obj = next;
                                break;
                            }
                        }
                        EventWithSong songEntry = (EventWithSong) obj;
                        // The found song is mapped to a media item and then to a request; a null
                        // request is skipped like a missing entry.
                        MediaRequest request = songEntry != null ? MediaRequestKt.toMediaRequest(MediaItemMapper.toMediaItem(songEntry.getSong())) : null;
                        if (request != null) {
                            arrayList.add(request);
                        }
                    }
                    boolean changed = composer.g(this.dialog);
                    Object remembered = composer.R();
                    // A new bound reference to dialog.dismiss is created and stored with n0 only
                    // when g reports the dialog as changed or R gives EMPTY; otherwise the
                    // reference from R is reused.
                    if (changed || remembered == MenuComposer.EMPTY) {
                        BoundFunctionRef reference = new BoundFunctionRef(0, this.dialog, MenuActions.class, "dismiss", "dismiss()V", 0, 5);
                        composer.n0(reference);
                        remembered = reference;
                    }
                    // The second list is always empty, and 48 is passed as the final argument.
                    SelectionDialogs.mediaSelectionDialog(arrayList, Collections.emptyList(), (Function0) ((KFunction) remembered), this.onDismiss, composer, 48);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope itemScope2 = (ColumnScope) obj;
                MenuComposer composer2 = new MenuComposer(obj2);
                int intValue2 = ((Number) obj3).intValue();
                itemScope2.getClass();
                if (composer2.U(intValue2 & 1, (intValue2 & 17) != 16)) {
                    List list2 = this.songIds;
                    State playlists2 = this.playlistsState;
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it3 = list2.iterator();
                    while (it3.hasNext()) {
                        // Ids are read with intValue and matched against each entry's map id; the
                        // first match wins, and entries without a song are skipped.
                        int intValue3 = ((Number) it3.next()).intValue();
                        Iterator it4 = ((List) playlists2.getValue()).iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                obj = null;
                                break;
                            }
                            Object next2 = it4.next();
                            if (((PlaylistSongEntry) next2).map.getId() == intValue3) {
                                obj = next2;
                                break;
                            }
                        }
                        PlaylistSongEntry entry = (PlaylistSongEntry) obj;
                        SongHolder song = entry != null ? entry.song : null;
                        if (song != null) {
                            arrayList2.add(song);
                        }
                    }
                    // A second pass over the same ids collects the maps of the matched entries, so
                    // for entries holding both a song and a map the two lists line up by position.
                    List list3 = this.songIds;
                    State playlists3 = this.playlistsState;
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it5 = list3.iterator();
                    while (it5.hasNext()) {
                        int intValue4 = ((Number) it5.next()).intValue();
                        Iterator it6 = ((List) playlists3.getValue()).iterator();
                        while (true) {
                            if (!it6.hasNext()) {
                                obj = null;
                                break;
                            }
                            Object next3 = it6.next();
                            if (((PlaylistSongEntry) next3).map.getId() == intValue4) {
                                obj = next3;
                                break;
                            }
                        }
                        PlaylistSongEntry entry2 = (PlaylistSongEntry) obj;
                        PlaylistSongMap playlistSongMap = entry2 != null ? entry2.map : null;
                        if (playlistSongMap != null) {
                            arrayList3.add(playlistSongMap);
                        }
                    }
                    boolean changed2 = composer2.g(this.dialog);
                    Object remembered2 = composer2.R();
                    if (changed2 || remembered2 == MenuComposer.EMPTY) {
                        // Same remembering rule as kind 0, here holding a BoundMethodRef.
                        BoundMethodRef reference2 = new BoundMethodRef(0, this.dialog, MenuActions.class, "dismiss", "dismiss()V", 0, 13);
                        composer2.n0(reference2);
                        remembered2 = reference2;
                    }
                    // Songs come first, then the dismiss reference, onDismiss and the map list,
                    // followed by two zero arguments.
                    SelectionDialogs.playlistSongSelectionDialog(arrayList2, (Function0) ((KFunction) remembered2), this.onDismiss, arrayList3, composer2, 0, 0);
                } else {
                    composer2.X();
                }
                return Unit.INSTANCE;
        }
    }
}
