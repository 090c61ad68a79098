package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * Source of stream data: open takes a DataSpec, returns a long and may throw IOException; bytes
 * come through DataReader, and getUri and the headers, empty by default, describe the source.
 */
public interface StreamDataSource extends DataReader {
    void addTransferListener(TransferListener transferListener);

    void close();

    default Map getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }

    Uri getUri();

    long open(DataSpec loadListener) throws IOException;
}
