package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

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

import unnamed.sheet.ht5;
import unnamed.slots.d93;
import unnamed.slots.nq1;

// The merged action's kinds that the build runs (0: a Listen Together member's id and name handed on; 2: a Listen Together server handed on; 7: a selected value stored in its state; 15: a duration, or the fallback state's value; 25: a switch turned on and a callback told false; 8: the about page's version, noted and its repository opened; 10: open a mood's page; 16: a receiver (BroadcastDispatcher, tr6) unregistered from its context; 17: copy the room code; 19: like a library playlist; 21: a song recognition's result handed to its callback; 27: queue downloads; 28: share the APK link);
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
            case 2:
                ((p83) this.payload).invoke((ListenTogetherServer) this.argument);
                return dd9.a;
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
            case 19:
                // The build's copy names the types the pending copy's te8 and qo5 stand for: the playlist's state and the database.
                Object queue = this.payload;
                IndexState indexState = (IndexState) this.argument;
                ((MusicDatabase) queue).query(new UiStateAction(indexState, 11));
                return dd9.a;
            case 21:
                ((p83) this.payload).invoke((RecognitionResult) this.argument);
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
}
