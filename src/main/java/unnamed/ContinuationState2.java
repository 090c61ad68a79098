/*
 * Suspension frame for WheelScrollDispatch.execute. It holds the owner, plus the locals that must
 * outlive a suspension (flow, job and progress), and it resumes by calling execute again with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class ContinuationState2 extends ContinuationFrame {
   public ScaleHolder flow;
   public Ref.FloatRef job;
   public float progress;
   public Object result;
   public int label;
   public final StepController owner;

   public ContinuationState2(StepController owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, marking the frame as resumed, before execute is called again
      // with this frame; the other arguments passed are null and zero.
      this.label |= Integer.MIN_VALUE;
      return WheelScrollDispatch.execute(this.owner, null, null, 0.0F, 0.0F, this);
   }
}
