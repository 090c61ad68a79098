// After a play past the minimum time: the play goes to the signed-in account's history too (YouTube.registerPlayback; nothing when signed out).
package unnamed;

import androidx.media3.common.MediaItem;

import com.music.innertube.YouTube;
import com.music.vivi.playback.MusicService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class iq5 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaItem mediaItem;
    public final MusicService musicService;
    private int label;

    public iq5(MediaItem mediaItem, MusicService musicService, Continuation completion) {
        super(2, completion);
        this.mediaItem = mediaItem;
        this.musicService = musicService;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new iq5(mediaItem, musicService, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((iq5) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object registered = YouTube.INSTANCE.registerPlayback(mediaItem.mediaId, this);
            if (registered == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return registered;
        }
        return Unit.INSTANCE;
    }
}
