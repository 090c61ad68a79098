/*
 * Adapts one target object to many callback interfaces; each method casts the target to the type
 * it needs and works through it. The methods buffer timed cues, forward content to a renderer,
 * turn download progress into a percentage, and resolve stream requests using caches or a fresh
 * fetch. Others pass SEI samples to outputs, add a pending task under a lock, clean an event
 * store, send window insets changes to listeners, and create a no-backup database helper. Only
 * accept and cleanUp read kind; elsewhere a target of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;

import com.music.innertube.models.response.PlayerResponse;
import com.music.vivi.playback.MusicService;
import com.vivi.music.desktop.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

// The kind selects which wrapped callback behaviour a shared method uses.
public final class MultiAdapter
implements ContentLoader,
ContentRenderer,
CriticalSection,
ProgressListener,
StreamResolver,
ValueConsumer,
InsetsHandler,
SampleConsumer,
DatabaseFactory {
    /**
     * accept uses 9 for cue buffering, and cleanUp uses 12 to clear dropped events; other values
     * take each method's default path.
     */
    public final int kind;
    public final Object target;

    public MultiAdapter(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public void accept(Object object) {
        int n = this.kind;
        Object object2 = this.target;
        // Any kind other than 9 treats the target as a CueHandler and passes the cues straight on.
        switch (n) {
            case 9: {
                CueBuffer buffer = (CueBuffer)object2;
                TimedCues cues = (TimedCues)object;
                // The cues are turned into entries anchored at their start time before they are
                // queued.
                CueEntry entry = new CueEntry(cues.startTime, CueUtil.toEntries(cues.cues, cues.duration));
                buffer.pending.add(entry);
                // Every entry is queued in pending, but it is also output at once only when no
                // start is set or the cues begin at or after it. Example: with a start of 5000,
                // cues at 4000 are only queued, and cues at 6000 are queued and output.
                long start = buffer.outputStartTime;
                // -9223372036854775807L marks an unset start time
                if (start == -9223372036854775807L || cues.startTime >= start) {
                    buffer.output(entry);
                }
                return;
            }
        }
        ((CueHandler)object2).handle((TimedCues)object);
    }

    /**
     * renderTarget is ignored; only the node reaches the wrapped consumer.
     */
    @Override
    public void forward(ContentNode node, RenderTarget renderTarget) {
        ((ValueConsumer)this.target).accept(node);
    }

    @Override
    public void onProgress(long l, long l2, long l3) {
        // Without a listener, progress is dropped.
        ProgressCallback callback = ((DownloadProgressTracker)this.target).listener;
        if (callback == null) {
            return;
        }
        // l is the total and l2 the amount done. Example: l 200 and l2 50 give 25.0; a total of -1
        // or 0 gives -1.
        float f = l != -1L && l != 0L ? l2 * 100.0f / l : -1.0f;
        callback.onProgress(f, l, l2);
    }

    @Override
    public LoadListener resolveStream(LoadListener loadListener) {
        try {
            MusicService service = (MusicService)this.target;
            Set set = service.bypassCacheIds;
            boolean bl = MusicService.isRunning;
            // Throws NullPointerException at once for a null request.
            loadListener.getClass();
            String string = loadListener.key;
            if (string != null) {
                HashMap map = service.streamUrlCache;
                // Ids flagged in the bypass set skip the caches and the stored URL and go straight
                // to a fresh fetch.
                if (!set.contains(string)) {
                    TaskDispatcher io = DispatcherProvider.io;
                    EmptyContext context = EmptyContext.INSTANCE;
                    // Blocks for StreamTask variant 2; its Long result, if any, is treated as the
                    // full content length.
                    Long cachedLength = (Long)CoroutineLauncher.runBlocking(context, new StreamTask(service, string, null, 2));
                    long length = loadListener.length;
                    // Example: position 1000 with a known length of 5000 gives 4000; a position
                    // past the end gives 1; with no known length it is 524288 bytes.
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
                    DownloadCache downloadCache = service.downloadCache;
                    // An unset downloadCache throws before any cache is checked.
                    if (downloadCache == null) {
                        NullSafeEquality.throwUninitializedProperty("downloadCache");
                        throw null;
                    }
                    // The download cache is checked for the whole span and the player cache for
                    // 0x80000 bytes; on a hit the request is returned unchanged.
                    if (downloadCache.isCached(loadListener.position, length, string) || service.playerCache().isCached(loadListener.position, 0x80000L, string)) {
                        CoroutineLauncher.launch(service.scope, context, null, new StreamTask(service, string, null, 0), 2);
                        return loadListener;
                    }
                    SortState cached = (SortState)map.get(string);
                    if (cached != null) {
                        // An expiry at or before now makes the stored URL stale.
                        if (((Number)cached.second).longValue() <= System.currentTimeMillis()) {
                            cached = null;
                        }
                        if (cached != null) {
                            // Launches StreamTask variant 1 and reuses the stored URL without
                            // fetching again.
                            CoroutineLauncher.launch(service.scope, context, null, new StreamTask(service, string, null, 1), 2);
                            return loadListener.withUri(Uri.parse((String)cached.first));
                        }
                    }
                } else {
                    LogTree log = Logger2.tree;
                    log.tag("MusicService");
                    log.info("BYPASSING CACHE for " + string + " due to quality change");
                }
                LogTree log = Logger2.tree;
                log.tag("MusicService");
                AudioQuality quality = service.audioQuality;
                // An unset audioQuality throws before the fetch starts.
                if (quality == null) {
                    NullSafeEquality.throwUninitializedProperty("audioQuality");
                    throw null;
                }
                log.info("FETCHING STREAM: " + string + " | quality=" + quality);
                TaskDispatcher io = DispatcherProvider.io;
                EmptyContext context = EmptyContext.INSTANCE;
                // The Result value holds either the data or a failure, and exceptionOrNull pulls
                // out the failure.
                Object value = ((Result)CoroutineLauncher.runBlocking(context, new StreamTask(string, service, null, 3))).value;
                Throwable throwable = Result.exceptionOrNull(value);
                if (throwable == null) {
                    PlaybackData data = (PlaybackData)value;
                    if (data != null) {
                        PlayerResponse.PlayerConfig.AudioConfig audioConfig = data.audioConfig;
                        PlayerResponse.StreamingData.Format format = data.format;
                        Double loudnessDb = audioConfig != null ? audioConfig.getLoudnessDb() : null;
                        Double perceptualLoudnessDb = audioConfig != null ? audioConfig.getPerceptualLoudnessDb() : null;
                        log.tag("MusicService");
                        log.debug("Storing format for " + string + " with loudnessDb: " + loudnessDb + ", perceptualLoudnessDb: " + perceptualLoudnessDb);
                        // A warning is logged when both loudness values are absent, but the format
                        // is still stored.
                        if (loudnessDb == null && perceptualLoudnessDb == null) {
                            log.tag("MusicService");
                            log.warn("No loudness data available from YouTube for video: ".concat(string));
                        }
                        service.database().query(new StoreFormatAction(string, format, loudnessDb, perceptualLoudnessDb, data, 0));
                        CoroutineLauncher.launch(service.scope, context, null, new ServiceTask(service, string, data, null, 16), 2);
                        // The bypass flag is cleared only after a successful fetch.
                        if (set.remove(string)) {
                            log.tag("MusicService");
                            log.debug("Cleared bypass cache flag for " + string + " after fresh fetch");
                        }
                        String streamUrl = data.streamUrl;
                        long currentTimeMillis = System.currentTimeMillis();
                        // Example: expiresInSeconds 21600 fetched at time T gives T + 21600000 ms.
                        Long expiresAt = data.expiresInSeconds * 1000L + currentTimeMillis;
                        map.put(string, new SortState(streamUrl, expiresAt));
                        // Points the request at the new URL and narrows it to a subrange of
                        // 0x80000 = 524288 bytes starting at the request's offset.
                        return loadListener.withUri(Uri.parse(streamUrl)).subrange(loadListener.offset, 0x80000L);
                    }
                    // Null data with no failure ends in an invalid-argument error carrying the
                    // localized unknown-error message.
                    String message = service.getString(R.string.error_unknown);
                    message.getClass();
                    ColorCurve.throwInvalidArgument(message);
                    return null;
                }
                // A StreamPlaybackException passes through; connection and unknown-host failures
                // become 2001, timeouts 2002, and anything else 1001, each with its localized
                // message.
                if (throwable instanceof StreamPlaybackException) {
                    throw throwable;
                }
                if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                    throw new StreamPlaybackException(2001, service.getString(R.string.error_no_internet), throwable);
                }
                if (throwable instanceof SocketTimeoutException) {
                    throw new StreamPlaybackException(2002, service.getString(R.string.error_timeout), throwable);
                }
                throw new StreamPlaybackException(1001, service.getString(R.string.error_unknown), throwable);
            }
            // A request without a key ends here.
            ColorCurve.throwIllegalState("No media id");
            return null;
        } catch (Throwable undeclared) {
            // Any throwable leaves unwrapped, even though the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void seek(long l, ParsableBytes bytes) {
        // Hands the sample time and payload bytes to the target reader's outputs.
        CoroutineLauncher.consume(l, bytes, (SampleOutput[])((SeiReader)this.target).outputs);
    }

    public void addPending() {
        PendingTask task = (PendingTask)this.target;
        // The read and the reassignment both happen under the lock, so two concurrent calls cannot
        // both start from the same old collection.
        synchronized (PendingRegistry.lock) {
            PendingRegistry.pending = CollectionUtil.plus(PendingRegistry.pending, task);
        }
    }

    @Override
    public Object cleanUp() {
        int n = this.kind;
        Object object = this.target;
        switch (n) {
            default: {
                WorkInitializer initializer = (WorkInitializer)object;
                // The default path runs Preconditions(24) inside the store's transaction and
                // schedules each event context it returns with the arguments 1 and false.
                for (EventContext eventContext : (Iterable<EventContext>)((EventStore)initializer.store).runInTransaction(new Preconditions(24))) {
                    ((WorkScheduler)initializer.scheduler).schedule(eventContext, 1, false);
                }
                return null;
            }
            case 12: 
        }
        // Case 12 clears the table of dropped events and stamps the time of the last metrics
        // upload.
        EventStore store = ((EventUploader)object).eventStore;
        SQLiteDatabase sQLiteDatabase = store.database();
        // Both statements share one transaction, so they either commit together or not at all.
        sQLiteDatabase.beginTransaction();
        try {
            sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
            // The clock time is written into the SQL text as a number.
            sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.currentTime()).execute();
            sQLiteDatabase.setTransactionSuccessful();
        }
        finally {
            // endTransaction always runs, and it commits only if setTransactionSuccessful was
            // reached; otherwise both statements roll back.
            sQLiteDatabase.endTransaction();
        }
        return null;
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot snapshot) {
        InsetsDispatcher dispatcher = (InsetsDispatcher)this.target;
        ArrayList arrayList = dispatcher.listeners;
        InsetsImpl impl = snapshot.impl;
        // The visible bounds come from the current insets, and the second set comes from the same
        // masks but ignores visibility.
        InsetBounds visible = InsetBounds.of(impl.getInsets(519), impl.getInsets(64));
        InsetBounds all = InsetBounds.of(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Listeners are updated only when either set of bounds differs from the stored one, so
        // repeating the same insets does nothing.
        if (!visible.equals(dispatcher.visibleBounds) || !all.equals(dispatcher.allBounds)) {
            dispatcher.visibleBounds = visible;
            dispatcher.allBounds = all;
            // Walks the listeners from last to first, giving each both bounds before calling
            // update().
            int n = arrayList.size() - 1;
            while (n >= 0) {
                InsetsListener listener = (InsetsListener)arrayList.get(n);
                listener.visibleBounds = visible;
                listener.allBounds = all;
                listener.update();
                --n;
            }
        }
        // Returns the snapshot it received, unchanged.
        return snapshot;
    }

    @Override
    public Object load(ContentScope scope, RenderTarget renderTarget, int n) {
        ContentRenderer renderer = (ContentRenderer)this.target;
        UnitValue unit = UnitValue.INSTANCE;
        // A skipped scope returns unit without rendering or updating.
        if (scope.isSkipped()) {
            return unit;
        }
        // Forwards the content first and then updates the target with SessionResult(0), passing n
        // through.
        renderer.forward(scope.content, renderTarget);
        RenderUpdater.update(renderTarget, n, new SessionResult(0));
        return unit;
    }

    @Override
    public SqliteDatabase createDatabase(DatabaseConfig config) {
        Context context = (Context)this.target;
        // Throws NullPointerException for a missing context or callback.
        context.getClass();
        String string = (String)config.name;
        Mp4Box mp4Box = (Mp4Box)config.callback;
        mp4Box.getClass();
        // A null or empty name falls through to the illegal-argument error below.
        if (string != null) {
            if (string.length() != 0) {
                // Both boolean flags are passed as true.
                return new NoBackupOpenHelper(context, string, mp4Box, true, true);
            }
        }
        ColorCurve.throwIllegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
