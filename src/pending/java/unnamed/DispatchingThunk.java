/*
 * Runs one of many small closures, picked by which, casting first and second to the types that
 * case expects. A which paired with the wrong values therefore fails with ClassCastException only
 * when invoke runs, not at construction. Some cases fill a shared ValueRef instead of returning a
 * value. Case 21 builds and schedules a case 22 thunk, so the settings listener is told about new
 * settings from the connection's task queue after they are stored. Any which without its own case,
 * such as 3 or 9, runs the default launch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.music.innertube.models.BrowseEndpoint;
import com.music.innertube.models.SongItem;
import com.music.innertube.models.WatchEndpoint;
import com.music.innertube.pages.HomePage;
import com.music.vivi.playback.queues.YouTubeQueue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DispatchingThunk implements Function0 {
    public final int which;
    public final Object first;
    public final Object second;

    /**
     * Arguments come in the order first, second, which, not in field order; each case below fixes
     * what first and second must be.
     */
    public DispatchingThunk(Object obj, Object obj2, int i) {
        this.which = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                Context context = (Context) this.first;
                LinkItem linkItem = (LinkItem) this.second;
                // Hands the link's URL to whatever activity handles a VIEW intent; if none exists,
                // startActivity throws, and nothing here catches it.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(linkItem.url)), null);
                return Unit.INSTANCE;
            case 1:
                return ListFactory.create(new LinkRange((ItemSource) this.first, (ItemRange) this.second));
            case 2:
                GapGlyph gapGlyph = (GapGlyph) this.first;
                Object target = this.second;
                ComposerState composer = gapGlyph.composer;
                SlotTable slotTable = composer.slotTable;
                // The target is matched by identity (==), never by equals, against each group's
                // object key and each slot, and also against the anchor of any ScopeRecord found
                // in either place.
                GroupReader reader = slotTable.openReader();
                Match match = null;
                try {
                    // find the group whose object key, or one of whose slots, is the target
                    search:
                    for (int i = 0; i < slotTable.groupsSize; i++) {
                        if (reader.hasObjectKey(i)) {
                            Object key = reader.groupObjectKey(i);
                            Object keyAnchor = key instanceof ScopeRecord ? ((ScopeRecord) key).anchor : null;
                            // The key is checked before the group's slots, so a key match carries
                            // no slot index, and the first match in group order ends the search.
                            if (key == target || keyAnchor == target) {
                                match = new Match(i, null);
                                break;
                            }
                        }
                        int firstSlot = SlotGroups.slotStart(i, reader.groups);
                        int nextGroup = i + 1;
                        // The slot count runs from this group's first slot up to the value stored
                        // for the next group, or up to slotsCount for the last group. For example,
                        // a first slot of 10 and a next value of 13 gives slots 0 to 2.
                        int slotCount = (nextGroup < reader.groupsCount ? reader.groups[(nextGroup * 5) + 4] : reader.slotsCount) - firstSlot;
                        for (int j = 0; j < slotCount; j++) {
                            Object slot = reader.slotAt(i, j);
                            Object slotAnchor = slot instanceof ScopeRecord ? ((ScopeRecord) slot).anchor : null;
                            if (slot == target || slotAnchor == target) {
                                match = new Match(i, j);
                                break search;
                            }
                        }
                    }
                } finally {
                    // The reader is closed even if a lookup throws; the path trace below opens a
                    // second reader rather than reusing this one.
                    reader.close();
                }
                List errorTrace;
                // When found, the path to the match is appended to the composer's current trace;
                // with no match the trace is empty, but errorInfo is returned either way.
                if (match != null) {
                    GroupReader pathReader = slotTable.openReader();
                    ArrayList path;
                    try {
                        path = CoroutineLauncher.traceGroup(pathReader, match.group, match.slot);
                    } finally {
                        pathReader.close();
                    }
                    errorTrace = CollectionVisitor.plus(composer.currentTrace(), path);
                } else {
                    errorTrace = EmptyList.INSTANCE;
                }
                return new SectionResult(errorTrace, composer.errorInfo);
            case 4:
                TickSource tickSource = (TickSource) this.first;
                Function0 markSource = (Function0) this.second;
                // Calls markSource on every invoke, so each result measures from whatever mark it
                // returns at that moment.
                return new DurationValue(TimeUtils.toDuration(tickSource.elapsedFrom((TickMark) markSource.invoke())));
            case 5:
                ItemChannel channel = (ItemChannel) this.first;
                ChannelItem channelItem = (ChannelItem) this.second;
                channel.onItem.invoke(channelItem);
                return Unit.INSTANCE;
            case 6:
                SyncTask syncTask = (SyncTask) this.first;
                // The text is trimmed before launch, so surrounding spaces never reach the sync
                // work; a blank entry is not filtered out here.
                String playlistName = StringUtils.trim((String) ((StateHolder) this.second).getValue()).toString();
                PlaylistSyncTask playlistSyncTask = syncTask.syncer;
                // Launches on the syncer's own scope, so the work continues after invoke returns.
                CoroutineLauncher.launch(playlistSyncTask.scope, null, null, new PlaylistSyncWork(playlistSyncTask, playlistName, null, 0), 3);
                return Unit.INSTANCE;
            case 7:
                ((DialogNavigator) this.first).dismiss((DialogEntry) this.second, false);
                return Unit.INSTANCE;
            case 8:
                EnumHolder enumHolder = (EnumHolder) this.first;
                String serialName = (String) this.second;
                Enum[] entries = enumHolder.values;
                // Sizes the enum descriptor to the entry count and adds each entry's name() in
                // array order as a required element, so element i is entry i. For example, entries
                // A and B give A at index 0 and B at index 1.
                PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor(serialName, entries.length);
                for (Enum entry : entries) {
                    enumDescriptor.addElement(entry.name(), false);
                }
                return enumDescriptor;
            // Cases 10 to 12 leave their result in the shared ref rather than returning it, and
            // return Unit.
            case 10:
                ((ValueRef) this.first).value = SequenceUtils.bind((StreamSource) this.second, DefaultContext.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((ValueRef) this.first).value = ((StreamHolder) this.second).current();
                return Unit.INSTANCE;
            case 12:
                ((ValueRef) this.first).value = SequenceUtils.bind((StreamProducer) this.second, DefaultContext.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                ModeController controller = (ModeController) this.first;
                Mode currentMode = (Mode) ((StateHolder) this.second).getValue();
                Mode remote = Mode.REMOTE;
                Mode newMode = Mode.LOCAL;
                // LOCAL flips to REMOTE; any other current mode, REMOTE included, flips to LOCAL.
                if (currentMode == newMode) {
                    newMode = remote;
                }
                CompletionSource completionSource = controller.mode;
                // The new mode is stored before refresh runs, so refresh already sees REMOTE;
                // switching to LOCAL triggers no refresh.
                completionSource.update(null, newMode);
                if (newMode == remote) {
                    controller.refresh();
                }
                return Unit.INSTANCE;
            case 14:
                ((NodeHandler) this.first).handle((ModifierNode) this.second);
                return Unit.INSTANCE;
            case 15:
                Sync sync = (Sync) this.first;
                PlaylistActions playlistActions = (PlaylistActions) this.second;
                ItemBase itemBase = sync.item;
                // Songs and Podcasts open their album page and Album2 opens its artist's page. A
                // FileHolder does nothing and returns Unit, and any other type goes to
                // Failures.noBranch and returns null.
                if (itemBase instanceof SongHolder) {
                    DataClassUtils.navigateTo("album/", ((SongHolder) itemBase).album.getId(), playlistActions);
                } else if (itemBase instanceof Podcast) {
                    DataClassUtils.navigateTo("album/", ((Podcast) itemBase).album.getId(), playlistActions);
                } else {
                    if (itemBase instanceof Album2) {
                        DataClassUtils.navigateTo("artist/", ((Album2) itemBase).artist.getId(), playlistActions);
                    } else if (!(itemBase instanceof FileHolder)) {
                        Failures.noBranch();
                        return null;
                    }
                }
                return Unit.INSTANCE;
            case 16:
                BrowseEndpoint browseEndpoint = (BrowseEndpoint) this.first;
                PlaylistActions actions = (PlaylistActions) this.second;
                // This check comes first, so the moods id opens its fixed route even if it carries
                // params. Otherwise, params pick youtube_browse: id X with params p gives
                // youtube_browse/X?params=p. Without params, browse/ is used with the id.
                if (Apostrophe.areEqual(browseEndpoint.getBrowseId(), "FEmusic_moods_and_genres")) {
                    PlaylistActions.navigate(actions, "mood_and_genres");
                } else if (browseEndpoint.getParams() != null) {
                    PlaylistActions.navigate(actions, "youtube_browse/" + browseEndpoint.getBrowseId() + "?params=" + browseEndpoint.getParams());
                } else {
                    DataClassUtils.navigateTo("browse/", browseEndpoint.getBrowseId(), actions);
                }
                return Unit.INSTANCE;
            case 17:
                QueueHolder queueHolder = (QueueHolder) this.first;
                PlayerHolder playerHolder = (PlayerHolder) this.second;
                SongItem songItem = queueHolder.song;
                QueueMetadata metadata = Errors.toMetadata(songItem);
                WatchEndpoint endpoint = songItem.getEndpoint();
                // A song with no endpoint of its own gets one built from its id, so the queue can
                // still start.
                if (endpoint == null) {
                    endpoint = new WatchEndpoint(songItem.getId(), null, null, null, null, null, 62, null);
                }
                playerHolder.playQueue(new YouTubeQueue(endpoint, metadata));
                return Unit.INSTANCE;
            // Cases 0, 6, 15, 16 and 17 (above) are also in the build's copy, src/main/java/unnamed/DispatchingThunk.java, and 3, 9, 18, 19 (a home chip picked) and 24 only there.
            case 20:
                PeerConnection streamConnection = (PeerConnection) this.first;
                PeerStream stream = (PeerStream) this.second;
                try {
                    // the calls below throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    // An IOException from the listener is logged with the connection name, and the
                    // stream is closed with PROTOCOL_ERROR. An IOException from that close is
                    // dropped, and any other exception escapes invoke.
                    streamConnection.listener.onStream(stream);
                } catch (IOException e) {
                    PlatformLog.current.log(4, "Http2Connection.Listener failure for " + streamConnection.connectionName, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return Unit.INSTANCE;
            case 21:
                Wrapper wrapper = (Wrapper) this.first;
                PeerSettings settings = (PeerSettings) this.second;
                // The merged settings go into a ref so that the case 22 thunk scheduled below can
                // read them after this call returns.
                ValueRef settingsRef = new ValueRef(0);
                PeerConnection connection = (PeerConnection) wrapper.owner;
                long delta;
                PeerStream[] streams = null;
                // The writer lock is taken before the connection lock and held across both the
                // state change and the ack, so the ack is written before any other holder of the
                // writer lock can run.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        PeerSettings previous = connection.peerSettings;
                        PeerSettings merged = new PeerSettings();
                        // current values first, then the newly received ones on top
                        for (int i = 0; i < 10; i++) {
                            if ((1 << i & previous.mask) != 0) {
                                merged.put(i, previous.values[i]);
                            }
                        }
                        for (int i = 0; i < 10; i++) {
                            if ((1 << i & settings.mask) != 0) {
                                merged.put(i, settings.values[i]);
                            }
                        }
                        settingsRef.value = merged;
                        // The difference is taken in long, so it cannot overflow int. For example,
                        // 1000 to 1500 gives 500 and 1500 to 1000 gives -500.
                        delta = (long) merged.initialWindowSize() - previous.initialWindowSize();
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            // Streams are copied only when the window changed and some are open,
                            // so the loop below works on a snapshot outside the connection lock.
                            streams = (PeerStream[]) connection.streams.values().toArray(new PeerStream[0]);
                        }
                        connection.peerSettings = (PeerSettings) settingsRef.value;
                        // The listener is called later from the task queue by a case 22 thunk, not
                        // under these locks.
                        TaskQueues.schedule(connection.taskQueue, connection.connectionName + " onSettings", 0L, new DispatchingThunk(connection, settingsRef, 22), 6);
                    }
                    try {
                        connection.writer.applyAndAckSettings((PeerSettings) settingsRef.value);
                    } catch (IOException e2) {
                        // A failed ack closes the whole connection, passing PROTOCOL_ERROR as both
                        // codes.
                        connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e2);
                    }
                }
                if (streams != null) {
                    for (PeerStream openStream : streams) {
                        synchronized (openStream) {
                            // Each stream's limit moves by delta under that stream's own lock, and
                            // only a growing limit wakes the threads waiting on that stream.
                            openStream.writeBytesMaximum += delta;
                            if (delta > 0L) {
                                openStream.notifyAll();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 22:
                PeerConnection owner = (PeerConnection) this.first;
                ValueRef ownerSettings = (ValueRef) this.second;
                // Reads the settings from the ref that case 21 filled before scheduling this
                // thunk.
                owner.listener.onSettings(owner, (PeerSettings) ownerSettings.value);
                return Unit.INSTANCE;
            case 23:
                SerialDescriptor descriptor = (SerialDescriptor) this.first;
                JsonFormat json = (JsonFormat) this.second;
                // maps every alternative element name to its element index
                Map map = new LinkedHashMap<>();
                FormatConfiguration configuration = json.configuration;
                JsonNaming.validate(json, descriptor);
                int elementCount = descriptor.getElementsCount();
                for (int index = 0; index < elementCount; index++) {
                    // An element with no SerialNames annotation adds nothing to the map.
                    Iterable annotations = descriptor.getElementAnnotations(index);
                    ArrayList list = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof SerialNames) {
                            list.add(annotation);
                        }
                    }
                    SerialNames names = (SerialNames) CollectionVisitor.singleOrNull(list);
                    if (names != null) {
                        String[] aliases = names.names();
                        if (aliases != null) {
                            for (String alias : aliases) {
                                String kindName = Apostrophe.areEqual(descriptor.getKind(), SerialKinds.ENUM) ? "enum value" : "property";
                                // A name already in the map throws, whether it came from another
                                // element or earlier in the same one. For example, element 0 with
                                // names a and b plus element 2 with name b fails at b, and the
                                // message names element 0.
                                if (map.containsKey(alias)) {
                                    String message = "The suggested name '" + alias + "' for " + kindName + " " + descriptor.getElementName(index)
                                            + " is already one of the names for " + kindName + " "
                                            + descriptor.getElementName(((Number) Maps.getValue(alias, map)).intValue()) + " in " + descriptor;
                                    throw new JsonFormatException(Messages.describe(-1, message, null, null, null));
                                }
                                map.put(alias, index);
                            }
                        }
                    }
                }
                // Returns EmptyMap when no element declared any names, and the filled mutable map
                // otherwise.
                return map.isEmpty() ? EmptyMap.INSTANCE : map;
            case 25:
                LayoutNode layoutNode = (LayoutNode) this.first;
                ValueRef configRef = (ValueRef) this.second;
                NodeChain nodes = layoutNode.nodes;
                // apply every semantics node (kind bit 8) from tail to head, descending into delegates
                if ((((ModifierNode) nodes.head).aggregateChildKindSet & 8) != 0) {
                    // Walks from the tail up through parent links, so nodes nearer the tail apply
                    // first and write into the config that later nodes continue.
                    for (ModifierNode node = (TailModifierNode) nodes.tail; node != null; node = node.parent) {
                        if ((node.kindSet & 8) != 0) {
                            ModifierNode visiting = node;
                            MutableVector stack = null;
                            while (visiting != null) {
                                if (visiting instanceof SemanticsModifierNode) {
                                    SemanticsModifierNode semantics = (SemanticsModifierNode) visiting;
                                    // Clearing swaps in a fresh configuration, so properties from
                                    // nodes visited earlier are left out of the one later nodes
                                    // write to. Merge is checked afterwards, so a node that both
                                    // clears and merges marks the fresh configuration.
                                    if (semantics.getShouldClearDescendantSemantics()) {
                                        SemanticsConfiguration config = new SemanticsConfiguration();
                                        configRef.value = config;
                                        config.isClearingSemantics = true;
                                    }
                                    if (semantics.getShouldMergeDescendantSemantics()) {
                                        ((SemanticsConfiguration) configRef.value).isMergingSemanticsOfDescendants = true;
                                    }
                                    semantics.applySemantics((SemanticsPropertyReceiver) configRef.value);
                                } else if ((visiting.kindSet & 8) != 0 && visiting instanceof DelegatingNode) {
                                    ModifierNode delegate = ((DelegatingNode) visiting).delegate;
                                    int count = 0;
                                    // A single matching delegate becomes the next node without
                                    // using the stack. With two or more, the current candidate and
                                    // each further delegate are pushed to a stack, created on
                                    // first need with room for 16, and popped in turn.
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 8) != 0) {
                                            if (++count == 1) {
                                                visiting = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new MutableVector(new ModifierNode[16]);
                                                }
                                                if (visiting != null) {
                                                    stack.add(visiting);
                                                    visiting = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // continue skips the pop, so the lone delegate found above is
                                    // visited next directly.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                visiting = DelegatableNodes.pop(stack);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 26:
                // Cases 26 and 27 read the derived content and the state's nearest range afresh on
                // each invoke, so the key map pairs the current range with the current content.
                DerivedValue derivedValue = (DerivedValue) this.first;
                ListState listState = (ListState) this.second;
                ListContent listContent = (ListContent) derivedValue.getValue();
                KeyIndexMap keyIndexMap = new KeyIndexMap((IndexRange) listState.scrollPosition.nearestRange.getValue(), listContent);
                return new ListItemProvider(listState, listContent, keyIndexMap);
            case 27:
                DerivedValue pagedValue = (DerivedValue) this.first;
                PagedState pagedState = (PagedState) this.second;
                PagedContent pagedContent = (PagedContent) pagedValue.getValue();
                KeyIndexMap pagedKeyIndexMap = new KeyIndexMap((IndexRange) ((RangeState) pagedState.scrollPosition.nearestRangeState).getValue(), pagedContent);
                return new PagedItemProvider(pagedState, pagedContent, pagedKeyIndexMap);
            case 28:
                MeasureSource measureSource = (MeasureSource) this.first;
                // The outcome is built with a map that has no entries.
                return new MeasureOutcome(measureSource, EmptyMap.INSTANCE, (MeasureInput) this.second);
            default:
                // Every which without a case above lands here, so its values must be a scope and a
                // load target or the casts throw ClassCastException.
                LaunchScope launchScope = (LaunchScope) this.first;
                LoadTarget loadTarget = (LoadTarget) this.second;
                CoroutineLauncher.launch(launchScope, null, null, new SuspendLoader(loadTarget, null, 19), 3);
                return Unit.INSTANCE;
        }
    }
}
