package unnamed;

public final class ContinuationState2 extends ContinuationFrame {
   public SignalStream flow;
   public FloatSlot job;
   public float progress;
   public Object result;
   public int label;
   public final Controller owner;

   public ContinuationState2(Controller owner, ContinuationFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call, so execute continues from label instead of starting
      // over.
      this.label |= Integer.MIN_VALUE;
      return Controller.execute(this.owner, null, null, 0.0F, 0.0F, this);
   }
}
