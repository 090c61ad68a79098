package unnamed;

/**
 * All four caseIndex values behave the same. The index is still copied into every instance that
 * create() builds.
 */
public final class NoOpSuspendBlock extends nm8 implements d93 {
    public final int caseIndex;
    public final fg2 target;

    public NoOpSuspendBlock(fg2 target, dm1 completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final dm1 create(Object value, dm1 completion) {
        fg2 ctx = this.target;
        // Any caseIndex above 2 gives an instance with index 3, so index 3 is never lost.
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
        dd9 result = dd9.a;
        xn1 scope = (xn1) value;
        dm1 cont = (dm1) completion;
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
        dd9 result = dd9.a;
        switch (this.caseIndex) {
            // Every case passes the resume value to b62.H and then returns dd9.a. No branch
            // returns anything else.
            case 0:
                b62.H(resultOrThrowable);
                return result;
            case 1:
                b62.H(resultOrThrowable);
                return result;
            case 2:
                b62.H(resultOrThrowable);
                return result;
            default:
                b62.H(resultOrThrowable);
                return result;
        }
    }
}
