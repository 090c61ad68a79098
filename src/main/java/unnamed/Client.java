// Sends a request made from its template with a body and method, sending again while the server answers
// with an error, up to its number of attempts; returns the answer's text. RequestContinuation is its frame.
package unnamed;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Client {
    private final HttpClient client;
    private final HttpRequestBuilder template;
    private final int attempts;

    public Client(HttpClient client, HttpRequestBuilder template, int attempts) {
        this.client = client;
        this.template = template;
        this.attempts = attempts;
    }

    public Object execute(String body, String method, Continuation continuation) {
        RequestContinuation frame;
        if (continuation instanceof RequestContinuation && (((RequestContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (RequestContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new RequestContinuation(this, (ContinuationImpl) continuation);
        }
        Object outcome = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                frame.body = body;
                frame.method = method;
                frame.receiver = this;
                frame.client = client;
                frame.sourceBuilder = template;
                frame.count = attempts;
                frame.attempt = 0;
                break;
            case 1:
                ResultKt.throwOnFailure(outcome);
                Pair answer = (Pair) outcome;
                int code = (Integer) answer.getFirst();
                if (code >= 200 && code < 300) return answer.getSecond();
                frame.status = String.valueOf(code);
                if (frame.attempt >= frame.count) {
                    throw new IllegalStateException("HTTP " + frame.status + " after " + frame.count + " attempts");
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.attempt++;
        frame.targetBuilder = new HttpRequestBuilder();
        frame.targetBuilder.takeFrom(frame.sourceBuilder);
        frame.label = 1;
        Object sent = ClientCallsKt.sendForText(frame.client, frame.targetBuilder, frame.method, frame.body, frame);
        if (sent == CoroutineSingletons.COROUTINE_SUSPENDED) return sent;
        // The send did not suspend: go on as a resumption with its answer.
        frame.result = sent;
        frame.label |= Integer.MIN_VALUE;
        return execute(null, null, frame);
    }
}
