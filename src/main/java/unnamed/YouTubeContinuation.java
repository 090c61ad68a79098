/*
 * Holds the suspended state of a YouTubeCore coroutine call. Its fields keep the state label, a
 * YouTube instance and intermediate results across suspensions, and invokeSuspend stores the
 * incoming result, sets the label's sign bit and calls the owner's resume again.
 */
package unnamed;

import com.music.innertube.YouTube;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class YouTubeContinuation extends ContinuationImpl {
  public final YouTubeCore owner;
  public int stateLabel;
  public YouTube youtube;
  public Object result;
  public Object suspendResult;

  public YouTubeContinuation(YouTubeCore owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object suspendResult) {
    this.suspendResult = suspendResult;
    this.stateLabel |= Integer.MIN_VALUE;
    return owner.resume(null, this);
  }
}
