/** Runs a suspend step on a file and hands the file back once the step is done; FileSuspendContinuation is its frame. */
package unnamed;

import java.io.File;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class FileTasks {
    public static Object run(File file, Function2 step, Continuation continuation) {
        FileSuspendContinuation frame;
        if (continuation instanceof FileSuspendContinuation && (((FileSuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (FileSuspendContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FileSuspendContinuation(continuation);
        }
        Object answer = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(answer);
                frame.file = file;
                frame.label = 1;
                if (step.invoke(file, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED;
                break;
            case 1:
                ResultKt.throwOnFailure(answer);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return frame.file;
    }
}
