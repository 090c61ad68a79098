/*
 * Fills a lazy column with a playlist screen's rows when invoked with its LazyListScope. The
 * constructor only stores the captured state holders, callbacks and lists, and invoke reads the
 * holders each time it runs, so every run reflects their current values. When the rows holder is
 * non-null, invoke adds either an empty placeholder or the header items, then one item per song in
 * the songs list. A footer is appended last on every run. Child content objects receive the
 * captured values they need, and invoke returns the shared unit value.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

public final class PlaylistSongsContent implements UnaryFunction {
    public final List $songs;
    public final StateHolder $itemsState;
    public final StateHolder $showHeader;
    public final String $playlistName;
    public final int $playlistId;
    public final MenuActions $menuActions;
    public final HeaderCallbacks $headerState;
    public final StateHolder $headerImage;
    public final SongRowState $songRowState;
    public final boolean $showTrackNumbers;
    public final UnaryFunction $songRowContent;
    public final SwitchedLambda $songRowHandlers;
    public final List $pendingSongs;
    public final StateHolder $songsState;
    public final SongHandlers $songHandlers;
    public final IndexState $queueState;
    public final PlayerHolder $songRowActions;
    public final IndexState $selectionState;
    public final PlaylistActions $playlistActions;

    public PlaylistSongsContent(List songs, StateHolder itemsState, StateHolder showHeader, String playlistName, int playlistId, MenuActions menuActions, HeaderCallbacks headerState, StateHolder headerImage, SongRowState songRowState, boolean showTrackNumbers, UnaryFunction songRowContent, SwitchedLambda songRowHandlers, java.util.List pendingSongs, StateHolder songsState, SongHandlers songHandlers, StateHolder queueState, PlayerHolder songRowActions, StateHolder selectionState, PlaylistActions playlistActions) {
        this.$songs = songs;
        this.$itemsState = itemsState;
        this.$showHeader = showHeader;
        this.$playlistName = playlistName;
        this.$playlistId = playlistId;
        this.$menuActions = menuActions;
        this.$headerState = headerState;
        this.$headerImage = headerImage;
        this.$songRowState = songRowState;
        this.$showTrackNumbers = showTrackNumbers;
        this.$songRowContent = songRowContent;
        this.$songRowHandlers = songRowHandlers;
        this.$pendingSongs = pendingSongs;
        this.$songsState = songsState;
        this.$songHandlers = songHandlers;
        this.$queueState = queueState;
        this.$songRowActions = songRowActions;
        this.$selectionState = selectionState;
        this.$playlistActions = playlistActions;
    }

    @Override
    public final Object invoke(Object param) {
        final LazyListScope $this$LazyColumn;
        $this$LazyColumn = (LazyListScope)param;
        // Dereferences the scope so that a null argument fails at once with a NullPointerException
        // rather than deeper in the list building.
        $this$LazyColumn.getClass();
        // A null value skips all row and song items, leaving the footer as the only item added.
        if ((List)this.$itemsState.getValue() != null) {
            List rows = (List)this.$itemsState.getValue();
            rows.getClass();
            if (rows.isEmpty()) {
                // An empty but non-null list yields just this keyed placeholder, and both header
                // items below are skipped.
                LazyListBuilder.item($this$LazyColumn, "empty_placeholder", PlaceholderContent.EMPTY, 2);
            } else {
                // The playlist header is added only when this holder reads false, while the songs
                // header below is added in both cases.
                if (!(Boolean)this.$showHeader.getValue()) {
                    PlaylistHeaderContent playlistHeaderContent = new PlaylistHeaderContent(this.$playlistName, this.$playlistId, this.$menuActions, this.$itemsState, this.$headerState, this.$headerImage, 0);
                    LazyListBuilder.item($this$LazyColumn, "playlist_header", new ComposableBody(669354774, true, playlistHeaderContent), 2);
                }
                SongsHeaderContent $this$item$iv$iv$iv$iv = new SongsHeaderContent(this.$songRowState, this.$showTrackNumbers, this.$songRowContent, this.$songRowHandlers, 0);
                LazyListBuilder.item($this$LazyColumn, "songs_header", new ComposableBody(-2102238917, true, $this$item$iv$iv$iv$iv), 2);
            }
            // Checked apart from the rows holder, so song items can follow the placeholder when
            // the rows list is empty but the songs list is not.
            if (!this.$songs.isEmpty()) {
                ItemKeyFactory itemKeyFactory = new ItemKeyFactory(16, (byte)0);
                int size = this.$songs.size();
                SongItemContent songItemContent = new SongItemContent(itemKeyFactory, this.$songs, 19);
                SongContentTypeFactory songContentTypeFactory = new SongContentTypeFactory(this.$songs, 7);
                SongItemsContent $this$item$iv$iv$iv$iv = new SongItemsContent(this.$songs, this.$pendingSongs, this.$songs, this.$songsState, this.$songHandlers, this.$queueState, this.$songRowActions, this.$playlistName, this.$itemsState, this.$selectionState, this.$menuActions, this.$playlistActions, 0);
                // Registers one item per song: for each index, the key and content type come from
                // the two factories built over the same list, and the body composes that song's
                // row.
                $this$LazyColumn.items(size, songItemContent, songContentTypeFactory, new ComposableBody(2039820996, true, $this$item$iv$iv$iv$iv));
            }
        }
        // Footer item, added whether or not the rows are loaded
        LazyListBuilder.item($this$LazyColumn, null, PlaceholderContent.FOOTER, 3);
        return UnitValue.INSTANCE;
    }
}
