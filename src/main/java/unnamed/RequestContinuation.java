/*
 * Suspension frame for Client.execute: its fields hold that function's locals across suspension
 * points, and label records where to resume. When resumed, it stores the result, marks itself and
 * re-enters execute with null arguments, because the real state lives in this frame.
 */
package unnamed;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
    public String body;
    public String method;
    public Client receiver;
    public RequestContinuation caller;
    public Iterator iterator;
    public HttpClient client;
    public HttpRequestBuilder requestBuilder;
    public HttpRequestBuilder sourceBuilder;
    public String status;
    public HttpRequestBuilder targetBuilder;
    public int index;
    public int count;
    public int attempt;
    public Object result;
    public int label;
    public final Client owner;

    public RequestContinuation(Client client, ContinuationImpl continuation) {
        super(continuation);
        // The client whose execute is re-entered on every resume.
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks the continuation as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        return this.owner.execute(null, null, this);
    }
}
