/*
 * Suspension frame for CastMediaController.loadMedia: the public fields keep the call's working
 * values across suspensions. invokeSuspend stores the resumed result, sets the top bit of
 * resumeFlags and calls loadMedia again with fixed zero and null arguments plus this frame.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteQueueContinuation extends ContinuationImpl {
    public final /* synthetic */ CastMediaController owner;
    public Throwable failure;
    public List items;
    public int total;
    public int offset;
    public int step;
    public int retries;
    public int pageSize;
    public int count;
    public RemoteMediaClient client;
    public Object result;
    public int resumeFlags;
    public int pageIndex;

    public RemoteQueueContinuation(CastMediaController castMediaController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = castMediaController;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return CastMediaController.loadMedia(this.owner, 0, 0, null, this);
    }
}
