package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.navigation.NavController;

import com.music.innertube.pages.MoodAndGenres;
import com.music.shazamkit.models.RecognitionResult;
import com.music.vivi.db.entities.SongEntity;
import com.music.vivi.listentogether.ListenTogetherServer;
import com.music.vivi.listentogether.RoomState;
import com.music.vivi.listentogether.UserInfo;
import com.vivi.music.desktop.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import unnamed.sheet.ht5;
import unnamed.slots.d93;
import unnamed.slots.nq1;

// The merged action's kinds that the build runs (0: a Listen Together member's id and name handed on; 1: a state of the text's length, or 0; 3: a string handed on; 4: a shown state set false and a fresh r12 handed to a target; 5: an element handed to its owner's c; 6: the index of the item matching the current one, or 0; 12: a callback run when a counter is 0; 20: a callback stored in its holder; 24: a node's q0 value stored in a ref; 2: a Listen Together server handed on; 7: a selected value stored in its state; 15: a duration, or the fallback state's value; 25: a switch turned on and a callback told false; 8: the about page's version, noted and its repository opened; 10: open a mood's page; 14: a filter's page of results read from the search pages by the filter state's key, or null; 16: a receiver (BroadcastDispatcher, tr6) unregistered from its context; 17: copy the room code; 18: the audio output's state set into a produceState and read again after a moment (BroadcastDispatcher 6's updater); 19: like a library playlist; 21: a song recognition's result handed to its callback; 27: queue downloads; 28: share the APK link);
// the other kinds wait in src/pending/java/unnamed/ActionTask.java.
/**
 * Runs one of several actions picked by kind. The types of payload and argument are fixed per kind
 * and are cast without checks, so a mismatched pair throws ClassCastException. Cases run only for
 * their side effects return dd9.a.
 */
public final class ActionTask implements n83 {
    public final int kind;
    public final Object payload;
    public final Object argument;

