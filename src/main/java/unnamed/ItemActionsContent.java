/*
 * Composable lambda that shows the menu matching the runtime type of a YTItem: song, album, artist
 * or playlist. All three variant cases run the same dispatch, each with its own replace-group keys
 * and its own dismiss reference class and number. Every branch remembers a reference to
 * MenuActions.dismiss, rebuilt only when menuActions changes, and passes it to the menu as its
 * close callback. An item of any other type throws through ComposeErrors.noBranchMatched.
 */
package unnamed;

import com.music.innertube.models.AlbumItem;
import com.music.innertube.models.ArtistItem;
import com.music.innertube.models.PlaylistItem;
import com.music.innertube.models.SongItem;
import com.music.innertube.models.YTItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.CoroutineScope;

public final class ItemActionsContent implements Function3 {
    /**
     * Selects the switch case: 0 and 1 have their own cases, and every other value takes the
     * default.
     */
    public final int variant;
    public final YTItem item;
    /**
     * Passed only to the song and album menus.
     */
    public final PlaylistActions playlistActions;
    public final MenuActions menuActions;
    /**
     * Passed only to the playlist menu.
     */
    public final CoroutineScope playlistContext;

    /**
     * Constructor arguments come in a different order from the fields: variant, scope, menu
     * actions, playlist actions, then item.
     */
    public ItemActionsContent(int variant, CoroutineScope playlistContext, MenuActions menuActions, PlaylistActions playlistActions, YTItem item) {
        this.variant = variant;
        this.item = item;
        this.playlistActions = playlistActions;
        this.menuActions = menuActions;
        this.playlistContext = playlistContext;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        MenuActions menuActions = this.menuActions;
        PlaylistActions playlistActions = this.playlistActions;
        switch (this.variant) {
            case 0: {
                MenuComposer composer = new MenuComposer(composerArg);
                // Unboxes the changed flags from the third argument; the first argument, the
                // scope, is not read.
                int changedFlags = ((Integer) changedArg).intValue();
                // The second argument to U is false only when bit 4 is set and bit 0 is clear,
                // e.g. 16 gives false while 0, 1 and 17 give true; when U returns false, the
                // content is skipped.
                if (composer.U(changedFlags & 1, (changedFlags & 17) != 16)) {
                    YTItem selectedItem = this.item;
                    if (selectedItem instanceof SongItem) {
                        // Each item type opens a replace group with its own key, so switching the
                        // item's type replaces the emitted content instead of reusing it.
                        composer.startReplaceGroup(459598218);
                        SongItem songItem = (SongItem) selectedItem;
                        boolean changed = composer.changed(menuActions);
                        Object remembered = composer.rememberedValue();
                        // The dismiss reference is rebuilt only when menuActions changed or
                        // nothing was remembered yet, so the menu keeps the same callback object
                        // across recompositions.
                        if (changed || remembered == ComposerEmpty.VALUE) {
                            // Each branch passes a different final number to its reference, 10 to
                            // 13 in this case.
                            remembered = new DismissFunctionReferenceA(0, menuActions, MenuActions.class, "dismiss", "dismiss()V", 0, 10);
                            composer.updateRememberedValue(remembered);
                        }
                        // The song menu receives the item, the playlist actions and the remembered
                        // dismiss callback.
                        SongMenus.showSongMenu(songItem, playlistActions, (Function0) ((KFunction) remembered), null, composer, 0, 8);
                        // Closes the group opened for this branch; each startReplaceGroup must be
                        // paired with an end.
                        composer.end(false);
                    } else if (selectedItem instanceof AlbumItem) {
                        composer.startReplaceGroup(459616848);
                        AlbumItem albumItem = (AlbumItem) selectedItem;
                        boolean changed = composer.changed(menuActions);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerEmpty.VALUE) {
                            remembered = new DismissFunctionReferenceA(0, menuActions, MenuActions.class, "dismiss", "dismiss()V", 0, 11);
                            composer.updateRememberedValue(remembered);
                        }
                        // The album menu takes the same three inputs as the song menu.
                        AlbumMenus.showAlbumMenu(albumItem, playlistActions, (Function0) ((KFunction) remembered), composer, 0);
                        composer.end(false);
                    } else if (selectedItem instanceof ArtistItem) {
                        composer.startReplaceGroup(459635567);
                        ArtistItem artistItem = (ArtistItem) selectedItem;
                        boolean changed = composer.changed(menuActions);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerEmpty.VALUE) {
                            remembered = new DismissFunctionReferenceA(0, menuActions, MenuActions.class, "dismiss", "dismiss()V", 0, 12);
                            composer.updateRememberedValue(remembered);
                        }
                        // The artist menu gets only the item and the dismiss callback, with no
                        // playlist actions.
                        ArtistMenus.showArtistMenu(artistItem, (Function0) ((KFunction) remembered), composer, 0);
                        composer.end(false);
                    } else {
                        // Playlist is the last type accepted; any other subtype throws with this
                        // case's outer group key instead of rendering.
                        if (!(selectedItem instanceof PlaylistItem)) {
                            throw ComposeErrors.noBranchMatched(composer, 459596191, false);
                        }
                        composer.startReplaceGroup(459650475);
                        PlaylistItem playlistItem = (PlaylistItem) selectedItem;
                        boolean changed = composer.changed(menuActions);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerEmpty.VALUE) {
                            remembered = new DismissFunctionReferenceA(0, menuActions, MenuActions.class, "dismiss", "dismiss()V", 0, 13);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 function0 = (Function0) ((KFunction) remembered);
                        // Only the playlist menu receives the coroutine scope; playlistActions is
                        // not passed here.
                        PlaylistMenus.showPlaylistMenu(playlistItem, null, this.playlistContext, function0, null, composer, 0, 50);
                        composer.end(false);
                    }
                } else {
                    // When U declines, the group is skipped and the output from the previous
                    // composition is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same dispatch as case 0, with group keys starting at 655 million and dismiss numbers
            // 23 to 26.
            case 1: {
                MenuComposer composer = new MenuComposer(composerArg);
                int changedFlags = ((Integer) changedArg).intValue();
                // The flag test is the same as in case 0.
                if (composer.U(changedFlags & 1, (changedFlags & 17) != 16)) {
                    YTItem selectedItem = this.item;
                    if (selectedItem instanceof SongItem) {
                        composer.startReplaceGroup(655185773);
                        SongItem songItem = (SongItem) selectedItem;
                        boolean changed = composer.changed(menuActions);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerEmpty.VALUE) {
                            remembered = new DismissFunctionReferenceA(0, menuActions, MenuActions.class, "dismiss", "dismiss()V", 0, 23);
                            composer.updateRememberedValue(remembered);
                        }
                        SongMenus.showSongMenu(songItem, playlistActions, (Function0) ((KFunction) remembered), null, composer, 0, 8);
                        composer.end(false);
                    } else if (selectedItem instanceof AlbumItem) {
                        // The album branch uses the same inputs as in case 0; only the group key
                        // and dismiss number differ.
                        composer.startReplaceGroup(655194835);
                        AlbumItem albumItem = (AlbumItem) selectedItem;
                        boolean changed = composer.changed(menuActions);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerEmpty.VALUE) {
                            remembered = new DismissFunctionReferenceA(0, menuActions, MenuActions.class, "dismiss", "dismiss()V", 0, 24);
                            composer.updateRememberedValue(remembered);
                        }
                        AlbumMenus.showAlbumMenu(albumItem, playlistActions, (Function0) ((KFunction) remembered), composer, 0);
                        composer.end(false);
                    } else if (selectedItem instanceof ArtistItem) {
                        composer.startReplaceGroup(655204046);
                        ArtistItem artistItem = (ArtistItem) selectedItem;
                        boolean changed = composer.changed(menuActions);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerEmpty.VALUE) {
                            remembered = new DismissFunctionReferenceA(0, menuActions, MenuActions.class, "dismiss", "dismiss()V", 0, 25);
                            composer.updateRememberedValue(remembered);
                        }
                        ArtistMenus.showArtistMenu(artistItem, (Function0) ((KFunction) remembered), composer, 0);
                        composer.end(false);
                    } else {
                        if (!(selectedItem instanceof PlaylistItem)) {
                            // An unmatched type throws with this case's outer group key, so an
                            // error points to this case and not the others.
                            throw ComposeErrors.noBranchMatched(composer, 655184709, false);
                        }
                        composer.startReplaceGroup(655211246);
                        PlaylistItem playlistItem = (PlaylistItem) selectedItem;
                        boolean changed = composer.changed(menuActions);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerEmpty.VALUE) {
                            remembered = new DismissFunctionReferenceA(0, menuActions, MenuActions.class, "dismiss", "dismiss()V", 0, 26);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 function0 = (Function0) ((KFunction) remembered);
                        // As in case 0, the playlist menu gets the captured scope and the dismiss
                        // callback.
                        PlaylistMenus.showPlaylistMenu(playlistItem, null, this.playlistContext, function0, null, composer, 0, 50);
                        composer.end(false);
                    }
                } else {
                    // Skipped when U returns false, as in case 0.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The default case covers every variant other than 0 and 1, and its song branch
            // remembers a DismissFunctionReferenceB numbered 29.
            default: {
                MenuComposer composer = new MenuComposer(composerArg);
                int changedFlags = ((Integer) changedArg).intValue();
                if (composer.U(changedFlags & 1, (changedFlags & 17) != 16)) {
                    YTItem selectedItem = this.item;
                    if (selectedItem instanceof SongItem) {
                        composer.startReplaceGroup(1607908355);
                        SongItem songItem = (SongItem) selectedItem;
                        boolean changed = composer.changed(menuActions);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerEmpty.VALUE) {
                            remembered = new DismissFunctionReferenceB(0, menuActions, MenuActions.class, "dismiss", "dismiss()V", 0, 29);
                            composer.updateRememberedValue(remembered);
                        }
                        SongMenus.showSongMenu(songItem, playlistActions, (Function0) ((KFunction) remembered), null, composer, 0, 8);
                        composer.end(false);
                    } else if (selectedItem instanceof AlbumItem) {
                        composer.startReplaceGroup(1607916809);
                        AlbumItem albumItem = (AlbumItem) selectedItem;
                        boolean changed = composer.changed(menuActions);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerEmpty.VALUE) {
                            // The album, artist and playlist branches here use
                            // DismissFunctionReferenceC, numbered 0, 1 and 2.
                            remembered = new DismissFunctionReferenceC(0, menuActions, MenuActions.class, "dismiss", "dismiss()V", 0, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        AlbumMenus.showAlbumMenu(albumItem, playlistActions, (Function0) ((KFunction) remembered), composer, 0);
                        composer.end(false);
                    } else if (selectedItem instanceof ArtistItem) {
                        composer.startReplaceGroup(1607925420);
                        ArtistItem artistItem = (ArtistItem) selectedItem;
                        boolean changed = composer.changed(menuActions);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerEmpty.VALUE) {
                            remembered = new DismissFunctionReferenceC(0, menuActions, MenuActions.class, "dismiss", "dismiss()V", 0, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        ArtistMenus.showArtistMenu(artistItem, (Function0) ((KFunction) remembered), composer, 0);
                        composer.end(false);
                    } else {
                        if (!(selectedItem instanceof PlaylistItem)) {
                            // Throws with the default case's outer group key for any item that is
                            // not a song, album, artist or playlist.
                            throw ComposeErrors.noBranchMatched(composer, 1607906867, false);
                        }
                        composer.startReplaceGroup(1607932269);
                        PlaylistItem playlistItem = (PlaylistItem) selectedItem;
                        boolean changed = composer.changed(menuActions);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerEmpty.VALUE) {
                            remembered = new DismissFunctionReferenceC(0, menuActions, MenuActions.class, "dismiss", "dismiss()V", 0, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 function0 = (Function0) ((KFunction) remembered);
                        // The playlist call is the same as in the other cases, apart from the
                        // remembered reference type.
                        PlaylistMenus.showPlaylistMenu(playlistItem, null, this.playlistContext, function0, null, composer, 0, 50);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                // The lambda always returns Unit; the menus it calls produce the output.
                return Unit.INSTANCE;
            }
        }
    }
}
