package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.exoplayer.ExoPlayer;

import com.music.vivi.App;
import com.music.vivi.db.entities.PlaylistEntity;
import com.vivi.music.desktop.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// The call sites that the build runs: 2 (the stored proxy address that cannot be read: AppPreferenceCollector kind 0's toast
// on the main thread), 3 (the auto playlist page's liked songs sync, launched by SuspendActions variant 1 on the page's
// refresh) and 13 (the update check's up-to-date result, UpdateChecks.UpToDateLambda); 0 (TrackInfo2's scope launching ec
// kind 15), 1, 4, 6, 7 (l23's private step), 8 (the navigation handle's pop), 10 (zm6's stream volume), 11 and 12 compile
// but no line launches them. The other call sites wait in src/pending/java/unnamed/ActionSuspendLambda.java.
/**
 * A single suspend-lambda class serves fourteen call sites. callSiteId selects the captured type
 * in create and the body in invokeSuspend, so the switches must agree.
 */
public final class ActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object captured;
    public final int callSiteId;

    public ActionSuspendLambda(Object obj, Continuation continuation, int callSiteId) {
        super(2, continuation);
        this.callSiteId = callSiteId;
        this.captured = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
                return new ActionSuspendLambda((AutoPlaylistViewModel) obj2, continuation, 3);
            case 4:
                return new ActionSuspendLambda((gf0) obj2, continuation, 4);
            case 6:
                return new ActionSuspendLambda((PlaylistEntity) obj2, continuation, 6);
            case 7:
                return new ActionSuspendLambda((l23) obj2, continuation, 7);
            case 8:
                return new ActionSuspendLambda((PlaylistActions) obj2, continuation, 8);
            case 10:
                return new ActionSuspendLambda((zm6) obj2, continuation, 10);
            case 11:
                return new ActionSuspendLambda((ExoPlayer) obj2, continuation, 11);
            case 12:
                return new ActionSuspendLambda((ImageCacheManager) obj2, continuation, 12);
            case 13:
                return new ActionSuspendLambda((l93) obj2, continuation, 13);
            default:
                throw new IllegalStateException("call site " + i + " waits in src/pending");
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) obj2;
        Object result = ((ActionSuspendLambda) create(obj, continuation)).invokeSuspend(unit);
        // Only call site 10 hands invokeSuspend's result (the volume it read) back; the others give unit.
        return this.callSiteId == 10 ? result : unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.callSiteId;
        switch (i) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                TrackInfo2 trackInfo = (TrackInfo2) this.captured;
                BuildersKt.launch(ViewModelKt.getViewModelScope(trackInfo), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ec(trackInfo, null, 15));
                return Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                ((SwitchedLambda) this.captured).invoke("");
                return Unit.INSTANCE;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                // The captured App serves as the Context for the toast.
                Context context = (App) this.captured;
                Toast.makeText(context, context.getString(R.string.failed_to_parse_proxy), 0).show();
                return Unit.INSTANCE;
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                // The view model's sync utilities run the liked songs' sync in their own scope.
                SyncUtils nested = ((AutoPlaylistViewModel) this.captured).getSyncUtils();
                BuildersKt.launch(nested.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncLikedSongsWorker(nested));
                return Unit.INSTANCE;
            case 4:
                kotlin.ResultKt.throwOnFailure(obj);
                ((gf0) this.captured).b.checkpoint();
                return Unit.INSTANCE;
            case 6:
                // The captured PlaylistEntity is not used in this branch.
                kotlin.ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 7:
                kotlin.ResultKt.throwOnFailure(obj);
                l23.a((l23) this.captured);
                return Unit.INSTANCE;
            case 8:
                kotlin.ResultKt.throwOnFailure(obj);
                // e() is read as popBackStack(), the one member of the navigation handle without arguments that does a
                // step (backStackSize() only reads); its boolean is dropped, as the first commit drops e()'s.
                ((PlaylistActions) this.captured).popBackStack();
                return Unit.INSTANCE;
            case 10:
                kotlin.ResultKt.throwOnFailure(obj);
                zm6 target = (zm6) this.captured;
                // d80.i is read as AudioManagerCompat.getStreamVolume, the (AudioManager, stream type) -> int member
                // whose value changes between reads. Returns the assigned value, so invoke hands it back to the caller.
                return target.f = AudioManagerCompat.getStreamVolume(target.b, target.c);
            case 11:
                kotlin.ResultKt.throwOnFailure(obj);
                // ExoPlayerImpl.setVideoScalingMode, which the first commit has inlined (its thread check, the field, the
                // renderers' MSG_SET_SCALING_MODE): 2 is C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING.
                ExoPlayer exoPlayer = (ExoPlayer) this.captured;
                exoPlayer.setVideoScalingMode(2);
                return Unit.INSTANCE;
            case 12:
                kotlin.ResultKt.throwOnFailure(obj);
                // j87 is the ImageCacheManager (MultiActionLambda kind 6 hands it to the cleanup); its a() is read as
                // invalidate(), the one member without arguments that the first commit calls on it.
                ((ImageCacheManager) this.captured).invalidate();
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                ((l93) this.captured).a("6.0.8.5", Boolean.FALSE, CollectionsKt.emptyList(), "", "", null, null, null);
                return Unit.INSTANCE;
        }
    }
}
