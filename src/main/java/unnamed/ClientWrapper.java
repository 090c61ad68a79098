// Wraps the HTTP client the network fetcher calls through.
package unnamed;

import okhttp3.OkHttpClient;

public final class ClientWrapper {
    public final OkHttpClient client;

    public ClientWrapper(OkHttpClient client) {
        this.client = client;
    }
}
