/*
 * Runs one menu or work action chosen by kind, casting four untyped slots that the constructors
 * fill in differing orders. Most kinds write through the database's c or d, start coroutines with
 * k3a.I, call dismiss and done callbacks, suggest tracks or queue update work. Kind 9 instead
 * moves a WorkSpec to the foreground. Every kind except 9 returns dd9.a, and kind 9 returns null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;

import com.music.innertube.models.Album;
import com.music.innertube.models.SongItem;
import com.music.vivi.db.entities.ArtistEntity;
import com.music.vivi.db.entities.SongEntity;
import com.music.vivi.listentogether.ListenTogetherManager;
import com.music.vivi.listentogether.TrackInfo;
import com.music.vivi.vivimusic.updater.downloadmanager.UpdateDownloadWorker;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class MultiActionLambda implements n83 {
    /**
     * Kinds 0 through 13 each have a case, and any other value runs the default launch.
     */
    public final int kind;
    public final Object slotA;
    public final Object slotB;
    public final Object slotC;
    public final Object slotD;

    /**
     * The second argument is stored in slotC and the third in slotB, so kind 10 reads the second
     * as onDismiss and the third as onDone.
     */
    public MultiActionLambda(Object slotA, Object slotB, Object slotC, Object slotD, int kind) {
        this.kind = kind;
        this.slotA = slotA;
        this.slotC = slotB;
        this.slotB = slotC;
        this.slotD = slotD;
    }

    /**
     * Kind 5 keeps the database in slotB and the song in slotD.
     */
    public MultiActionLambda(xn1 coroutineScope, lh6 rotationState, SongHolder songHolder, qo5 database) {
        this.kind = 5;
        this.slotA = coroutineScope;
        this.slotC = rotationState;
        this.slotD = songHolder;
        this.slotB = database;
    }

    /**
     * The third argument goes to slotD and the callback to slotC, the slot that kinds 3, 4, 7, 10
     * and 11 read as onDismiss.
     */
    public MultiActionLambda(Object slotA, Object slotB, Object slotC, n83 callback, int kind) {
        this.kind = kind;
        this.slotA = slotA;
        this.slotB = slotB;
        this.slotD = slotC;
        this.slotC = callback;
    }

    /**
     * Stores the four objects in order, the first in slotA through the fourth in slotD; the
     * boolean is not stored.
     */
    public MultiActionLambda(int kind, Object first, Object second, Object third, Object fourth, boolean marker) {
        this.kind = kind;
        this.slotA = first;
        this.slotB = second;
        this.slotC = third;
        this.slotD = fourth;
    }

    /**
     * For kind 13, the tc8 write gets slotA, slotC and slotD in that order.
     */
    public MultiActionLambda(qo5 database, te8 indexState, SongItem songItem, ro8 likeContext) {
        this.kind = 13;
        this.slotB = database;
        this.slotA = indexState;
        this.slotC = songItem;
        this.slotD = likeContext;
    }

    /**
     * Kind 1 keeps beforeAction in slotC and afterAction in slotA.
     */
    public MultiActionLambda(n83 beforeAction, qo5 database, n83 afterAction, List list) {
        this.kind = 1;
        this.slotC = beforeAction;
        this.slotB = database;
        this.slotA = afterAction;
        this.slotD = list;
    }

    /**
     * For kind 2, the list in slotA feeds both the lj write and the mu7 launch.
     */
    public MultiActionLambda(qo5 database, xn1 coroutineScope, ht5 stateHolder, ArrayList items) {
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
                qo5 database = (qo5) this.slotB;
                ro8 likeContext = (ro8) this.slotD;
                // true when every song is already liked (or there are none)
                boolean allLiked = true;
                Iterator it = songs.iterator();
                while (it.hasNext()) {
                    if (!((SongHolder) it.next()).a.getLiked()) {
                        allLiked = false;
                        break;
                    }
                }
                // onDismiss runs before the od0 write is handed to c.
                onDismiss.invoke();
                database.c(new od0(songs, allLiked, likeContext, 9));
                return dd9.a;
            }
            case 1: {
                n83 beforeAction = (n83) this.slotC;
                qo5 database = (qo5) this.slotB;
                n83 afterAction = (n83) this.slotA;
                List list = (List) this.slotD;
                // The order is fixed: beforeAction, then the zr6 write with a new hb7(0), then
                // afterAction.
                beforeAction.invoke();
                database.c(new zr6(list, new hb7(0), 13));
                afterAction.invoke();
                return dd9.a;
            }
            case 2: {
                qo5 database = (qo5) this.slotB;
                xn1 coroutineScope = (xn1) this.slotC;
                ht5 stateHolder = (ht5) this.slotD;
                ArrayList items = (ArrayList) this.slotA;
                // True picks lj(5) through c and mu7 flag 0; false picks lj(6) through d and flag
                // 1. In both branches the write is handed over before the launch.
                if (((Boolean) stateHolder.getValue()).booleanValue()) {
                    database.c(new lj(5, items));
                    k3a.I(coroutineScope, null, null, new mu7(items, null, 0), 3);
                } else {
                    database.d(new lj(6, items));
                    k3a.I(coroutineScope, null, null, new mu7(items, null, 1), 3);
                }
                return dd9.a;
            }
            case 3: {
                SongHolder songHolder = (SongHolder) this.slotA;
                ListenTogetherManager listenTogetherManager = (ListenTogetherManager) this.slotB;
                n83 onDismiss = (n83) this.slotC;
                te8 indexState = (te8) this.slotD;
                SongEntity songEntity = songHolder.a;
                // The duration is multiplied by 1000, so 215 gives 215000; zero or a negative
                // value uses 180000.
                long duration = songEntity.getDuration() > 0 ? songEntity.getDuration() * 1000L : 180000L;
                String id = songEntity.getId();
                String title = songEntity.getTitle();
                // a71.c0 joins the artist list with ", " and maps each element through
                // MixedLambdaFunction(26).
                String artistNames = a71.c0((List) indexState.getValue(), ", ", null, null, new MixedLambdaFunction(26), 30);
                String albumName = songEntity.getAlbumName();
                String thumbnailUrl = songEntity.getThumbnailUrl();
                // suggestTrack runs before onDismiss, so a throw from it skips the dismiss.
                listenTogetherManager.suggestTrack(new TrackInfo(id, title, artistNames, albumName, duration, thumbnailUrl, null, 64, null));
                onDismiss.invoke();
                return dd9.a;
            }
            case 4: {
                SongHolder songHolder = (SongHolder) this.slotA;
                jy5 navigator = (jy5) this.slotB;
                n83 onDismiss = (n83) this.slotC;
                ht5 stateHolder = (ht5) this.slotD;
                List artists = songHolder.b;
                // Exactly one artist navigates to "artist/" plus its id and dismisses. An empty or
                // longer list only sets stateHolder to true.
                if (artists.size() == 1) {
                    jy5.d(navigator, "artist/" + ((ArtistEntity) artists.get(0)).getId());
                    onDismiss.invoke();
                } else {
                    stateHolder.setValue(Boolean.TRUE);
                }
                return dd9.a;
            }
            case 5: {
                xn1 coroutineScope = (xn1) this.slotA;
                lh6 rotationState = (lh6) this.slotC;
                SongHolder songHolder = (SongHolder) this.slotD;
                qo5 database = (qo5) this.slotB;
                // Each run lowers the float by 360: 0 becomes -360, then -720.
                rotationState.k(rotationState.j() - 360.0f);
                j32 dispatcher = ec2.a;
                // Launched with a22.Y; invoke does not wait for MusicActionCoroutine.
                k3a.I(coroutineScope, a22.Y, null, new MusicActionCoroutine(songHolder, database, null), 2);
                return dd9.a;
            }
            case 6: {
                xn1 coroutineScope = (xn1) this.slotA;
                qo5 database = (qo5) this.slotB;
                j87 payload = (j87) this.slotC;
                ht5 stateHolder = (ht5) this.slotD;
                j32 dispatcher = ec2.a;
                k3a.I(coroutineScope, a22.Y, null, new UpdateCheckSuspendLambda(database, payload, null, 13), 2);
                // Set to false right after the launch, without waiting for the launched work.
                stateHolder.setValue(Boolean.FALSE);
                return dd9.a;
            }
            case 7: {
                p83 onSelect = (p83) this.slotA;
                xn1 coroutineScope = (xn1) this.slotB;
                g18 sheetState = (g18) this.slotD;
                n83 onDismiss = (n83) this.slotC;
                // "system" is passed to onSelect first. The launched qm0 gets the sheet state, and
                // fm0, holding the sheet state and onDismiss, is attached to the job through o0,
                // so onDismiss is never called directly here.
                onSelect.invoke("system");
                k3a.I(coroutineScope, null, null, new qm0(sheetState, null, 12), 3).o0(new fm0(sheetState, onDismiss, 4));
                return dd9.a;
            }
            case 8: {
                Context context = (Context) this.slotA;
                zk9 release = (zk9) this.slotC;
                ht5 downloadingState = (ht5) this.slotB;
                ht5 stateHolder = (ht5) this.slotD;
                // Downloading with stateHolder false cancels the "update_download" work through a
                // and clears the flag. Any other combination queues a new download.
                if (AppUtils.getBooleanState(downloadingState) && !((Boolean) stateHolder.getValue()).booleanValue()) {
                    hs9.c(context).a("update_download");
                    downloadingState.setValue(Boolean.FALSE);
                } else {
                    String apkUrl = release.g;
                    String version = release.a;
                    // Without apkUrl, a download address is built from the repo given by AppUtils
                    // and the release's version a.
                    if (apkUrl == null) {
                        apkUrl = "https://github.com/" + AppUtils.getUpdateRepo(context) + "/releases/download/" + version + "/vivi.apk";
                    }
                    tz7 requestBuilder = new z86(UpdateDownloadWorker.class);
                    nf6[] entries = new nf6[3];
                    entries[0] = new nf6("apk_url", apkUrl);
                    entries[1] = new nf6("version", version);
                    entries[2] = new nf6("file_size", release.c);
                    br1 dataBuilder = new br1(0);
                    int index = 0;
                    // Copies the three pairs, apk_url, version and file_size, into the data
                    // builder; file_size comes from release field c.
                    while (index < 3) {
                        nf6 entry = entries[index];
                        dataBuilder.e(entry.Y, (String) entry.X);
                        index++;
                    }
                    ((WorkSpec) requestBuilder.b).input = dataBuilder.b();
                    ((Set) requestBuilder.c).add("update_download");
                    a96 request = (a96) requestBuilder.b();
                    hs9 workManager = hs9.c(context);
                    // The unique work is named "update_download" and gets the one request listed
                    // by ui.p. downloadingState is set to true after a() returns.
                    new wr9(workManager, "update_download", 1, ui.p(request), 0).a();
                    downloadingState.setValue(Boolean.TRUE);
                }
                return dd9.a;
            }
            case 9: {
                bs9 updater = (bs9) this.slotA;
                UUID uuid = (UUID) this.slotC;
                w43 foregroundInfo = (w43) this.slotB;
                Context context = (Context) this.slotD;
                String workSpecId = uuid.toString();
                WorkSpec workSpec = updater.c.getWorkSpec(workSpecId);
                // Only a spec that exists and whose state's a() is false is moved; otherwise ug0.o
                // receives the message about setForegroundAsync.
                if (workSpec != null && !workSpec.state.a()) {
                    nz6 processor = updater.b;
                    // Inside the lock on processor.k, the removal from g, the creation of a and
                    // the insertion into f all happen together.
                    synchronized (processor.k) {
                        cu4.g().h(nz6.l, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        it9 wrapper = (it9) processor.g.remove(workSpecId);
                        if (wrapper != null) {
                            // processor.a is created and acquired only when it is still null.
                            if (processor.a == null) {
                                (processor.a = bm9.a(processor.b, "ProcessorForegroundLck")).acquire();
                            }
                            // The wrapper moves from map g to map f under the same id, and only
                            // then is the foreground service started with the intent from gp8.b.
                            processor.f.put(workSpecId, wrapper);
                            Intent startIntent = gp8.b(processor.b, yy7.g(wrapper.a), foregroundInfo);
                            processor.b.startForegroundService(startIntent);
                        }
                    }
                    cs9 workId = yy7.g(workSpec);
                    String tag = gp8.k0;
                    // Sent whether or not a wrapper was found, this ACTION_NOTIFY intent carries
                    // foregroundInfo's notification id, service type and notification, plus the
                    // spec id and generation from yy7.g.
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                    intent.putExtra("KEY_WORKSPEC_ID", workId.a);
                    intent.putExtra("KEY_GENERATION", workId.b);
                    context.startService(intent);
                } else {
                    ug0.o("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                // Unlike the other kinds, this one returns null.
                return null;
            }
            case 10: {
                ArrayList songs = (ArrayList) this.slotA;
                n83 onDismiss = (n83) this.slotC;
                n83 onDone = (n83) this.slotB;
                Context context = (Context) this.slotD;
                Iterator it = songs.iterator();
                while (it.hasNext()) {
                    SongItem songItem = (SongItem) it.next();
                    // The song id is used as request id, parsed URI and cache key. The title's
                    // bytes, encoded with g21.b, are the request data.
                    String id = songItem.getId();
                    Uri uri = Uri.parse(songItem.getId());
                    String cacheKey = songItem.getId();
                    byte[] bytes = songItem.getTitle().getBytes(g21.b);
                    rt3 sharedInstance = ut3.Y;
                    ee2.d(context, new ce2(id, uri, null, zb7.f0, null, cacheKey, bytes, null));
                }
                // With an empty list nothing is queued, but onDismiss and then onDone still run.
                onDismiss.invoke();
                onDone.invoke();
                return dd9.a;
            }
            case 11: {
                SongItem songItem = (SongItem) this.slotA;
                List artists = (List) this.slotB;
                ListenTogetherManager listenTogetherManager = (ListenTogetherManager) this.slotD;
                n83 onDismiss = (n83) this.slotC;
                // A null or non-positive duration uses 180000; otherwise the value is multiplied
                // by 1000.
                long duration = (songItem.getDuration() == null || songItem.getDuration().intValue() <= 0) ? 180000L : songItem.getDuration().intValue() * 1000L;
                String id = songItem.getId();
                String title = songItem.getTitle();
                // a71.c0 joins the artists with ", " through MappingFunction(22); a missing album
                // sends a null name.
                String artistNames = a71.c0(artists, ", ", null, null, new MappingFunction(22), 30);
                Album album = songItem.getAlbum();
                String name = album != null ? album.getName() : null;
                String thumbnail = songItem.getThumbnail();
                listenTogetherManager.suggestTrack(new TrackInfo(id, title, artistNames, name, duration, thumbnail, null, 64, null));
                onDismiss.invoke();
                return dd9.a;
            }
            case 12: {
                xn1 coroutineScope = (xn1) this.slotA;
                qo5 database = (qo5) this.slotB;
                te8 indexState = (te8) this.slotC;
                SongItem songItem = (SongItem) this.slotD;
                SongHolder songHolder = (SongHolder) indexState.getValue();
                // A null holder and a null inLibrary both count as not in the library.
                SongEntity songEntity = songHolder != null ? songHolder.a : null;
                LocalDateTime inLibrary = songEntity != null ? songEntity.getInLibrary() : null;
                boolean isInLibrary = inLibrary != null;
                k3a.I(coroutineScope, null, null, new cp(songItem, isInLibrary, null, 7), 3);
                // In the library, qb5 mode 2 goes through c; otherwise mode 3 goes through d. cp
                // is launched first with the same flag.
                if (isInLibrary) {
                    database.c(new qb5(songItem, 2));
                } else {
                    database.d(new qb5(songItem, 3));
                }
                return dd9.a;
            }
            case 13: {
                qo5 database = (qo5) this.slotB;
                // The slots are cast only here, so a slot of the wrong type fails when invoke
                // runs.
                database.d(new tc8(15, (te8) this.slotA, (SongItem) this.slotC, (ro8) this.slotD));
                return dd9.a;
            }
            default: {
                xn1 coroutineScope = (xn1) this.slotA;
                SongItem songItem = (SongItem) this.slotB;
                n83 firstCallback = (n83) this.slotC;
                n83 secondCallback = (n83) this.slotD;
                // invoke calls neither callback itself; both go to ow9 in the launched coroutine.
                k3a.I(coroutineScope, null, null, new ow9(songItem, firstCallback, secondCallback, null, 3), 3);
                return dd9.a;
            }
        }
    }
}
