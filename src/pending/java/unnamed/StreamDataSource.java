package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public interface StreamDataSource extends DataSourceBase {
    void addTransferListener(TransferListener transferListener);

    void close();

    /**
     * Sources without response headers inherit this empty, unmodifiable map.
     */
    default Map getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }

    Uri getUri();

    long open(LoadListener loadListener) throws IOException;
}
