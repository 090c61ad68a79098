package unnamed;

/** Kotlin's six-argument function (a five-argument suspend lambda and its continuation), with its arguments typed as SuspendLambda's. */
public interface Function6 extends kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
}
