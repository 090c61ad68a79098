/*
 * A two-argument suspend lambda whose body only checks its resume value. invoke makes a fresh copy
 * through create and runs invokeSuspend on it; that rethrows a failure carried in the value and
 * otherwise returns Unit. caseIndex is copied into each new instance, yet all four cases behave
 * the same. target is handed to copies and not otherwise read in this class.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NoOpSuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final fg2 target;

    public NoOpSuspendBlock(fg2 target, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        fg2 ctx = this.target;
        switch (this.caseIndex) {
            case 0:
                return new NoOpSuspendBlock(ctx, completion, 0);
            case 1:
                return new NoOpSuspendBlock(ctx, completion, 1);
            case 2:
                return new NoOpSuspendBlock(ctx, completion, 2);
            default:
                return new NoOpSuspendBlock(ctx, completion, 3);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Unit result = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) value;
        Continuation cont = (Continuation) completion;
        switch (this.caseIndex) {
            case 0: {
                ((NoOpSuspendBlock) create(scope, cont)).invokeSuspend(result);
                return result;
            }
            case 1: {
                ((NoOpSuspendBlock) create(scope, cont)).invokeSuspend(result);
                return result;
            }
            case 2: {
                ((NoOpSuspendBlock) create(scope, cont)).invokeSuspend(result);
                return result;
            }
            default: {
                ((NoOpSuspendBlock) create(scope, cont)).invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object resultOrThrowable) {
        Unit result = Unit.INSTANCE;
        switch (this.caseIndex) {
            // Every case passes the resume value to ResultKt.throwOnFailure and then returns Unit.INSTANCE. No branch
            // returns anything else.
            case 0:
                // throwOnFailure rethrows the exception held in a failed Result, so a failed
                // resume propagates out of invokeSuspend.
                ResultKt.throwOnFailure(resultOrThrowable);
                return result;
            case 1:
                ResultKt.throwOnFailure(resultOrThrowable);
                return result;
            case 2:
                ResultKt.throwOnFailure(resultOrThrowable);
                return result;
            default:
                ResultKt.throwOnFailure(resultOrThrowable);
                return result;
        }
    }
}
