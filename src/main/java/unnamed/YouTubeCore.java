// Runs one suspend call on the music API client with an argument and resumes with its answer; YouTubeContinuation is its frame.
package unnamed;

import com.music.innertube.YouTube;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

public final class YouTubeCore {
    /** (YouTube, argument, continuation) -> answer */
    private final Function3 call;

    public YouTubeCore(Function3 call) {
        this.call = call;
    }

    public Object resume(Object argument, Continuation continuation) {
        YouTubeContinuation frame;
        if (continuation instanceof YouTubeContinuation && (((YouTubeContinuation) continuation).stateLabel & Integer.MIN_VALUE) != 0) {
            frame = (YouTubeContinuation) continuation;
            frame.stateLabel -= Integer.MIN_VALUE;
        } else {
            frame = new YouTubeContinuation(this, continuation);
        }
        Object answer = frame.suspendResult;
        switch (frame.stateLabel) {
            case 0:
                ResultKt.throwOnFailure(answer);
                frame.youtube = YouTube.INSTANCE;
                frame.result = argument;
                frame.stateLabel = 1;
                answer = call.invoke(frame.youtube, argument, frame);
                if (answer == CoroutineSingletons.COROUTINE_SUSPENDED) return answer;
                return answer;
            case 1:
                ResultKt.throwOnFailure(answer);
                return answer;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
