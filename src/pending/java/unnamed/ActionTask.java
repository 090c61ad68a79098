/*
 * Packs a kind number and two untyped objects into one n83, and invoke() dispatches on the kind.
 * Most cases change what they were handed and return dd9.a. Kinds 1, 6, 9, 13, 14, 23 and 26
 * return a computed value instead. The three-argument constructor serves any kind, while the other
 * two fix kinds 20 and 11 and take typed parameters in the order the matching cases cast them. The
 * fields are final, so repeated invoke calls always take the same branch.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.music.innertube.pages.MoodAndGenres;
import com.music.shazamkit.models.RecognitionResult;
import com.music.vivi.MainActivity;
import com.music.vivi.db.entities.SongEntity;
import com.music.vivi.listentogether.ListenTogetherServer;
import com.music.vivi.listentogether.RoomState;
import com.music.vivi.listentogether.UserInfo;
import com.vivi.music.desktop.R;

import io.ktor.client.engine.okhttp.OkHttpEngineKt;
import io.ktor.http.content.OutgoingContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Runs one of several actions picked by kind. The types of payload and argument are fixed per kind
 * and are cast without checks, so a mismatched pair throws ClassCastException. Cases run only for
 * their side effects return dd9.a.
 */
// Kinds 0, 2, 7, 10, 15, 16, 17, 25, 27 and 28 are in the build's copy, src/main/java/unnamed/ActionTask.java.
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
            case 1:
                te8 enabledState = (ht5) this.payload;
                String text = (String) this.argument;
                // The value passed to z18.t is text.length() only when the enabled state holds
                // true and ni8.p0(text) is false, so "abc" gives 3. In every other case it is 0.
                return z18.t(((Boolean) enabledState.getValue()).booleanValue() && !ni8.p0(text) ? text.length() : 0);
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
                // Scans in order for the first i05 or h05 whose a equals current.j(). A match at
                // position 2 returns 2. No match, or an empty list, ends at -1 and is raised to 0,
                // which is the same result as a match at position 0.
                List items = (List) this.payload;
                mh6 current = (mh6) this.argument;
                Iterator it = items.iterator();
                int index = 0;
                while (true) {
                    if (it.hasNext()) {
                        j05 candidate = (j05) it.next();
                        if ((candidate instanceof i05) && ((i05) candidate).a == current.j()) {
                            break;
                        }
                        if ((candidate instanceof h05) && ((h05) candidate).a == current.j()) {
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
            case 9:
                a55 node = (a55) this.argument;
                o62 resolved = ov1.d0(node).A0;
                node.s0.j();
                int measured = node.t0.j();
                // The result is one third of node.t0.j(), passed to d65.Q, so 300 gives 100.0f.
                return d65.Q(0.33333334f * measured);
            case 10:
                Object navigator = this.payload;
                MoodAndGenres.Item item = (MoodAndGenres.Item) this.argument;
                jy5.d((jy5) navigator, "youtube_browse/" + item.getEndpoint().getBrowseId() + "?params=" + item.getEndpoint().getParams());
                return dd9.a;
            case 11:
                Object listOwner = this.payload;
                ey5 stopEntry = (ey5) this.argument;
                iy5 holder = (iy5) listOwner;
                // Holding holder.a's lock for the whole read, filter and write keeps other code
                // that locks the same object from changing holder.b between reading its value and
                // storing kept through j.
                synchronized (holder.a) {
                    xe8 entries = holder.b;
                    ArrayList kept = new ArrayList();
                    Iterator entryIterator = ((Iterable) entries.getValue()).iterator();
                    // Keeps the entries in front of the given one and drops it and everything after it
                    while (entryIterator.hasNext()) {
                        Object next = entryIterator.next();
                        // If no entry matches, every entry is copied, and the list stored
                        // afterwards has the same contents as before.
                        if (e04.K((ey5) next, stopEntry)) {
                            break;
                        }
                        kept.add(next);
                    }
                    entries.j(null, kept);
                }
                return dd9.a;
            case 12:
                am5 counterOwner = (am5) this.payload;
                r97 onIdle = (r97) this.argument;
                // onIdle runs only when the o60 in counterOwner.Y reads exactly 0.
                if (((o60) counterOwner.Y).get() == 0) {
                    onIdle.invoke();
                }
                return dd9.a;
            case 13:
                return OkHttpEngineKt.a((jn1) this.payload, (OutgoingContent) this.argument);
            case 14:
                ht5 keyState = (ht5) this.payload;
                SearchViewModel searchViewModel = (SearchViewModel) this.argument;
                // A null key from q96.b skips the lookup and returns null.
                String key = q96.b(keyState);
                y24 found;
                if (key != null) {
                    found = (y24) searchViewModel.mutex.get(key);
                } else {
                    found = null;
                }
                return found;
            case 17:
                Context clipContext = (Context) this.payload;
                Object systemService = clipContext.getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Room Code", ((RoomState) this.argument).getRoomCode()));
                Toast.makeText(clipContext, R.string.copied_to_clipboard, 0).show();
                return dd9.a;
            case 18:
                Object flowOwner = this.payload;
                Object launchContext = this.argument;
                ((ContextualFlow) flowOwner).setValue(ColorSpaceUtils.m((Context) launchContext));
                k3a.I((ContextualFlow) flowOwner, null, null, new SuspendBlock((ContextualFlow) flowOwner, (Context) launchContext, null, 22), 3);
                return dd9.a;
            case 19:
                Object queue = this.payload;
                te8 indexState = (te8) this.argument;
                ((qo5) queue).c(new UiStateAction(indexState, 11));
                return dd9.a;
            case 20:
                Object listener = this.payload;
                ((ve1) this.argument).d = (d93) listener;
                return dd9.a;
            case 21:
                ((p83) this.payload).invoke((RecognitionResult) this.argument);
                return dd9.a;
            case 22:
                bt5 set = (bt5) this.payload;
                dg1 receiver = (dg1) this.argument;
                Object[] elements = set.b;
                long[] metadata = set.a;
                // Reads metadata one long per group of eight slots. With three longs, lastIndex is
                // 1, so groups 0 and 1 are visited.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // A group that fails this mask test is skipped whole, and the others are
                        // scanned slot by slot.
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // count is 8 for each group before lastIndex and 7 at lastIndex, where
                            // (~0) >>> 31 is 1. A count below 8 then ends the walk.
                            int count = 8 - ((~(group - lastIndex)) >>> 31);
                            for (int slot = 0; slot < count; slot++) {
                                // A slot's element, at index group * 8 + slot, goes to receiver.A
                                // when the slot's low byte is below 128. Shifting word right by 8
                                // brings the next slot's byte down.
                                if ((255 & word) < 128) {
                                    receiver.A(elements[(group << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            if (count != 8) {
                                break;
                            }
                        }
                        if (group == lastIndex) {
                            break;
                        }
                        group++;
                    }
                }
                return dd9.a;
            case 23:
                Object pattern = this.payload;
                CharSequence input = (CharSequence) this.argument;
                // Matches input against ((ub7) pattern).X and passes the matcher, 0 and input to
                // zx1.v.
                Matcher matcher = ((ub7) pattern).X.matcher(input);
                return zx1.v(matcher, 0, input);
            case 24:
                jb7 ref = (jb7) this.payload;
                ref.X = ((pl) this.argument).q0.invoke();
                return dd9.a;
            case 26:
                String serialName = (String) this.payload;
                kq7 serializer = (kq7) this.argument;
                // Builds from serialName, iw6.d, an empty uv7 array and a jq7 of kind 0 around
                // serializer. The result is returned, not stored.
                return lr1.p(serialName, iw6.d, new uv7[0], new jq7(serializer, 0));
            case 27:
                Iterator songIterator = ((ArrayList) this.payload).iterator();
                // Each SongHolder yields one MediaActions.d call. The song id is the ce2's first
                // and sixth values and, once parsed, its Uri, and the title is encoded with g21.b.
                // An empty list does nothing.
                while (songIterator.hasNext()) {
                    SongEntity songEntity = ((SongHolder) songIterator.next()).song;
                    rt3 defaults = ut3.Y;
                    MediaActions.d((Context) this.argument, new ce2(songEntity.getId(), Uri.parse(songEntity.getId()), null, zb7.f0, null, songEntity.getId(), songEntity.getTitle().getBytes(g21.b), null));
                }
                return dd9.a;
            case 28:
                n83 onShare = (n83) this.payload;
                Context shareContext = (Context) this.argument;
                // onShare runs first, before the chooser is started.
                onShare.invoke();
                // ni8.c0 on these two fixed strings picks the file name that is appended to the
                // release link.
                String link = "https://git.example/player/player-app/releases/latest/download/" + (ni8.c0("universalGms", "foss", true) ? "izzydroid-universal-foss-release.apk" : "player.apk");
                Intent intent = new Intent("android.intent.action.SEND").putExtra("android.intent.extra.TEXT", link);
                intent.setType("text/plain");
                shareContext.startActivity(Intent.createChooser(intent, null));
                return dd9.a;
            default:
                // Every kind not matched above, 0, 2 and 7 among them, lands here and must carry
                // an s68 and a gv2.
                s68 selectedKey = (s68) this.payload;
                gv2 selection = (gv2) this.argument;
                // When e04.K(selectedKey, selection.a) is false, a71.o0 gets a d57 of kind 24
                // around selectedKey. Then, when selection.c and its handler are both non-null,
                // the handler is sent s(pending, null).
                if (!e04.K(selectedKey, selection.a)) {
                    a71.o0(selection.b, new d57(24, selectedKey));
                    q97 pending = selection.c;
                    if (pending != null) {
                        dg1 handler = pending.a;
                        if (handler != null) {
                            handler.s(pending, null);
                        }
                    }
                }
                return dd9.a;
        }
    }

    public ActionTask(ve1 target, d93 callback) {
        // Argument and payload follow the casts of case 20, so target receives callback.
        this.kind = 20;
        this.argument = target;
        this.payload = callback;
    }

    public ActionTask(iy5 holder, ey5 entry, boolean flag) {
        // Fixes kind 11 with holder as payload and entry as argument, the order in which case 11
        // casts them.
        this.kind = 11;
        this.payload = holder;
        this.argument = entry;
    }
}
