/*
 * Declares three callbacks that each receive a requested byte count; only onBuffer returns a
 * result and may throw IOException.
 */
package unnamed;

import androidx.media3.datasource.DataSource;

import java.io.IOException;

public interface PlaybackListener {

    boolean onBuffer(
        DataSource dataSource,
        long bytesRequested
    ) throws IOException;

    void onSeek(
        int seconds,
        long bytesRequested
    );

    void onTick(long bytesRequested);
}
