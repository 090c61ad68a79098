package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.music.innertube.models.BrowseEndpoint;
import com.music.innertube.models.SongItem;
import com.music.innertube.models.WatchEndpoint;
import com.music.innertube.pages.HomePage;
import com.music.vivi.playback.queues.YouTubeQueue;

import java.time.Duration;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.musicaction.SetLoader;

// The merged closure's cases that the build has (0: a link of the about page's list opened; 3: whether either of two texts is filled in;
// 9: a value's fraction of a span; 18: a song handed to its callback; 24: two text states cleared; nothing of the build makes 3, 9, 18 or 24 yet; 6: a typed code, trimmed, sent as a pairing code on the sync's scope, which the devices page does through DispatchLambda 15, so nothing builds case 6; 15: a library album's or artist's page; 16: a home section's page; 17: a song's radio started
// from its menu; 19: a home chip picked; 1: a source and a range as a one-pair list; 4: the time passed since a mark; 5: an item handed to its
// channel's onItem; 11: a holder's current value stored in a ref; 14: a modifier node handed to its handler; 28: a measure's outcome with an
// empty map; 10: a flow bound to the empty context stored in a ref; 12: a producer's channel, as a flow on the empty context,
// stored in a ref; 13: a LOCAL/REMOTE mode toggled on its controller, which refreshes on REMOTE; any other which: a load launched on a scope; nothing of the build makes 1, 4, 5, 10, 11, 12, 13, 14, 28 or the
// default yet);
// the other cases wait in src/pending/java/unnamed/DispatchingThunk.java.
/**
 * Runs one of many small closures, picked by which, with first and second as its captured values.
 * Each case casts them to its own types, so a which paired with the wrong values fails with
 * ClassCastException on invoke, not on construction.
 */
public final class DispatchingThunk implements Function0 {
    public final int which;
    public final Object first;
    public final Object second;

