/*
 * Dispatches on the kind number given at construction and casts the two argument slots to the
 * types that kind's case expects. Most cases hand them straight to one call on the first argument.
 * Each case returns right after its work, and nothing is kept between calls. Any kind without its
 * own case, including 5 and 7, goes to the default branch. That branch casts first to dc5 and
 * second to hx7, so other argument types there end in a ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.util.LongSparseArray;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object unused, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String scanImagePath = null;
        int segmentIndex = 0;
        // Used only by kind 14. It starts true and is cleared when the new state matches the
        // current one or no resume was recorded.
        boolean changed = true;
        switch (kind) {
            case 0:
                xi.e((zi) this.first, (LongSparseArray) this.second);
                return;
            case 1:
                {
                    xv7 guard = (xv7) this.first;
                    Runnable runnable = (Runnable) this.second;
                    try {
                        runnable.run();
                    } finally {
                        // Runs even when the runnable throws, and that exception still propagates
                        // afterwards.
                        guard.a();
                    }
                    return;
                }
            case 2:
                {
                    Context context = (Context) this.first;
                    ah1 initializer = (ah1) this.second;
                    // The static is set before initializer.e() runs.
                    d80.a = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    initializer.e();
                    return;
                }
            case 3:
                {
                    m80 holder = (m80) this.first;
                    // The block is empty: it only waits until no other thread holds this object's
                    // monitor, then continues.
                    synchronized ((yy1) this.second) {}
                    cs2 owner = holder.b;
                    int version = kf9.a;
                    wz1 collector = owner.X.w0;
                    collector.q(
                            collector.m((uf5) collector.e0.e),
                            1013,
                            new sz1(12));
                    return;
                }
            case 4:
                {
                    ea holder = (ea) this.first;
                    // apply receives the old f. Its return value becomes the new f and is also
                    // passed into the ve0 handed to c.
                    Object result = holder.f = ((z83) this.second).apply(holder.f);
                    ((ip8) holder.c).c(new ve0(holder, result, 1));
                    return;
                }
            // Kind 5 (unpacking a backup to restore) is in the build's copy, src/main/java/unnamed/DispatchRunnable.java.
            case 6:
                {
                    hs9 target = (hs9) this.first;
                    String id = ((UUID) this.second).toString();
                    id.getClass();
                    sq0.q(target, id);
                    return;
                }
            // Kind 7 (a scanned code handed back by the scan screen) is in the build's copy, src/main/java/unnamed/DispatchRunnable.java.
            case 8:
                {
                    pb1 owner = (pb1) this.first;
                    c86 observer = (c86) this.second;
                    owner.getLifecycle().a(new fb1(observer, owner, 0));
                    return;
                }
            case 9:
                {
                    Iterable listeners = (List) this.first;
                    yi1 update = (yi1) this.second;
                    for (kg0 listener : (Iterable<kg0>) listeners) {
                        // Every listener gets the same update.d, in list order. If one throws, the
                        // rest are not called.
                        listener.a(update.d);
                    }
                    return;
                }
            case 10:
                {
                    h72 holder = (h72) this.first;
                    c4 callback = (c4) this.second;
                    m80 manager = ((v75) holder.Y).E1;
                    Handler handler = manager.a;
                    // With no handler, the callback is dropped without being posted.
                    if (handler != null) {
                        handler.post(new l80(manager, callback, 2));
                    }
                    return;
                }
            case 11:
                {
                    e12 manager = (e12) this.first;
                    d53 format = (d53) this.second;
                    f12 dispatcher = manager.e0;
                    // Acts only when dispatcher.p is non-zero and manager.Z is false. The result
                    // of b is kept in manager.Y, and the manager is added to dispatcher.n.
                    if (dispatcher.p != 0 && !manager.Z) {
                        Looper looper = dispatcher.t;
                        // Throws NullPointerException when the looper is null, before b is called.
                        looper.getClass();
                        manager.Y = dispatcher.b(looper, manager.X, format, false);
                        dispatcher.n.add(manager);
                    }
                    return;
                }
            case 12:
                {
                    t12 target = (t12) this.first;
                    Uri uri = (Uri) this.second;
                    // j0 is cleared before e(uri) runs, so e sees it as false.
                    target.j0 = false;
                    target.e(uri);
                    return;
                }
            case 13:
                {
                    de2 holder = (de2) this.first;
                    ee2.b((ee2) this.second, holder.b.m);
                    return;
                }
            case 14:
                {
                    fs2 player = (fs2) this.first;
                    js2 update = (js2) this.second;
                    // M0 counts down by update.b, and the state below is applied only when it
                    // reaches zero. For example, M0 = 3 and b = 3 gives 0.
                    int remaining = player.M0 -= update.b;
                    // N0 (from update.c) and the O0 flag persist across calls until the count
                    // reaches zero.
                    if (update.e) {
                        player.N0 = update.c;
                        player.O0 = true;
                    }
                    if (remaining == 0) {
                        c09 timeline = ((kn6) update.f).a;
                        // When m1.a.p() is false and the new timeline's p() is true, n1 becomes -1
                        // and o1 becomes 0.
                        if (!player.m1.a.p() && timeline.p()) {
                            player.n1 = -1;
                            player.o1 = 0L;
                        }
                        if (!timeline.p()) {
                            List list = Arrays.asList(((hv6) timeline).k);
                            // The k array must have one element per t0 entry. Each t0 entry at
                            // index i gets element i as its c.
                            mi7.q(list.size() == player.t0.size());
                            for (int i = 0; i < list.size(); i++) {
                                ((es2) player.t0.get(i)).c = (c09) list.get(i);
                            }
                        }
                        boolean resume = player.O0;
                        // -9223372036854775807 is Long.MIN_VALUE + 1, the value passed on when no
                        // new position is computed.
                        long newPosition = -9223372036854775807L;
                        if (resume) {
                            // An equal key b and a d equal to m1.s count as no change, so the
                            // position stays at that value.
                            if (((kn6) update.f).b.equals(player.m1.b) && ((kn6) update.f).d == player.m1.s) {
                                changed = false;
                            }
                            if (changed) {
                                if (!timeline.p() && !((kn6) update.f).b.b()) {
                                    kn6 state = (kn6) update.f;
                                    uf5 key = state.b;
                                    long position = state.d;
                                    Object periodId = key.a;
                                    zz8 window = player.s0;
                                    timeline.g(periodId, window);
                                    // The position is offset by window.e, so d = 5000 and e = 1000
                                    // give 6000. When timeline.p() or key.b() holds, d is used as
                                    // is.
                                    newPosition = position + window.e;
                                } else {
                                    newPosition = ((kn6) update.f).d;
                                }
                            }
                        } else {
                            newPosition = -9223372036854775807L;
                            changed = false;
                        }
                        // O0 is cleared before M2 so that the next countdown starts with no
                        // pending flag.
                        player.O0 = false;
                        player.M2((kn6) update.f, 1, changed, player.N0, newPosition, -1, false);
                    }
                    return;
                }
            case 15:
                ((bw0) this.first).B((qe3) this.second);
                return;
            case 16:
                {
                    xi3 holder = (xi3) this.first;
                    ai3 request = (ai3) this.second;
                    u53 owner = holder.Z;
                    Uri uri = request.m;
                    ((t12) ((bi3) owner.X).Y.e0.get(uri)).d(true);
                    return;
                }
            case 17:
                {
                    JobService service = (JobInfoSchedulerService) this.first;
                    JobParameters parameters = (JobParameters) this.second;
                    int id = JobInfoSchedulerService.X;
                    // false tells the scheduler not to reschedule this job.
                    service.jobFinished(parameters, false);
                    return;
                }
            case 18:
                {
                    aa5 holder = (aa5) this.first;
                    ud5 callbackHolder = (ud5) this.second;
                    // The wrapper is stored in holder.i before any callback work, so it is set
                    // even when the callback is null or a duplicate.
                    t04 wrapper = new t04(holder.a, callbackHolder);
                    holder.i = wrapper;
                    y95 callback = holder.e;
                    Handler handler = holder.b.f0;
                    if (callback != null) {
                        // Set.add returning false means the callback is already present, so it is
                        // not registered a second time.
                        if (!((Set) wrapper.Z).add(callback)) {
                            Log.w("MediaControllerCompat", "the callback has already been registered");
                        } else {
                            if (handler == null) {
                                // Handler() binds to the current thread's looper and throws when
                                // that thread has none.
                                handler = new Handler();
                            }
                            callback.j(handler);
                            u85 impl = (u85) wrapper.Y;
                            MediaController controller = impl.a;
                            p85 callbackStub = callback.a;
                            callbackStub.getClass();
                            controller.registerCallback(callbackStub, handler);
                            Object lock;
                            lock = impl.b;
                            // Under the impl.b lock, if a binder exists, the callback gets an s85
                            // proxy recorded in impl.d and passed to binder.W, then i(13, …) is
                            // called. If there is no binder, the callback is queued in impl.c with
                            // c cleared.
                            synchronized (lock) {
                                kq3 binder = impl.e.a();
                                if (binder != null) {
                                    s85 proxy = new s85(callback);
                                    impl.d.put(callback, proxy);
                                    callback.c = proxy;
                                    try {
                                        binder.W(proxy);
                                        callback.i(13, null, null);
                                    } catch (RemoteException ex) {
                                        Log.e("MediaControllerCompat", "Dead object in registerCallback.", ex);
                                    }
                                } else {
                                    callback.c = null;
                                    impl.c.add(callback);
                                }
                            }
                        }
                    } else {
                        // A null callback skips registration, but the wrapper was already stored.
                        ug0.m("callback must not be null");
                    }
                    return;
                }
            case 19:
                {
                    t95 holder = (t95) this.first;
                    ca5 callback = (ca5) this.second;
                    if (!holder.n) {
                        callback.d(holder);
                    }
                    return;
                }
            case 20:
                {
                    jt3 holder = (jt3) this.first;
                    h75 callback = (c75) this.second;
                    Exception error;
                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        uw7 result = (uw7) holder.X;
                        // holder.X must be non-null, as mi7.o checks with this message. Its b
                        // value goes to callback.f.
                        mi7.o(result, "SessionResult must not be null");
                        callback.f(result.b);
                        return;
                    } catch (CancellationException ex) {
                        error = ex;
                    } catch (ExecutionException ex) {
                        error = ex;
                    } catch (InterruptedException ex) {
                        error = ex;
                    }
                    // On a caught exception, the failure is logged under MLSLegacyStub and
                    // callback.e() is called instead of f.
                    la9.g0("MLSLegacyStub", "Custom action failed", error);
                    callback.e();
                    return;
                }
            case 21:
                {
                    v1 future = (hx7) this.first;
                    ArrayList futures = (ArrayList) this.second;
                    // Cancels only when future.X is an f1. Null slots in the list are skipped.
                    if (future.X instanceof f1) {
                        for (int i = 0; i < futures.size(); i++) {
                            if (futures.get(i) != null) {
                                ((so4) futures.get(i)).cancel(false);
                            }
                        }
                    }
                    return;
                }
            case 22:
                {
                    eb5 holder = (eb5) this.first;
                    ArrayList requests = (ArrayList) this.second;
                    gb5 browser = holder.e0;
                    dc5 host = browser.n0;
                    for (int i = 0; i < requests.size(); i++) {
                        fb5 request = (fb5) requests.get(i);
                        Bundle extras = request.d;
                        h75 callback = request.e;
                        int pageIndex;
                        int pageSize;
                        // Missing extras mean page 0 with Integer.MAX_VALUE as the page size.
                        if (extras != null) {
                            try {
                                extras.setClassLoader(host.f.getClassLoader());
                                pageIndex = extras.getInt("android.media.browse.extra.PAGE", -1);
                                pageSize = extras.getInt("android.media.browse.extra.PAGE_SIZE", -1);
                            } catch (BadParcelableException ex) {
                                // A bad parcel answers this request with null and returns, so
                                // later requests in the list are not handled.
                                callback.f(null);
                                return;
                            }
                        } else {
                            pageIndex = 0;
                            pageSize = Integer.MAX_VALUE;
                        }
                        // Out-of-range values fall back the same way: page -1 or page size 0 gives
                        // page 0 with Integer.MAX_VALUE.
                        if (pageIndex < 0 || pageSize < 1) {
                            pageIndex = 0;
                            pageSize = Integer.MAX_VALUE;
                        }
                        za5 params = bg4.i(host.f, extras);
                        hx7 future = kf9.e0(browser.n0.s(request.a, request.c, pageIndex, pageSize, params), new bb5(browser, 1));
                        // The callback is attached to the transformed future and runs on
                        // da2.INSTANCE.
                        future.a(new db5(future, callback, 1), da2.INSTANCE);
                    }
                    return;
                }
            // Kinds 23 to 27 each pass one android.media.metrics event to its own static mc5
            // method.
            case 23:
                mc5.p((mc5) this.first, (TrackChangeEvent) this.second);
                return;
            case 24:
                mc5.o((mc5) this.first, (NetworkEvent) this.second);
                return;
            case 25:
                mc5.m((mc5) this.first, (PlaybackErrorEvent) this.second);
                return;
            case 26:
                mc5.n((mc5) this.first, (PlaybackMetrics) this.second);
                return;
            case 27:
                mc5.q((mc5) this.first, (PlaybackStateEvent) this.second);
                return;
            case 28:
                {
                    dc5 host = (dc5) this.first;
                    Runnable runnable = (Runnable) this.second;
                    host.getClass();
                    // Runs on the calling thread. getClass() throws NullPointerException first
                    // when host is null.
                    runnable.run();
                    return;
                }
            default:
                {
                    dc5 host = (dc5) this.first;
                    ((hx7) this.second).l(host.u());
                    return;
                }
        }
    }

    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
