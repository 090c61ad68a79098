/*
 * Resolves each media3 data request for a song id in one of three ways: it serves cached bytes
 * unchanged, reuses an unexpired stream URL, or fetches fresh playback data and caches its URL
 * together with an expiry time. The cached content length and the fresh fetch are waited for on
 * the caller's thread through runBlocking, while bookkeeping tasks are launched on the service
 * scope. Fetch failures become PlaybackExceptions, and any throwable leaves unwrapped through
 * sneakyThrow.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.ResolvingDataSource;

import com.music.vivi.playback.MusicService;
import com.obdenix.innertubex.models.response.PlayerResponse;
import com.vivi.music.desktop.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

// The merged adapter's case that the build runs: MusicService's stream resolver (ResolvingDataSource.Resolver); the other
// cases (cue buffer, insets, datatransport, work, SEI, database factory) wait in src/pending/java/unnamed/MultiAdapter.java.
public final class MultiAdapter
implements ResolvingDataSource.Resolver {
    public final int kind;
    /**
     * resolveDataSpec casts this to the service without checking, so any other object fails with
     * ClassCastException, which is rethrown as it is.
     */
    public final Object target;

    public MultiAdapter(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public DataSpec resolveDataSpec(DataSpec loadListener) {
        try {
            MusicService service = (MusicService)this.target;
            Set<String> set = service.getBypassCacheIds();
            boolean bl = MusicService.isRunning();
            // Throws NullPointerException at once for a null request.
            loadListener.getClass();
            String string = loadListener.key;
            // The key identifies the song; a request without one ends in the IllegalStateException
            // at the bottom.
            if (string != null) {
                Map<String, Pair<String, Long>> map = service.getStreamUrlCache();
                // Ids flagged in the bypass set skip both caches and the stored URL and go
                // straight to a fresh fetch.
                if (!set.contains(string)) {
                    EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
                    // Blocks until StreamTask variant 2 finishes; its Long result, if any, is
                    // treated as the full content length.
                    Long cachedLength = (Long)BuildersKt.runBlocking(context, (Function2)new StreamTask(service, string, null, 2));
                    long length = loadListener.length;
                    // An unbounded request is sized from the known length. Example: position 1000
                    // with a known length of 5000 gives 4000; a position at or past the end gives
                    // 1; with no known length it is 0x80000 = 524288 bytes.
                    if (length < 0L) {
                        if (cachedLength != null) {
                            length = cachedLength - loadListener.position;
                            if (length < 1L) {
                                length = 1L;
                            }
                        } else {
                            // default length when none is known
                            length = 0x80000L;
                        }
                    }
                    DownloadCache downloadCache = service.getDownloadCache();
                    // The download cache is checked for the whole span and the player cache only
                    // for 0x80000 bytes from the position. On a hit the request is returned
                    // unchanged so the cache layers above it serve the bytes.
                    if (downloadCache.isCached(loadListener.position, length, string) || service.getPlayerCache().isCached(loadListener.position, 0x80000L, string)) {
                        // StreamTask variant 0 is launched without waiting, and the request
                        // returns straight away.
                        BuildersKt.launch(service.getScope(), context, CoroutineStart.DEFAULT, (Function2)new StreamTask(service, string, null, 0));
                        return loadListener;
                    }
                    Pair<String, Long> cached = map.get(string);
                    if (cached != null) {
                        // An expiry at or before the current time discards the stored URL, so an
                        // entry expiring exactly now counts as stale.
                        if (((Number)cached.getSecond()).longValue() <= System.currentTimeMillis()) {
                            cached = null;
                        }
                        if (cached != null) {
                            // Launches StreamTask variant 1 and points the request at the stored
                            // URL without fetching again.
                            BuildersKt.launch(service.getScope(), context, CoroutineStart.DEFAULT, (Function2)new StreamTask(service, string, null, 1));
                            return loadListener.withUri(Uri.parse((String)cached.getFirst()));
                        }
                    }
                } else {
                    Timber.tag("MusicService");
                    Timber.i("BYPASSING CACHE for " + string + " due to quality change");
                }
                Timber.tag("MusicService");
                AudioQuality quality = service.getAudioQuality();
                Timber.i("FETCHING STREAM: " + string + " | quality=" + quality);
                EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
                // The result is either the PlaybackData or a Throwable, and instanceof tells the
                // two apart.
                Object value = BuildersKt.runBlocking(context, (Function2)new StreamTask(string, service, null, 3));
                Throwable throwable = value instanceof Throwable ? (Throwable)value : null;
                if (throwable == null) {
                    PlaybackData data = (PlaybackData)value;
                    // Null data with no failure falls through to an IllegalArgumentException that
                    // carries the localized unknown-error message.
                    if (data != null) {
                        PlayerResponse.PlayerConfig.AudioConfig audioConfig = data.audioConfig;
                        PlayerResponse.StreamingData.Format format = data.format;
                        Double loudnessDb = audioConfig != null ? audioConfig.getLoudnessDb() : null;
                        Double perceptualLoudnessDb = audioConfig != null ? audioConfig.getPerceptualLoudnessDb() : null;
                        Timber.tag("MusicService");
                        Timber.d("Storing format for " + string + " with loudnessDb: " + loudnessDb + ", perceptualLoudnessDb: " + perceptualLoudnessDb);
                        if (loudnessDb == null && perceptualLoudnessDb == null) {
                            Timber.tag("MusicService");
                            Timber.w("No loudness data available from YouTube for video: ".concat(string));
                        }
                        // The format and loudness values are stored through the database before
                        // the URL is returned, even when both loudness values are null.
                        service.getDatabase().query(new StoreFormatAction(string, format, loudnessDb, perceptualLoudnessDb, data, 0));
                        BuildersKt.launch(service.getScope(), context, CoroutineStart.DEFAULT, (Function2)new ServiceTask(service, string, data, null, 16));
                        // The bypass flag is cleared only after a successful fresh fetch, so later
                        // requests for the id use the caches again.
                        if (set.remove(string)) {
                            Timber.tag("MusicService");
                            Timber.d("Cleared bypass cache flag for " + string + " after fresh fetch");
                        }
                        String streamUrl = data.streamUrl;
                        long currentTimeMillis = System.currentTimeMillis();
                        // Example: expiresInSeconds 21600 fetched at time T gives an expiry of T +
                        // 21600000 ms.
                        Long expiresAt = data.expiresInSeconds * 1000L + currentTimeMillis;
                        map.put(string, new Pair<>(streamUrl, expiresAt));
                        // The first commit narrows the returned request with subrange(offset, 0x80000); under
                        // the caches above it media3 then takes the song to end after 0x80000 bytes (a 213 s
                        // song plays 32 s), so the build returns the whole stream.
                        return loadListener.withUri(Uri.parse(streamUrl));
                    }
                    String message = service.getString(R.string.error_unknown);
                    message.getClass();
                    throw new IllegalArgumentException(message);
                }
                // Failures become codes 2001 (no connection or unknown host), 2002 (timeout) or
                // 1001 (anything else); a PlaybackException passes through as it is.
                if (throwable instanceof PlaybackException) {
                    throw throwable;
                }
                if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                    throw new PlaybackException(service.getString(R.string.error_no_internet), throwable, 2001);
                }
                if (throwable instanceof SocketTimeoutException) {
                    throw new PlaybackException(service.getString(R.string.error_timeout), throwable, 2002);
                }
                throw new PlaybackException(service.getString(R.string.error_unknown), throwable, 1001);
            }
            throw new IllegalStateException("No media id");
        } catch (Throwable undeclared) {
            // Checked throwables and the PlaybackExceptions built above both leave as they are,
            // even though the method declares none.
            throw MultiAdapter.<RuntimeException>sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