    public DispatchingThunk(Object obj, Object obj2, int i) {
        this.which = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                Context context = (Context) this.first;
                LinkItem linkItem = (LinkItem) this.second;
                // The intent carries the link URL unchanged, and no options bundle is passed.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(linkItem.url)), null);
                return Unit.INSTANCE;
            case 1:
                return ListFactory.listOf(new Pair((ItemSource) this.first, (ItemRange) this.second));
            case 3:
                String text = (String) this.first;
                String otherText = (String) this.second;
                // False only when both strings are blank.
                return Boxing.box((StringUtils.isBlank(text) && StringUtils.isBlank(otherText)) ? false : true);
            case 4:
                TickSource tickSource = (TickSource) this.first;
                Function0 markSource = (Function0) this.second;
                // markSource is invoked on every call, so elapsed time counts from whatever mark
                // it returns now.
                return Duration.ofNanos(tickSource.elapsedFrom((TickMark) markSource.invoke()));
            case 5:
                ItemChannel channel = (ItemChannel) this.first;
                ChannelItem channelItem = (ChannelItem) this.second;
                channel.onItem.invoke(channelItem);
                return Unit.INSTANCE;
            case 6:
                SyncTask syncTask = (SyncTask) this.first;
                // The name is trimmed before the sync work is launched.
                String playlistName = StringUtils.trim((String) ((StateHolder) this.second).getValue()).toString();
                PlaylistSyncTask playlistSyncTask = syncTask.syncer;
                CoroutineLauncher.launch(playlistSyncTask.scope, null, null, new PlaylistSyncWork(playlistSyncTask, playlistName, null, 0), 3);
                return Unit.INSTANCE;
            case 9:
                Function0 valueSource = (Function0) this.first;
                FloatSpan span = (FloatSpan) this.second;
                float floatValue = ((Number) valueSource.invoke()).floatValue();
                float end = span.end;
                float start = span.start;
                // A zero-width span returns 0 rather than dividing by zero.
                if (end == start) {
                    return Float.valueOf(0.0f);
                }
                // The fraction is clamped to [0, 1]. With start 10 and end 20, a value of 15 gives
                // 0.5 and 25 gives 1.
                return Float.valueOf(MathUtils.coerceIn((floatValue - start) / (end - start), 0.0f, 1.0f));
            case 10:
                ((Ref.ObjectRef) this.first).element = SequenceUtils.bind((Flow) this.second, EmptyCoroutineContext.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((Ref.ObjectRef) this.first).element = ((StreamHolder) this.second).current();
                return Unit.INSTANCE;
            case 12:
                ((Ref.ObjectRef) this.first).element = SequenceUtils.bind((ReceiveChannel) this.second, EmptyCoroutineContext.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                ModeController controller = (ModeController) this.first;
                Mode currentMode = (Mode) ((StateHolder) this.second).getValue();
                Mode remote = Mode.REMOTE;
                Mode newMode = Mode.LOCAL;
                // LOCAL switches to REMOTE; any other current mode, null included, switches to
                // LOCAL.
                if (currentMode == newMode) {
                    newMode = remote;
                }
                // The pending copy's CompletionSource is the controller's state flow; its update(null, v) is the flow's setValue.
                MutableStateFlow completionSource = controller.mode;
                completionSource.setValue(newMode);
                // Refresh runs only when switching to REMOTE, and after the new mode is stored.
                if (newMode == remote) {
                    controller.refresh();
                }
                return Unit.INSTANCE;
            case 14:
                ((NodeHandler) this.first).handle((Modifier.Node) this.second);
                return Unit.INSTANCE;
            case 15:
                Sync sync = (Sync) this.first;
                PlaylistActions playlistActions = (PlaylistActions) this.second;
                LocalItem itemBase = sync.item;
                // Songs open their album and albums their own page; an artist opens its page.
                // FileHolder does nothing, and any other type goes to Failures.noBranch and returns null.
                if (itemBase instanceof SongHolder) {
                    DataClassUtils.navigateTo("album/", ((SongHolder) itemBase).getAlbum().getId(), playlistActions);
                } else if (itemBase instanceof AlbumHolder) {
                    DataClassUtils.navigateTo("album/", ((AlbumHolder) itemBase).getAlbum().getId(), playlistActions);
                } else {
                    if (itemBase instanceof ArtistHolder) {
                        DataClassUtils.navigateTo("artist/", ((ArtistHolder) itemBase).getArtist().getId(), playlistActions);
                    } else if (!(itemBase instanceof FileHolder)) {
                        Failures.noBranch();
                        return null;
                    }
                }
                return Unit.INSTANCE;
            case 16:
                BrowseEndpoint browseEndpoint = (BrowseEndpoint) this.first;
                PlaylistActions actions = (PlaylistActions) this.second;
                // This one browse id has its own route. Other ids carry their params in the query
                // string when present.
                if (Apostrophe.areEqual(browseEndpoint.getBrowseId(), "FEmusic_moods_and_genres")) {
                    PlaylistActions.navigate(actions, "mood_and_genres");
                } else if (browseEndpoint.getParams() != null) {
                    PlaylistActions.navigate(actions, "youtube_browse/" + browseEndpoint.getBrowseId() + "?params=" + browseEndpoint.getParams());
                } else {
                    DataClassUtils.navigateTo("browse/", browseEndpoint.getBrowseId(), actions);
                }
                return Unit.INSTANCE;
            case 17:
                QueueHolder queueHolder = (QueueHolder) this.first;
                PlayerHolder playerHolder = (PlayerHolder) this.second;
                SongItem songItem = queueHolder.song;
                MediaRequest metadata = Errors.toMetadata(songItem);
                WatchEndpoint endpoint = songItem.getEndpoint();
                // Without an endpoint, one is built from the song id alone.
                if (endpoint == null) {
                    endpoint = new WatchEndpoint(songItem.getId(), null, null);
                }
                playerHolder.playQueue(new YouTubeQueue(endpoint, metadata));
                return Unit.INSTANCE;
            case 18:
                ((Function1) this.first).invoke((SongItem) this.second);
                return Unit.INSTANCE;
            case 19:
                ((QuickPicksViewModel) this.first).selectChip((HomePage.Chip) ((State) this.second).getValue());
                return Unit.INSTANCE;
            case 24:
                InputHolder inputHolder = (InputHolder) this.first;
                StateHolder stateHolder = (StateHolder) this.second;
                // Both holders are reset to the empty string.
                inputHolder.setValue("");
                stateHolder.setValue("");
                return Unit.INSTANCE;
            case 28:
                MeasureSource measureSource = (MeasureSource) this.first;
                return new MeasureOutcome(measureSource, MapsKt.emptyMap(), (MeasureInput) this.second);
            // Any which not listed runs the default launch, as in the pending copy (cases of it not yet here still land on it).
            default:
                CoroutineScope launchScope = (CoroutineScope) this.first;
                SetLoader loadTarget = (SetLoader) this.second;
                CoroutineLauncher.launch(launchScope, null, null, new SuspendLoader(loadTarget, null, 19), 3);
                return Unit.INSTANCE;
        }
    }
}