    public ActionTask(Object payload, Object argument, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object callback = this.payload;
                ((d93) callback).invoke(((UserInfo) this.argument).getUserId(), ((UserInfo) this.argument).getCleanUsername());
                return dd9.a;
            case 1:
                // te8 of the pending copy is the read side of ht5; ht5 is read here as it is cast.
                ht5 enabledState = (ht5) this.payload;
                String text = (String) this.argument;
                // Yields a state of the text length only when the enabled state is true and the text is
                // not blank (ni8.p0 is StringsKt.isBlank). Otherwise the state holds 0.
                // z18.t is mutableStateOf with the structural policy.
                return SnapshotStateKt.mutableStateOf(((Boolean) enabledState.getValue()).booleanValue() && !StringsKt.isBlank(text) ? text.length() : 0, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                ((p83) this.payload).invoke((ListenTogetherServer) this.argument);
                return dd9.a;
            case 3:
                ((p83) this.payload).invoke((String) this.argument);
                return dd9.a;
            case 4:
                x35 target = (x35) this.payload;
                ((ht5) this.argument).setValue(Boolean.FALSE);
                target.a(r12.k());
                return dd9.a;
            case 5:
                ft4 owner = (ft4) this.payload;
                xq4 element = (xq4) this.argument;
                owner.c.i(element);
                return dd9.a;
            case 6:
                // Finds the first i05 or h05 whose a equals current.j(). The -1 for no match,
                // including an empty list, becomes 0, so the result is never negative.
                // mh6 is MutableIntState, and j() its intValue.
                List items = (List) this.payload;
                MutableIntState current = (MutableIntState) this.argument;
                Iterator it = items.iterator();
                int index = 0;
                while (true) {
                    if (it.hasNext()) {
                        j05 candidate = (j05) it.next();
                        if ((candidate instanceof i05) && ((i05) candidate).a == current.getIntValue()) {
                            break;
                        }
                        if ((candidate instanceof h05) && ((h05) candidate).a == current.getIntValue()) {
                            break;
                        }
                        index++;
                    } else {
                        index = -1;
                        break;
                    }
                }
                if (index < 0) {
                    index = 0;
                }
                return Integer.valueOf(index);
            case 7:
                Object selected = this.payload;
                ((ht5) this.argument).setValue((lx4) selected);
                return dd9.a;
            case 8:
                Object versionCallback = this.payload;
                UriHandler opener = (UriHandler) this.argument;
                ((SwitchedLambda) versionCallback).invoke("6.0.8.5");
                opener.openUri("https://git.example/player/player-app");
                return dd9.a;
            case 10:
                Object navigator = this.payload;
                MoodAndGenres.Item item = (MoodAndGenres.Item) this.argument;
                ((NavController) navigator).navigate("youtube_browse/" + item.getEndpoint().getBrowseId() + "?params=" + item.getEndpoint().getParams());
                return dd9.a;
            case 12:
                am5 counterOwner = (am5) this.payload;
                r97 onIdle = (r97) this.argument;
                // onIdle runs only when the counter is exactly 0. Any other value makes this a
                // no-op.
                if (((o60) counterOwner.Y).get() == 0) {
                    onIdle.invoke();
                }
                return dd9.a;
            case 14:
                // The pending copy casts the argument to SearchViewModel and reads its map as `mutex`; the build's
                // SearchViewModel holds a private Mutex under that name, so the map of pages has its own type, SearchPageCache.
                // y24, the map's values, is a filter's page of results, ItemsPage.
                ht5 keyState = (ht5) this.payload;
                SearchPageCache searchPages = (SearchPageCache) this.argument;
                String key = q96.b(keyState);
                ItemsPage found;
                // A null key returns null without looking at the map.
                if (key != null) {
                    found = (ItemsPage) searchPages.pages.get(key);
                } else {
                    found = null;
                }
                return found;
            case 15:
                Object durationState = this.payload;
                te8 fallbackState = (te8) this.argument;
                Long duration = (Long) ((ht5) durationState).getValue();
                // A non-null duration wins, and the fallback state is read only when it is null.
                // The long is widened to float, so very large values lose precision.
                return Float.valueOf(duration != null ? duration.longValue() : nq1.j(fallbackState));
            case 16:
                ((Context) this.payload).unregisterReceiver((tr6) this.argument);
                return dd9.a;
            case 17:
                Context clipContext = (Context) this.payload;
                Object systemService = clipContext.getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Room Code", ((RoomState) this.argument).getRoomCode()));
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(clipContext, R.string.copied_to_clipboard, 0).show();
                return dd9.a;
            case 18:
                // SuspendBlock kind 22 of the pending copy is AudioOutputRecheck (the build's SuspendBlock is the bodies' base class).
                Object flowOwner = this.payload;
                Object launchContext = this.argument;
                ((ContextualFlow) flowOwner).setValue(ColorSpaceUtils.m((Context) launchContext));
                CoroutineLauncher.launch((ContextualFlow) flowOwner, null, null, new AudioOutputRecheck((ContextualFlow) flowOwner, (Context) launchContext, null, 22), 3);
                return dd9.a;
            case 19:
                // The build's copy names the types the pending copy's te8 and qo5 stand for: the playlist's state and the database.
                Object queue = this.payload;
                IndexState indexState = (IndexState) this.argument;
                ((MusicDatabase) queue).query(new UiStateAction(indexState, 11));
                return dd9.a;
            case 20:
                Object listener = this.payload;
                ((ve1) this.argument).d = (d93) listener;
                return dd9.a;
            case 21:
                ((p83) this.payload).invoke((RecognitionResult) this.argument);
                return dd9.a;
            case 24:
                // jb7 is kotlin's Ref.ObjectRef, and X its element.
                Ref.ObjectRef ref = (Ref.ObjectRef) this.payload;
                ref.element = ((pl) this.argument).q0.invoke();
                return dd9.a;
            case 25:
                Object toggle = this.payload;
                ((SwitchedLambda) toggle).invoke(Boolean.TRUE);
                ((p83) this.argument).invoke(Boolean.FALSE);
                return dd9.a;
            case 27:
                Iterator songIterator = ((ArrayList) this.payload).iterator();
                while (songIterator.hasNext()) {
                    SongEntity songEntity = ((SongHolder) songIterator.next()).getSong();
                    // The song id is used as the item id, as the Uri and again in a later field.
                    // The title goes in as bytes in charset g21.b.
                    MediaActions.d((Context) this.argument, new ce2(songEntity.getId(), Uri.parse(songEntity.getId()), null, zb7.f0, null, songEntity.getId(), songEntity.getTitle().getBytes(g21.b), null));
                }
                return dd9.a;
            case 28:
                n83 onShare = (n83) this.payload;
                Context shareContext = (Context) this.argument;
                // onShare runs before the chooser is started.
                onShare.invoke();
                String link = "https://git.example/player/player-app/releases/latest/download/" + (ni8.c0("universalGms", "foss", true) ? "izzydroid-universal-foss-release.apk" : "player.apk");
                Intent intent = new Intent("android.intent.action.SEND").putExtra("android.intent.extra.TEXT", link);
                intent.setType("text/plain");
                shareContext.startActivity(Intent.createChooser(intent, null));
                return dd9.a;
        }
        return dd9.a;
    }

    /**
     * Builds a kind-20 task that stores callback into target.d when invoked.
     */
    public ActionTask(ve1 target, d93 callback) {
        this.kind = 20;
        this.argument = target;
        this.payload = callback;
    }
}
