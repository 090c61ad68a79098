/*
 * Runs one song-menu action chosen by kind, reading its inputs from four untyped slots that each
 * constructor fills in its own order. invoke casts the slots for the chosen kind, so a slot must
 * hold the type that kind expects or the cast fails. The actions send database writes through
 * query, launch coroutines through CoroutineLauncher.launch, call dismiss and done callbacks,
 * navigate, suggest tracks or queue WorkManager jobs, and every kind returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.navigation.NavController;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.music.innertube.models.SongItem;
import com.music.vivi.db.entities.ArtistEntity;
import com.music.vivi.db.entities.SongEntity;
import com.music.vivi.listentogether.ListenTogetherManager;
import com.music.vivi.listentogether.TrackInfo;
import com.music.vivi.vivimusic.updater.downloadmanager.UpdateDownloadWorker;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

// The kinds that the build runs, the picked songs' menu's (0: like all; 1: remove from playlist; 2: the library) and the song menu's (3: a stored song suggested to the Listen Together room; 4: go to the stored song's artist; 5: fetch the stored song's details
// again; 6: the storage page's confirmed Clear image cache; 7: the language sheet's System default; 8: the updater's download, the "update_download" work; 10: download; 11: suggest to the Listen Together room; 12: the library; 13: like; 14, the default: a catalogue song stored, then two callbacks); the other kinds wait in
// src/pending/java/unnamed/MultiActionLambda.java.
public final class MultiActionLambda implements n83 {
    /**
     * Selects the branch in invoke; any kind outside 0–8 and 10–13 runs the default branch.
     */
    public final int kind;
    public final Object slotA;
    public final Object slotB;
    public final Object slotC;
    public final Object slotD;

    /**
     * General constructor for kinds that have no typed one. The second argument lands in slotC and
     * the third in slotB, so for kind 10 the second argument is onDismiss and the third is onDone.
     */
    public MultiActionLambda(Object slotA, Object slotB, Object slotC, Object slotD, int kind) {
        this.kind = kind;
        this.slotA = slotA;
        this.slotC = slotB;
        this.slotB = slotC;
        this.slotD = slotD;
    }

    /**
     * Here the third argument goes to slotD and the callback to slotC, the slot that kinds 3, 4,
     * 7, 10 and 11 read as onDismiss.
     */
    public MultiActionLambda(Object slotA, Object slotB, Object slotC, n83 callback, int kind) {
        this.kind = kind;
        this.slotA = slotA;
        this.slotB = slotB;
        this.slotD = slotC;
        this.slotC = callback;
    }

    /**
     * Kind 5 keeps the database in slotB and the song in slotD.
     */
    public MultiActionLambda(CoroutineScope coroutineScope, MutableFloatState rotationState, SongHolder songHolder, MusicDatabase database) {
        this.kind = 5;
        this.slotA = coroutineScope;
        this.slotC = rotationState;
        this.slotD = songHolder;
        this.slotB = database;
    }

    /**
     * For kind 13, invoke forwards slotA, slotC and slotD, in that order, into the tc8 write.
     */
    public MultiActionLambda(MusicDatabase database, State indexState, SongItem songItem, SyncUtils likeContext) {
        this.kind = 13;
        this.slotB = database;
        this.slotA = indexState;
        this.slotC = songItem;
        this.slotD = likeContext;
    }

    /**
     * Kind 1 keeps beforeAction in slotC and afterAction in slotA.
     */
    public MultiActionLambda(n83 beforeAction, MusicDatabase database, n83 afterAction, List list) {
        this.kind = 1;
        this.slotC = beforeAction;
        this.slotB = database;
        this.slotA = afterAction;
        this.slotD = list;
    }

    /**
     * For kind 2, the list in slotA is used both for the write and for the launched mu7.
     */
    public MultiActionLambda(MusicDatabase database, CoroutineScope coroutineScope, MutableState stateHolder, ArrayList items) {
        this.kind = 2;
        this.slotB = database;
        this.slotC = coroutineScope;
        this.slotD = stateHolder;
        this.slotA = items;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ArrayList songs = (ArrayList) this.slotA;
                n83 onDismiss = (n83) this.slotC;
                MusicDatabase database = (MusicDatabase) this.slotB;
                SyncUtils likeContext = (SyncUtils) this.slotD;
                // true when every song is already liked (or there are none)
                boolean allLiked = true;
                Iterator it = songs.iterator();
                while (it.hasNext()) {
                    // The loop stops at the first song not yet liked. An empty list leaves
                    // allLiked true, so od0 gets true.
                    if (!((SongHolder) it.next()).getSong().getLiked()) {
                        allLiked = false;
                        break;
                    }
                }
                // The menu is dismissed before the write is queued; od0 receives the songs, the
                // allLiked flag, the like context and 9.
                onDismiss.invoke();
                database.query(new od0(songs, allLiked, likeContext, 9));
                return Unit.INSTANCE;
            }
            case 1: {
                n83 beforeAction = (n83) this.slotC;
                MusicDatabase database = (MusicDatabase) this.slotB;
                n83 afterAction = (n83) this.slotA;
                List list = (List) this.slotD;
                // The order is fixed: beforeAction, then the write through database.query, then
                // afterAction.
                beforeAction.invoke();
                // A new Ref.IntRef, starting at 0, is built on each call, so no count is shared
                // between invocations.
                database.query(new zr6(list, new Ref.IntRef(), 13));
                afterAction.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                MusicDatabase database = (MusicDatabase) this.slotB;
                CoroutineScope coroutineScope = (CoroutineScope) this.slotC;
                MutableState stateHolder = (MutableState) this.slotD;
                ArrayList items = (ArrayList) this.slotA;
                // When the state is true, the write uses lj(5) and the launched mu7 gets flag 0.
                // Otherwise it uses lj(6) and flag 1.
                if (((Boolean) stateHolder.getValue()).booleanValue()) {
                    // In both branches the write is handed to database.query before the coroutine
                    // is launched with the same items list.
                    database.query(new lj(5, items));
                    CoroutineLauncher.launch(coroutineScope, null, null, new mu7(items, null, 0), 3);
                } else {
                    database.query(new lj(6, items));
                    CoroutineLauncher.launch(coroutineScope, null, null, new mu7(items, null, 1), 3);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SongHolder songHolder = (SongHolder) this.slotA;
                ListenTogetherManager listenTogetherManager = (ListenTogetherManager) this.slotB;
                n83 onDismiss = (n83) this.slotC;
                State indexState = (State) this.slotD;
                SongEntity songEntity = songHolder.getSong();
                // The stored duration is multiplied by 1000, so 215 becomes 215000; zero or a
                // negative value falls back to 180000.
                long duration = songEntity.getDuration() > 0 ? songEntity.getDuration() * 1000L : 180000L;
                // Joins every artist with ", " after mapping each through MixedLambdaFunction(26).
                // Limit -1 means no cut-off, so "..." is never appended.
                String artistNames = CollectionsKt.joinToString((List<Object>) indexState.getValue(), ", ", "", "", -1, "...", artist -> (String) new MixedLambdaFunction(26).invoke(artist));
                // TrackInfo gets the id, title, joined artists, album name, duration, thumbnail
                // and null. onDismiss runs only after suggestTrack returns.
                listenTogetherManager.suggestTrack(new TrackInfo(songEntity.getId(), songEntity.getTitle(), artistNames, songEntity.getAlbumName(), duration, songEntity.getThumbnailUrl(), null));
                onDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                SongHolder songHolder = (SongHolder) this.slotA;
                NavController navigator = (NavController) this.slotB;
                n83 onDismiss = (n83) this.slotC;
                MutableState stateHolder = (MutableState) this.slotD;
                List artists = songHolder.getArtists();
                // Exactly one artist navigates straight to "artist/" plus its id and then
                // dismisses. Zero or several artists instead set stateHolder to true without
                // calling onDismiss.
                if (artists.size() == 1) {
                    navigator.navigate("artist/" + ((ArtistEntity) artists.get(0)).getId());
                    onDismiss.invoke();
                } else {
                    stateHolder.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineScope coroutineScope = (CoroutineScope) this.slotA;
                MutableFloatState rotationState = (MutableFloatState) this.slotC;
                SongHolder songHolder = (SongHolder) this.slotD;
                MusicDatabase database = (MusicDatabase) this.slotB;
                // Each call subtracts a full turn: 0 becomes -360, then -720, so the value keeps
                // falling rather than wrapping.
                rotationState.setFloatValue(rotationState.getFloatValue() - 360.0f);
                // The refetch runs on the IO dispatcher; invoke returns right after launching it.
                CoroutineLauncher.launch(coroutineScope, Dispatchers.getIO(), null, (Function2) (Object) new MusicActionCoroutine(songHolder, database), 2);
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineScope coroutineScope = (CoroutineScope) this.slotA;
                MusicDatabase database = (MusicDatabase) this.slotB;
                ImageCacheManager payload = (ImageCacheManager) this.slotC;
                MutableState stateHolder = (MutableState) this.slotD;
                CoroutineLauncher.launch(coroutineScope, Dispatchers.getIO(), null,
                        (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, continuation) -> new UpdateCheckSuspendLambda(database, payload, 13).invoke(scope, continuation), 2);
                // stateHolder is set to false right after the launch, without waiting for the IO
                // coroutine.
                stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 7: {
                p83 onSelect = (p83) this.slotA;
                CoroutineScope coroutineScope = (CoroutineScope) this.slotB;
                SheetState sheetState = (SheetState) this.slotD;
                n83 onDismiss = (n83) this.slotC;
                // onDismiss is not called directly here. It is handed, with sheetState, to the
                // handler attached to the launched job: once the sheet is hidden, it runs.
                onSelect.invoke("system");
                CoroutineLauncher.launch(coroutineScope, null, null,
                        (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, continuation) -> sheetState.hide(continuation), 3)
                        .invokeOnCompletion(cause -> {
                            // The completion handler also runs if the hide job is cancelled, and
                            // onDismiss is skipped whenever the sheet is still visible at that
                            // point.
                            if (!sheetState.isVisible()) {
                                onDismiss.invoke();
                            }
                            return Unit.INSTANCE;
                        });
                return Unit.INSTANCE;
            }
            case 8: {
                Context context = (Context) this.slotA;
                UpdateRelease release = (UpdateRelease) this.slotC;
                MutableState<Boolean> downloadingState = (MutableState<Boolean>) this.slotB;
                MutableState<Boolean> stateHolder = (MutableState<Boolean>) this.slotD;
                // A call while downloading, with stateHolder false, cancels the "update_download"
                // work and clears the downloading flag. Every other combination enqueues a
                // download.
                if (downloadingState.getValue() && !stateHolder.getValue()) {
                    WorkManager.getInstance(context).cancelUniqueWork("update_download");
                    downloadingState.setValue(Boolean.FALSE);
                } else {
                    String apkUrl = release.apkUrl;
                    String version = release.version;
                    // A release without an apkUrl gets a download address built from the update
                    // repo given by AppUtils and the release version.
                    if (apkUrl == null) {
                        apkUrl = "https://github.com/" + AppUtils.getUpdateRepo(context) + "/releases/download/" + version + "/vivi.apk";
                    }
                    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UpdateDownloadWorker.class)
                            .setInputData(new Data.Builder().putString("apk_url", apkUrl).putString("version", version)
                                    .putString("file_size", release.fileSize).build())
                            .addTag("update_download").build();
                    // KEEP leaves an existing unfinished "update_download" work in place and drops
                    // the new request, yet downloadingState still becomes true.
                    WorkManager.getInstance(context).enqueueUniqueWork("update_download", ExistingWorkPolicy.KEEP, request);
                    downloadingState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ArrayList songs = (ArrayList) this.slotA;
                n83 onDismiss = (n83) this.slotC;
                n83 onDone = (n83) this.slotB;
                Context context = (Context) this.slotD;
                Iterator it = songs.iterator();
                while (it.hasNext()) {
                    SongItem songItem = (SongItem) it.next();
                    // Each song's id serves as request id, content URI and cache key, and its
                    // title, encoded as UTF-8, is the request data. An empty list queues nothing
                    // but still runs both callbacks.
                    MediaActions.download(context, new DownloadRequest.Builder(songItem.getId(), Uri.parse(songItem.getId()))
                            .setCustomCacheKey(songItem.getId()).setData(songItem.getTitle().getBytes(StandardCharsets.UTF_8)).build());
                }
                // onDismiss runs before onDone, and both run only after every request has gone to
                // MediaActions.download.
                onDismiss.invoke();
                onDone.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                SongItem songItem = (SongItem) this.slotA;
                List<SongItem.Artist> artists = (List) this.slotB;
                ListenTogetherManager listenTogetherManager = (ListenTogetherManager) this.slotD;
                n83 onDismiss = (n83) this.slotC;
                // A null or non-positive duration becomes 180000; otherwise the value is
                // multiplied by 1000, so 240 gives 240000.
                long duration = (songItem.getDuration() == null || songItem.getDuration().intValue() <= 0) ? 180000L : songItem.getDuration().intValue() * 1000L;
                // Every artist name is joined with ", " and no cut-off. A song without an album
                // sends a null album name.
                String artistNames = CollectionsKt.joinToString(artists, ", ", "", "", -1, "...", artist -> artist.getName());
                SongItem.Album album = songItem.getAlbum();
                String name = album != null ? album.getName() : null;
                listenTogetherManager.suggestTrack(new TrackInfo(songItem.getId(), songItem.getTitle(), artistNames, name, duration, songItem.getThumbnail(), null));
                onDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                CoroutineScope coroutineScope = (CoroutineScope) this.slotA;
                MusicDatabase database = (MusicDatabase) this.slotB;
                State indexState = (State) this.slotC;
                SongItem songItem = (SongItem) this.slotD;
                SongHolder songHolder = (SongHolder) indexState.getValue();
                // A null state value counts as not in the library, as does a song whose inLibrary
                // is null.
                LocalDateTime inLibrary = songHolder != null ? songHolder.getSong().getInLibrary() : null;
                boolean isInLibrary = inLibrary != null;
                // The same isInLibrary flag goes to the launched cp and picks the qb5 mode: 2 when
                // in the library, 3 otherwise.
                CoroutineLauncher.launch(coroutineScope, null, null, new cp(songItem, isInLibrary, null, 7), 3);
                // The database's part runs on its transaction executor, as the account's runs on the scope.
                database.query(new qb5(songItem, isInLibrary ? 2 : 3));
                return Unit.INSTANCE;
            }
            case 13: {
                MusicDatabase database = (MusicDatabase) this.slotB;
                // The slots are cast only here, so a slot holding the wrong type fails when invoke
                // runs, not at construction.
                database.query(new tc8(15, (State) this.slotA, (SongItem) this.slotC, (SyncUtils) this.slotD));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) this.slotA;
                SongItem songItem = (SongItem) this.slotB;
                n83 firstCallback = (n83) this.slotC;
                n83 secondCallback = (n83) this.slotD;
                // invoke calls neither callback itself; both are handed to ow9.
                CoroutineLauncher.launch(coroutineScope, null, null, new ow9(songItem, firstCallback, secondCallback, null, 3), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
