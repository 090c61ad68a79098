/*
 * Suspend state for CanvasRepository.findArtwork: the L$ fields and label keep locals and the
 * resume point, and invokeSuspend re-enters findArtwork with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindArtworkContinuation extends ContinuationImpl {

    public String L$0;

    public String L$1;

    public String L$2;

    public Object result;

    public int label;

    public final CanvasRepository this$0;

    public FindArtworkContinuation(CanvasRepository repository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findArtwork(null, null, null, this);
    }
}
