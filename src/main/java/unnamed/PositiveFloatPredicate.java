/*
 * A Kotlin suspend lambda of one numeric argument that reports whether the argument is greater
 * than zero, as a boxed Boolean. invoke builds a fresh instance through create, which stores the
 * argument, and then runs the body at once. The body never suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PositiveFloatPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public float value;

    public PositiveFloatPredicate(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PositiveFloatPredicate created = new PositiveFloatPredicate(2, completion);
        // Any Number is accepted and narrowed to float, so a double such as 1e-50 becomes 0.0f and
        // tests false.
        created.value = ((Number) value).floatValue();
        return created;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        float floatValue = ((Number) value).floatValue();
        Continuation completion = (Continuation) continuation;
        return ((PositiveFloatPredicate) create(Float.valueOf(floatValue), completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result carries a failure; invoke always passes Unit, so calls through
        // invoke never take that path.
        ResultKt.throwOnFailure(result);
        // NaN and -0.0f both compare false here.
        return Boolean.valueOf(value > 0.0f);
    }
}
