// Kotlin's Result check for the coroutine bodies: a failed resume result is rethrown (ResultUtils hands on to it).
package unnamed;

import kotlin.ResultKt;

public final class ResultFailure {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
