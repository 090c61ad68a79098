/*
 * A Runnable that carries a kind and three untyped slots, and on run performs the one action the
 * kind selects, casting first, second and third to the types that action needs. The actions cover
 * several areas: starting an action mode, cancelling named work, scheduling transport events and
 * loading fonts, media session commands and controller bookkeeping, playback analytics, and
 * settling futures from other futures. Two extra constructors fix the kind themselves and choose
 * which of their arguments fill the slots. Any kind without its own case falls to the default,
 * which dispatches a command through a holder's ConnectionManager. Nothing is returned, so results
 * travel only through the objects in the slots.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.media3.session.MediaSessionService;
import androidx.work.impl.WorkDatabase;

import com.music.vivi.db.InternalDatabase;
import com.music.vivi.playback.MusicService;
import com.vivi.music.desktop.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class DispatchedTask implements Runnable {
    public final int kind;
    /**
     * The slots' meaning depends on kind, and a case may leave one unread; kind 15, for instance,
     * never reads second.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchedTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a kind 3 task. eventCallback is not kept, and the payload fills the third slot.
     */
    public DispatchedTask(EventDispatcher dispatcher, EventItem eventItem, EventCallback eventCallback, EventPayload eventPayload) {
        this.kind = 3;
        this.first = dispatcher;
        this.second = eventItem;
        this.third = eventPayload;
    }

    /**
     * Builds a kind 11 task from the session, the action name and its extras.
     * mediaNotificationManager is not kept.
     */
    public DispatchedTask(MediaNotificationManager mediaNotificationManager, MediaSessionImpl mediaSessionImpl, String str, Bundle bundle) {
        this.kind = 11;
        this.first = mediaSessionImpl;
        this.second = str;
        this.third = bundle;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Starts an action mode on the host's activity with the callback wrapped and stores it
            // on the host. When no mode comes back, the session is closed at once.
            case 0:
                ActionModeHost actionModeHost = (ActionModeHost) this.first;
                ActionModeCallback actionModeCallback = (ActionModeCallback) this.second;
                ActionModeSession actionModeSession = (ActionModeSession) this.third;
                actionModeHost.actionMode = actionModeHost.activity.startActionMode(new ActionModeWrapper(actionModeCallback), 1);
                if (actionModeHost.actionMode == null) {
                    actionModeSession.close();
                    break;
                }
                break;
            // Kind 1 (finishing a backup restore) is in the build's copy, src/main/java/unnamed/DispatchedTask.java.
            case 2:
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                String str2 = (String) this.second;
                WorkCanceller workCanceller = (WorkCanceller) this.third;
                List<String> unfinishedWorkSpecIds = workDatabase.workSpecDao().getUnfinishedWorkWithName(str2);
                for (String workSpecId : unfinishedWorkSpecIds) {
                    CancelUtils.cancelWorkById(workCanceller, workSpecId);
                }
                break;
            // Looks up the transport backend registered under the item's backend name. An unknown
            // name only logs a warning, and the event goes no further. For a known backend, its
            // factory encodes the payload, and the send is handed to the dispatcher's executor as
            // a kind 0 DispatchTask, so this run only schedules it.
            case 3:
                EventDispatcher eventDispatcher = (EventDispatcher) this.first;
                EventItem eventItem = (EventItem) this.second;
                String str3 = eventItem.backendName;
                EventPayload eventPayload = (EventPayload) this.third;
                eventDispatcher.getClass();
                Logger logger = EventDispatcher.logger;
                try {
                    TransportBackend transportBackend = eventDispatcher.backends.get(str3);
                    if (transportBackend == null) {
                        String format = String.format("Transport backend '%s' is not registered", str3);
                        logger.warning(format);
                        new IllegalArgumentException(format);
                    } else {
                        BackendFactory backendFactory = (BackendFactory) transportBackend;
                        EventPayload encode = backendFactory.encode(eventPayload);
                        eventDispatcher.executor.execute(new DispatchTask(0, eventDispatcher, eventItem, encode));
                    }
                } catch (Exception e2) {
                    logger.warning("Error scheduling event " + e2.getMessage());
                }
                break;
            // Forwards params' two values and the exception to the error callback, in that order.
            case 4:
                Params params = (Params) this.first;
                ErrorCallback errorCallback = (ErrorCallback) this.second;
                Exception exc = (Exception) this.third;
                errorCallback.onError(params.first, params.second, exc);
                break;
            // Finds the font provider for the loader's request. When one exists, the given pool
            // becomes the provider's executor under the provider's lock before loading starts, and
            // loading reports back to the factory through ShutdownAfterDispatch. When none exists,
            // the throw lands in the catch below.
            case 5:
                FontLoader fontLoader = (FontLoader) this.first;
                MediaRequestFactory mediaRequestFactory = (MediaRequestFactory) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontProvider findProvider = FontProviderUtils.findProvider(fontLoader.request);
                    if (findProvider != null) {
                        ProviderState providerState = (ProviderState) (FontMetadataLoader) findProvider.loader;
                        synchronized (providerState.lock) {
                            providerState.executor = threadPoolExecutor;
                        }
                        ((FontMetadataLoader) findProvider.loader).load(new ShutdownAfterDispatch(mediaRequestFactory, threadPoolExecutor));
                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable th) {
                    mediaRequestFactory.onFailure(th);
                    threadPoolExecutor.shutdown();
                }
                break;
            // Waits for the bitmap future. A cancelled or failed future is logged, and the
            // metadata is then built with a null bitmap, so the result is still set.
            case 6:
                PendingFuture pendingFuture = (PendingFuture) this.first;
                ResultSetter resultSetter = (SettableFuture) this.second;
                MediaItem mediaItem = (MediaItem) this.third;
                Bitmap bitmap = null;
                try {
                    bitmap = (Bitmap) Futures.await(pendingFuture);
                } catch (CancellationException | ExecutionException e) {
                    Log2.warn("failed to get bitmap", e);
                }
                MediaMetadata metadata = ArtworkFactory.create(mediaItem, bitmap);
                resultSetter.set(metadata);
                break;
            // Notifies the controller of the media id only when permissionChecker grants code
            // 50002 for that controller. Otherwise the case does nothing.
            case 7:
                Connection connection = (Connection) this.first;
                ControllerInfo controller = (ControllerInfo) this.second;
                String mid = (String) this.third;
                PermissionChecker permissionChecker = connection.permissionChecker;
                if (permissionChecker.hasPermission(controller, 50002)) {
                    PlaylistContext playlistContext = connection.callbacks;
                    playlistContext.notifyController(controller, mid);
                }
                break;
            // Resolves a MediaController from the pending future and registers it under the
            // controller info. When find returns null, nothing is added. Kind 9 does the same,
            // starting from a session token.
            case 8:
                SessionRegistry sessionRegistry = (SessionRegistry) this.first;
                PendingFuture pendingFuture2 = (PendingFuture) this.second;
                ControllerInfo controllerInfo = (ControllerInfo) this.third;
                sessionRegistry.getClass();
                MediaController mediaController = (MediaController) SessionRegistry.find(pendingFuture2);
                if (mediaController != null) {
                    sessionRegistry.addEntry(controllerInfo, mediaController);
                    break;
                }
                break;
            case 9:
                SessionRegistry sessionRegistry2 = (SessionRegistry) this.first;
                SessionToken sessionToken = (SessionToken) this.second;
                ControllerInfo controllerInfo2 = (ControllerInfo) this.third;
                sessionRegistry2.getClass();
                MediaController mediaController2 = (MediaController) SessionRegistry.find(sessionToken);
                if (mediaController2 != null) {
                    sessionRegistry2.addEntry(controllerInfo2, mediaController2);
                    break;
                }
                break;
            // Records the pairing in both directions, media id to controller and controller id to
            // media id, so either one can be found from the other.
            case 10:
                SessionRegistry sessionRegistry3 = (SessionRegistry) this.first;
                ControllerInfo controllerInfo3 = (ControllerInfo) this.second;
                String str4 = (String) this.third;
                // These getClass calls act as null checks. A null registry or controller id throws
                // NullPointerException before either map changes.
                sessionRegistry3.getClass();
                ControllerId controllerId = controllerInfo3.d;
                controllerId.getClass();
                sessionRegistry3.byMediaId.put(str4, controllerInfo3);
                sessionRegistry3.byControllerId.put(controllerId, str4);
                break;
            // Searches the connected commands for the first one with code 0 whose custom action
            // equals str5. When the stub is not connected, the search runs over CommandGroup.EMPTY
            // and finds nothing.
            case 11:
                MediaSessionImpl mediaSessionImpl = (MediaSessionImpl) this.first;
                String str5 = (String) this.second;
                Bundle bundle = (Bundle) this.third;
                mediaSessionImpl.checkNotReleased();
                SessionStub sessionStub = mediaSessionImpl.stub;
                CommandGroup connectedCommands = sessionStub.isConnected() ? sessionStub.getConnectedCommands() : CommandGroup.EMPTY;
                Iterator it3 = connectedCommands.commands.iterator();
                SessionCommand matchedCommand = null;
                while (it3.hasNext()) {
                    SessionCommand sessionCommand = (SessionCommand) it3.next();
                    if (sessionCommand.commandCode == 0 && sessionCommand.customAction.equals(str5)) {
                        matchedCommand = sessionCommand;
                        break;
                    }
                }
                // The match must still be in a freshly read connected set before anything is sent.
                if (matchedCommand != null) {
                    mediaSessionImpl.checkNotReleased();
                    CommandGroup connectedCommands2 = sessionStub.isConnected() ? sessionStub.getConnectedCommands() : CommandGroup.EMPTY;
                    if (connectedCommands2.commands.contains(matchedCommand)) {
                        // Sends a new command carrying the action and the extras. A disconnected
                        // stub instead gives an immediate SessionResult of -100. ResultLogger then
                        // watches the future on the direct executor, so it runs on whichever
                        // thread completes the future.
                        SessionCommand newCommand = new SessionCommand(str5, bundle);
                        Bundle extras = Bundle.EMPTY;
                        mediaSessionImpl.checkNotReleased();
                        PendingFuture commandFuture;
                        if (sessionStub.isConnected()) {
                            commandFuture = sessionStub.sendCommand(newCommand);
                        } else {
                            commandFuture = Futures.immediateFuture(new SessionResult(-100));
                        }
                        CommandLogTag commandLogTag = new CommandLogTag(str5, 4);
                        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                        commandFuture.addListener(new ResultLogger(commandFuture, commandLogTag, 0), directExecutor);
                    }
                }
                break;
            // Copies the provider's sinks into the tracker. A non-empty list makes its first entry
            // the current period and eventTime the last one; an empty list leaves both unchanged.
            case 12:
                AnalyticsHolder analyticsHolder = (AnalyticsHolder) this.first;
                SinkProvider sinkProvider = (SinkProvider) this.second;
                ResourceKey eventTime = (ResourceKey) this.third;
                AnalyticsCollector analyticsCollector = analyticsHolder.collector;
                Sink sinks = sinkProvider.getSinks();
                MediaPeriodQueueTracker mediaPeriodQueueTracker = analyticsCollector.mediaPeriodQueueTracker;
                Player player = analyticsCollector.player;
                player.getClass();
                mediaPeriodQueueTracker.getClass();
                mediaPeriodQueueTracker.sinks = ImmutableSinks.copyOf(sinks);
                if (!sinks.isEmpty()) {
                    mediaPeriodQueueTracker.currentPeriodId = (ResourceKey) sinks.get(0);
                    eventTime.getClass();
                    mediaPeriodQueueTracker.lastPeriodId = eventTime;
                }
                // The reading period is computed only when none is set yet, from the player, the
                // sinks, the current period and the clock. After that, the tracker always updates
                // against the player's current timeline.
                if (((ResourceKey) mediaPeriodQueueTracker.readingPeriodId) == null) {
                    mediaPeriodQueueTracker.readingPeriodId = MediaPeriodQueueTracker.findPeriod(player, (ImmutableSinks) mediaPeriodQueueTracker.sinks, (ResourceKey) mediaPeriodQueueTracker.currentPeriodId, (Clock) mediaPeriodQueueTracker.clock);
                }
                mediaPeriodQueueTracker.update(player.getCurrentTimeline());
                break;
            // A registered controller has its key event handled directly. For any other
            // controller, a kind 7 HandlerTask is posted on the registry's looper with the
            // controller's handle. Either way, pendingEvent is then cleared.
            case 13:
                KeyEventHolder keyEventHolder = (KeyEventHolder) this.first;
                ControllerInfo controllerInfo4 = (ControllerInfo) this.second;
                KeyEvent keyEvent = (KeyEvent) this.third;
                SessionRegistry sessionRegistry4 = (SessionRegistry) keyEventHolder.registry;
                if (sessionRegistry4.isRegistered(controllerInfo4)) {
                    sessionRegistry4.handleKeyEvent(keyEvent, false, false);
                } else {
                    EventLooper eventLooper = sessionRegistry4.handler;
                    ControllerHandle controllerHandle = controllerInfo4.a;
                    controllerHandle.getClass();
                    eventLooper.getClass();
                    eventLooper.post(1, new HandlerTask(eventLooper, 7), controllerHandle, true);
                }
                keyEventHolder.pendingEvent = null;
                break;
            // Creates a notification session for the controller key only the first time that key
            // is seen, storing it in the manager's controllers map. Later calls skip straight to
            // setting the service holder.
            case 14:
                MediaSessionService mediaSessionService = (MediaSessionService) this.first;
                MediaNotificationManager mediaNotificationManager = (MediaNotificationManager) this.second;
                ControllerKey controllerKey = (ControllerKey) this.third;
                SessionRegistry sessionRegistry5 = controllerKey.registry;
                int i5 = MediaSessionService.h0;
                MediaSessionService mediaSessionService2 = mediaNotificationManager.service;
                HashMap hashMap = mediaNotificationManager.controllers;
                if (!hashMap.containsKey(controllerKey)) {
                    NotificationCallback notificationCallback = new NotificationCallback(mediaNotificationManager, mediaSessionService2, controllerKey);
                    Bundle bundle2 = new Bundle();
                    // These marker extras are copied into bundle4, and the copy is what the new
                    // session receives.
                    bundle2.putBoolean("androidx.media3.session.MediaNotificationManager", true);
                    SessionConfig sessionConfig = sessionRegistry5.config;
                    sessionConfig.getClass();
                    Bundle bundle3 = Bundle.EMPTY;
                    AudioUtilKt.initialize();
                    Bundle bundle4 = new Bundle(bundle2);
                    Looper looper = Looper.getMainLooper();
                    looper.getClass();
                    ListenerRegistry listenerRegistry = new ListenerRegistry(looper);
                    // A service wrapper is made only when the session options are enabled;
                    // otherwise null is passed to the session.
                    ServiceWrapper serviceWrapper = sessionConfig.options.isEnabled() ? new ServiceWrapper(17, new ServiceCallback(mediaSessionService2)) : null;
                    MediaSessionImpl mediaSessionImpl2 = new MediaSessionImpl(mediaSessionService2, sessionConfig, bundle4, notificationCallback, looper, listenerRegistry, serviceWrapper);
                    // Posts the session handoff to the main looper through PostTask, then stores
                    // the holder under the key and adds a listener that runs on the manager's
                    // executor.
                    AudioUtilKt.post(new Handler(looper), new PostTask(listenerRegistry, mediaSessionImpl2, 0));
                    hashMap.put(controllerKey, new NotificationHolder(listenerRegistry));
                    listenerRegistry.addListener(new ListenerTask(mediaNotificationManager, listenerRegistry, notificationCallback, controllerKey, 7), mediaNotificationManager.executor);
                }
                // This runs for new and existing keys alike.
                sessionRegistry5.serviceHolder = new ParserHolder(23, mediaSessionService);
                break;
            // Hands the entry to the registry's callbacks only when the registry is not empty. The
            // second slot is unused.
            case 15:
                SessionRegistry sessionRegistry6 = (SessionRegistry) this.first;
                ControllerEntry controllerEntry = (ControllerEntry) this.third;
                if (!sessionRegistry6.isEmpty()) {
                    CallbackDispatcher.dispatch(sessionRegistry6.callbackList, controllerEntry);
                    break;
                }
                break;
            // Reports a load error to the owner's analytics collector. pair.first must be an
            // Integer index and pair.second a ResourceKey, or the casts throw.
            case 16:
                EventNotifier eventNotifier = (EventNotifier) this.first;
                Pair pair = (Pair) this.second;
                Exception exc2 = (Exception) this.third;
                ((AnalyticsCollector) eventNotifier.owner.collector).notifyLoadError(((Integer) pair.first).intValue(), (ResourceKey) pair.second, exc2);
                break;
            // Kind 17 (a database block in one transaction, MusicDatabase.query) is in the build's copy, src/main/java/unnamed/DispatchedTask.java.
            case 19:
                // Attaches the surface view together with its callback through SurfaceAttacher.
                SurfaceAttacher.attach((SurfaceAttacher) this.first, (SurfaceView) this.second, (SurfaceCallback) this.third);
                break;
            // Reads the check's Boolean result. When the wait is interrupted or the future fails,
            // z keeps its default of true.
            case 20:
                ConnectionManager connectionManager = (ConnectionManager) this.first;
                PendingCheck update = (PendingCheck) this.second;
                ConnectRequest currentAttempt = (ConnectRequest) this.third;
                boolean z = true;
                try {
                    if (false) {
                        throw null;
                    }
                    z = (Boolean) update.future.get();
                } catch (InterruptedException | ExecutionException unused) {
                }
                // Under the manager's lock, the entry for this connection's id is removed only if
                // it still maps to this very attempt, so a newer attempt under the same id is
                // kept. Every listener then receives the key and the result.
                synchronized (connectionManager.lock) {
                    ConnectionKey keyOf = KeyUtils.keyOf(currentAttempt.connection);
                    String str6 = keyOf.id;
                    if (connectionManager.get(str6) == currentAttempt) {
                        connectionManager.remove(str6);
                    }
                    AsEnumerationKt.get().getClass();
                    Iterator it4 = ((ArrayList) connectionManager.listeners).iterator();
                    while (it4.hasNext()) {
                        ((ExecutionListener) it4.next()).onComplete(keyOf, z);
                    }
                    break;
                }
            // Carries a finished future into settableFuture. Cancellation cancels it; an
            // ExecutionException passes on its cause, or itself when the cause is null; any other
            // RuntimeException or Error passes on as it is.
            case 21:
                PendingFuture pendingFuture3 = (PendingFuture) this.first;
                SettableFuture settableFuture = (SettableFuture) this.second;
                ResultMapper resultMapper = (ResultMapper) this.third;
                Object awaited;
                try {
                    awaited = Futures.await(pendingFuture3);
                } catch (CancellationException e3) {
                    settableFuture.cancel(false);
                    break;
                } catch (ExecutionException e4) {
                    Throwable cause = e4.getCause();
                    settableFuture.setException(cause != null ? cause : e4);
                    break;
                } catch (RuntimeException | Error th2) {
                    settableFuture.setException(th2);
                    break;
                }
                // The mapper runs outside the first try, so its own failure sets the exception
                // instead of being treated as a failure of the awaited future.
                try {
                    settableFuture.complete(resultMapper.apply(awaited));
                } catch (Throwable th4) {
                    settableFuture.setException(th4);
                }
                break;
            // Runs the runnable and sets the result only when the future does not hold a
            // CancelledMarker. A throw from run or from set becomes the future's exception.
            case 22:
                SettableFuture settableFuture2 = (SettableFuture) this.first;
                DispatchRunnable dispatchRunnable = (DispatchRunnable) this.second;
                SessionResult sessionResult = (SessionResult) this.third;
                try {
                    if (!(settableFuture2.value instanceof CancelledMarker)) {
                        dispatchRunnable.run();
                        settableFuture2.set(sessionResult);
                        break;
                    }
                    break;
                } catch (Throwable th3) {
                    settableFuture2.setException(th3);
                    break;
                }
            // Any kind without its own case dispatches the command for the controller through the
            // holder's owner, which must be a ConnectionManager.
            default:
                ConnectionHolder connectionHolder = (ConnectionHolder) this.first;
                Command command = (Command) this.second;
                ControllerRef controllerRef = (ControllerRef) this.third;
                ((ConnectionManager) connectionHolder.owner).dispatch(command, controllerRef);
                break;
        }
    }
}
