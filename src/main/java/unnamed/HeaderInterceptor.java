// OkHttp interceptor of VideoPlayerScreen's client (case 2): sends a browser User-Agent with each video request, to the app's network setting (BaseAddress).
package unnamed;

import com.music.vivi.network.BaseAddress;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    private final int kind;

    public HeaderInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(BaseAddress.route(chain.request().newBuilder().header("User-Agent", "Mozilla/5.0").build()));
    }
}
