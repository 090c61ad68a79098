/*
 * Suspend lambda whose mMode picks one of two bodies over a shared MutableState. Modes 0, 1 and 3
 * set the state to false. Mode 2 reads a NavBackStackEntry from the state and returns its "query"
 * argument, URL-decoded as UTF-8. Each launch goes through invoke, which has create copy the state
 * and mode into a fresh instance and then runs that instance's invokeSuspend directly. Only mode 2
 * passes that result back; the others return Unit.
 */
package unnamed;

import android.os.BaseBundle;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class SearchQueryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mMode;
    public final MutableState mState;

    public SearchQueryLoader(MutableState state, Continuation continuation, int mode) {
        super(2, continuation);
        this.mMode = mode;
        this.mState = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Any mode outside 0 to 2 is recreated as mode 3, which behaves like modes 0 and 1.
        switch (this.mMode) {
            case 0:
                return new SearchQueryLoader(this.mState, completion, 0);
            case 1:
                return new SearchQueryLoader(this.mState, completion, 1);
            case 2:
                return new SearchQueryLoader(this.mState, completion, 2);
            default:
                return new SearchQueryLoader(this.mState, completion, 3);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        // These casts need a CoroutineScope and a Continuation and throw ClassCastException
        // otherwise.
        CoroutineScope p1Cast = (CoroutineScope) p1;
        Continuation p2Cast = (Continuation) p2;

        switch (this.mMode) {
            case 0:
                Continuation createCont0 = create(p1Cast, p2Cast);
                SearchQueryLoader instance0 = (SearchQueryLoader) createCont0;
                instance0.invokeSuspend(unit);
                return unit;
            case 1:
                Continuation createCont1 = create(p1Cast, p2Cast);
                SearchQueryLoader instance1 = (SearchQueryLoader) createCont1;
                instance1.invokeSuspend(unit);
                return unit;
            case 2:
                Continuation createCont2 = create(p1Cast, p2Cast);
                SearchQueryLoader instance2 = (SearchQueryLoader) createCont2;
                return instance2.invokeSuspend(unit);
            default:
                Continuation createCont3 = create(p1Cast, p2Cast);
                SearchQueryLoader instance3 = (SearchQueryLoader) createCont3;
                instance3.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        MutableState stateHolder = this.mState;
        switch (this.mMode) {
            case 0:
                // throwOnFailure rethrows when the lambda was resumed with a failed result, before
                // the state is touched.
                ResultKt.throwOnFailure(result);
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                stateHolder.setValue(Boolean.FALSE);
                return unit;
            case 2: {
                ResultKt.throwOnFailure(result);
                // In mode 2 the state must hold a NavBackStackEntry or null.
                NavBackStackEntry uiState = (NavBackStackEntry) stateHolder.getValue();
                BaseBundle args;
                String str;
                if (uiState != null && (args = uiState.getArguments()) != null) {
                    str = args.getString("query");
                } else {
                    str = null;
                }
                // Throws NullPointerException when the entry, its arguments or the "query" string
                // is absent, before decoding is attempted.
                str.getClass();
                try {
                    // Example: "red%20shoes+kids" decodes to "red shoes kids".
                    str = URLDecoder.decode(str, "UTF-8");
                } catch (IllegalArgumentException unused) {
                    // Malformed percent-encoding: keep the raw query
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform supports UTF-8. If the checked exception still occurs,
                    // it propagates unchecked through sneakyThrow.
                    throw sneakyThrow(e);
                }
                return str;
            }
            default:
                ResultKt.throwOnFailure(result);
                stateHolder.setValue(Boolean.FALSE);
                return unit;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
