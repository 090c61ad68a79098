/*
 * One suspend-lambda class whose callSiteId picks one of fourteen bodies, each acting on the
 * single captured object. create builds a fresh instance with the same id, casting captured to the
 * type that body needs, and invoke runs create and then invokeSuspend on the result at once.
 * invokeSuspend switches on the id and does one short action, from showing a toast to updating a
 * cache under its lock. invoke returns dd9.a for every id except 9 and 10, which hand back
 * whatever invokeSuspend returned.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;

import com.music.vivi.App;
import com.music.vivi.db.entities.PlaylistEntity;
import com.vivi.music.desktop.R;

import java.io.IOException;

public final class ActionSuspendLambda extends nm8 implements d93 {
    public final Object captured;
    public final int callSiteId;

    /**
     * Ids 0 to 12 select their own case; any other value runs the l93 body, so captured must then
     * be an l93.
     */
    public ActionSuspendLambda(Object obj, dm1 continuation, int callSiteId) {
        this.callSiteId = callSiteId;
        this.captured = obj;
        super(2, continuation);
    }

    @Override
    public final dm1 create(Object obj, dm1 continuation) {
        int i = this.callSiteId;
        Object obj2 = this.captured;
        switch (i) {
            case 0:
                return new ActionSuspendLambda((TrackInfo2) obj2, continuation, 0);
            case 1:
                return new ActionSuspendLambda((SwitchedLambda) obj2, continuation, 1);
            case 2:
                return new ActionSuspendLambda((App) obj2, continuation, 2);
            case 3:
                return new ActionSuspendLambda((ya0) obj2, continuation, 3);
            case 4:
                return new ActionSuspendLambda((gf0) obj2, continuation, 4);
            case 5:
                return new ActionSuspendLambda((g59) obj2, continuation, 5);
            case 6:
                return new ActionSuspendLambda((PlaylistEntity) obj2, continuation, 6);
            case 7:
                return new ActionSuspendLambda((l23) obj2, continuation, 7);
            case 8:
                return new ActionSuspendLambda((PlaylistActions) obj2, continuation, 8);
            case 9:
                return new ActionSuspendLambda((vb2) obj2, continuation, 9);
            case 10:
                return new ActionSuspendLambda((zm6) obj2, continuation, 10);
            case 11:
                return new ActionSuspendLambda((ExoPlayer) obj2, continuation, 11);
            case 12:
                return new ActionSuspendLambda((j87) obj2, continuation, 12);
            default:
                return new ActionSuspendLambda((l93) obj2, continuation, 13);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.callSiteId;
        dd9 unit = dd9.a;
        xn1 coroutineScope = (xn1) obj;
        dm1 continuation = (dm1) obj2;
        switch (i) {
            case 0:
                ((ActionSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ActionSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((ActionSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((ActionSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 4:
                ((ActionSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 5:
                ((ActionSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 6:
                ((ActionSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 7:
                ((ActionSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 8:
                ((ActionSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 9:
                return ((ActionSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 10:
                return ((ActionSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 11:
                ((ActionSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 12:
                ((ActionSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((ActionSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.callSiteId;
        int i2 = 0;
        switch (i) {
            case 0:
                b62.H(obj);
                TrackInfo2 trackInfo = (TrackInfo2) this.captured;
                // getClass() throws NullPointerException on a null capture before anything is
                // called with it.
                trackInfo.getClass();
                k3a.I(qj9.a(trackInfo), null, null, new ec(trackInfo, null, 15), 3);
                return dd9.a;
            case 1:
                b62.H(obj);
                ((SwitchedLambda) this.captured).invoke("");
                return dd9.a;
            case 2:
                b62.H(obj);
                // Duration 0 is Toast.LENGTH_SHORT; the App instance serves as the context for
                // both the string lookup and the toast.
                Context context = (App) this.captured;
                Toast.makeText(context, context.getString(R.string.failed_to_parse_proxy), 0).show();
                return dd9.a;
            case 3:
                b62.H(obj);
                ro8 nested = ((ya0) this.captured).c;
                k3a.I(nested.c, null, null, new fo8(nested, null, 10), 3);
                return dd9.a;
            case 4:
                b62.H(obj);
                ((gf0) this.captured).b.checkpoint();
                return dd9.a;
            case 5:
                b62.H(obj);
                ((g59) this.captured).a();
                return dd9.a;
            // Only the shared first step runs; this id has no action of its own.
            case 6:
                b62.H(obj);
                return dd9.a;
            case 7:
                b62.H(obj);
                l23.a((l23) this.captured);
                return dd9.a;
            case 8:
                b62.H(obj);
                ((PlaylistActions) this.captured).e();
                return dd9.a;
            case 9:
                b62.H(obj);
                vb2 cache = (vb2) this.captured;
                // All of id 9 runs while holding cache.i0's monitor, and only when n0 is true and
                // o0 is false; otherwise it returns at once.
                synchronized (cache.i0) {
                    if (cache.n0 && !cache.o0) {
                        try {
                            // keeps the IOException handler legal for javac
                            if (false) {
                                throw (IOException) null;
                            }
                            // The two try blocks are separate, so an IOException from W only sets
                            // p0, and the k0 check below still runs.
                            cache.W();
                        } catch (IOException e) {
                            cache.p0 = true;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // i2 serves as a flag: k0 of 2000 or more sets it and g0 is called, so
                            // 1999 skips g0 and 2000 calls it.
                            if (cache.k0 >= 2000) {
                                i2 = 1;
                            }
                            if (i2 != 0) {
                                cache.g0();
                            }
                        } catch (IOException e2) {
                            // An IOException from g0 is absorbed: the flag is set and l0 gets a
                            // fresh replacement, so nothing propagates to the caller.
                            cache.q0 = true;
                            xk0 sink = new xk0();
                            cache.l0 = new a87(sink);
                        }
                    }
                }
                return dd9.a;
            case 10:
                b62.H(obj);
                zm6 target = (zm6) this.captured;
                // The assignment expression both stores d80.i's result in target.f and returns it,
                // and invoke passes id 10's result back to its caller.
                return target.f = d80.i(target.b, target.c);
            case 11:
                b62.H(obj);
                // The captured ExoPlayer must be an fs2, or this cast throws ClassCastException.
                fs2 exoPlayer = (fs2) ((ExoPlayer) this.captured);
                exoPlayer.O2();
                exoPlayer.Z0 = 2;
                exoPlayer.A2(2, 4, 2);
                return dd9.a;
            case 12:
                b62.H(obj);
                ((j87) this.captured).a();
                return dd9.a;
            default:
                b62.H(obj);
                ((l93) this.captured).a("6.0.8.5", Boolean.FALSE, xm2.X, "", "", null, null, null);
                return dd9.a;
        }
    }
}
