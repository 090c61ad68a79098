/*
 * Implements a lambda taking a scope, a composer and change flags, whose body is chosen by
 * switchId; each variant returns Unit. Most variants show the menu that fits the runtime type of
 * the held YTItem (song, album, artist or playlist) inside its own composer group. That menu gets
 * a dismiss callback bound to dismissHandler, remembered across calls and rebuilt only when the
 * handler changes or nothing is stored yet. Variant 1 instead remembers an ItemMenuAction over all
 * four captured values and shows an icon button that runs it. When shouldExecute declines, each
 * variant skips to the group end.
 */
package unnamed;

import com.music.innertube.models.AlbumItem;
import com.music.innertube.models.ArtistItem;
import com.music.innertube.models.PlaylistItem;
import com.music.innertube.models.SongItem;
import com.music.innertube.models.YTItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

// switchId picks which menu variant this composable lambda renders.
public final class ItemMenuContent implements Function3 {
    /**
     * Selects the variant in invoke. Variants 0, 2, 3 and the default check song, album, artist
     * and playlist in that order. Variant 1 renders an icon button. Variant 4 checks album,
     * playlist and artist and renders nothing for anything else. Variant 5 checks playlist first.
     * The value is fixed by whichever constructor ran.
     */
    public final int switchId;
    public final YTItem item;
    /**
     * Passed only to the song and album menus and, in variant 1, to ItemMenuAction.
     */
    public final PlaylistActions navigator;
    /**
     * Every remembered dismiss reference wraps this object's dismiss(); a change reported by the
     * composer for it forces the reference to be rebuilt.
     */
    public final MenuActions dismissHandler;
    /**
     * Handed only to the playlist menu and, in variant 1, to ItemMenuAction.
     */
    public final CoroutineScope playlistCallback;

    /**
     * Fixes switchId to 5, the variant that checks playlist items first.
     */
    public ItemMenuContent(YTItem item, CoroutineScope playlistCallback, MenuActions dismissHandler, PlaylistActions navigator) {
        this.switchId = 5;
        this.item = item;
        this.playlistCallback = playlistCallback;
        this.dismissHandler = dismissHandler;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int mode = this.switchId;
        // navigator and item are read once up front; the branches mix these locals with direct
        // field reads, which hold the same references.
        PlaylistActions navigator = this.navigator;
        YTItem item = this.item;
        Unit unit = Unit.INSTANCE;
        // Sentinel meaning a remembered slot holds nothing yet; it is compared by identity in
        // every branch.
        Object empty = MenuComposer.EMPTY;
        switch (mode) {
            case 0:
                {
                    MenuComposer composer = new MenuComposer(composerArg);
                    // Only the low bits of this value feed the gate below; the menus themselves
                    // are passed 0 rather than this value.
                    int changed = ((Number) changedArg).intValue();
                    // The second argument is false only when bit 4 is set and bit 0 is clear:
                    // changed 16 gives false, while 17 or 0 give true. Bit 0 alone is passed as
                    // the first argument.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Checked in the order song, album, artist, playlist; the first matching
                        // type wins and its branch opens its own group.
                        if (item instanceof SongItem) {
                            // Each branch opens a group with its own key, distinct from the other
                            // branches' keys, and closes it with endGroup(false) after the menu
                            // call.
                            composer.startGroup(-318431761);
                            SongItem songItem = (SongItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            // The stored reference is reused unless the composer reports a changed
                            // handler or the slot still holds EMPTY, as on the first call.
                            if (handlerChanged || dismiss == empty) {
                                // Wraps dismissHandler's dismiss() as a no-argument function and
                                // stores it, so later calls can return this same object.
                                BoundFunctionRef reference = new BoundFunctionRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 16);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            // The song menu gets this.navigator and the remembered dismiss
                            // callback.
                            SongItemMenu.show(songItem, this.navigator, (NoArgFunction) dismiss, null, composer, 0, 8);
                            // Closes the group opened at the top of this branch.
                            composer.endGroup(false);
                        } else if (item instanceof AlbumItem) {
                            composer.startGroup(-318419467);
                            AlbumItem albumItem = (AlbumItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundFunctionRef reference = new BoundFunctionRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 17);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            // navigator here is the local copy of this.navigator, so it is the
                            // same reference the song branch passes.
                            AlbumItemMenu.show(albumItem, navigator, (NoArgFunction) dismiss, composer, 0);
                            composer.endGroup(false);
                        } else if (item instanceof ArtistItem) {
                            composer.startGroup(-318407036);
                            ArtistItem artistItem = (ArtistItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundFunctionRef reference = new BoundFunctionRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 18);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            // The artist menu takes no navigator, only the item and the dismiss
                            // callback.
                            ArtistItemMenu.show(artistItem, (NoArgFunction) dismiss, composer, 0);
                            composer.endGroup(false);
                        } else {
                            if (!(item instanceof PlaylistItem)) {
                                // Any YTItem subtype other than the four above leaves through the
                                // exception built by noBranchMatched, before any group is opened
                                // for it.
                                throw ComposeErrors.noBranchMatched(composer, -318434129, false);
                            }
                            composer.startGroup(-318396967);
                            PlaylistItem playlistItem = (PlaylistItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundFunctionRef reference = new BoundFunctionRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 19);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            // The playlist menu also gets playlistCallback, the CoroutineScope
                            // captured at construction.
                            PlaylistMenus.showPlaylistMenu(playlistItem, null, this.playlistCallback, (NoArgFunction) dismiss, null, composer, 0, 50);
                            composer.endGroup(false);
                        }
                    } else {
                        // Taken when shouldExecute returns false: no menu is emitted and nothing
                        // is read from or stored in the remembered slot.
                        composer.skipToGroupEnd();
                    }
                    // Every path through this variant that does not throw returns Unit.
                    return unit;
                }
            case 1:
                {
                    // Variant 1 opens no item-type groups and ignores the item's runtime type; it
                    // uses the same gate as variant 0.
                    MenuComposer composer = new MenuComposer(composerArg);
                    int changed = ((Number) changedArg).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        MenuActions dismissHandler = this.dismissHandler;
                        // dismissHandler is checked with changed(), while the item, navigator and
                        // scope are checked with changedInstance().
                        boolean handlerChanged = composer.changed(dismissHandler);
                        YTItem menuItem = this.item;
                        // The non-short-circuit | makes every changed/changedInstance call run, in
                        // this fixed order, even after an earlier one has already reported a
                        // change.
                        boolean itemChanged = handlerChanged | composer.changedInstance(menuItem);
                        PlaylistActions menuNavigator = this.navigator;
                        boolean navigatorChanged = itemChanged | composer.changedInstance(menuNavigator);
                        CoroutineScope playlistCallback = this.playlistCallback;
                        // anyChanged is true when the composer reports a change for any of the
                        // four captured values.
                        boolean anyChanged = composer.changedInstance(playlistCallback) | navigatorChanged;
                        Object onClick = composer.rememberedValue();
                        // The action is rebuilt when any input changed or nothing is stored yet;
                        // otherwise the stored ItemMenuAction is reused.
                        if (anyChanged || onClick == empty) {
                            // Captures the scope, handler, navigator and item in that order, so
                            // one click callback can reach all four.
                            ItemMenuAction action = new ItemMenuAction(0, playlistCallback, dismissHandler, menuNavigator, menuItem);
                            composer.updateRememberedValue(action);
                            onClick = action;
                        }
                        // The remembered action becomes the button's click callback, and
                        // MenuButtonContent.icon supplies the button's content.
                        MenuButtons.iconButton((NoArgFunction) onClick, null, false, null, null, MenuButtonContent.icon, composer, 1572864, 62);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    MenuComposer composer = new MenuComposer(composerArg);
                    int changed = ((Number) changedArg).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Same dispatch as variant 0 (song, album, artist, playlist), with its own
                        // group keys and its own last arguments for the references.
                        if (item instanceof SongItem) {
                            composer.startGroup(564837937);
                            SongItem songItem = (SongItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                // Only the trailing argument differs from variant 0's song
                                // reference; it still wraps dismissHandler's dismiss().
                                BoundFunctionRef reference = new BoundFunctionRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 20);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            SongItemMenu.show(songItem, this.navigator, (NoArgFunction) dismiss, null, composer, 0, 8);
                            composer.endGroup(false);
                        } else if (item instanceof AlbumItem) {
                            composer.startGroup(564848279);
                            AlbumItem albumItem = (AlbumItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundFunctionRef reference = new BoundFunctionRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 21);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            AlbumItemMenu.show(albumItem, navigator, (NoArgFunction) dismiss, composer, 0);
                            composer.endGroup(false);
                        } else if (item instanceof ArtistItem) {
                            composer.startGroup(564858762);
                            ArtistItem artistItem = (ArtistItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundFunctionRef reference = new BoundFunctionRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 22);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            ArtistItemMenu.show(artistItem, (NoArgFunction) dismiss, composer, 0);
                            composer.endGroup(false);
                        } else {
                            if (!(item instanceof PlaylistItem)) {
                                // Non-matching subtypes throw here, exactly as in variant 0.
                                throw ComposeErrors.noBranchMatched(composer, 564836754, false);
                            }
                            composer.startGroup(564867003);
                            PlaylistItem playlistItem = (PlaylistItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundFunctionRef reference = new BoundFunctionRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 23);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            PlaylistMenus.showPlaylistMenu(playlistItem, null, this.playlistCallback, (NoArgFunction) dismiss, null, composer, 0, 50);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    MenuComposer composer = new MenuComposer(composerArg);
                    int changed = ((Number) changedArg).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Same dispatch order as variant 0, but each dismiss callback is a
                        // BoundMethodRef rather than a BoundFunctionRef.
                        if (item instanceof SongItem) {
                            composer.startGroup(1342006430);
                            SongItem songItem = (SongItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                // Across the four branches of this variant only the last argument
                                // changes, running 0 to 3.
                                BoundMethodRef reference = new BoundMethodRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 0);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            SongItemMenu.show(songItem, this.navigator, (NoArgFunction) dismiss, null, composer, 0, 8);
                            composer.endGroup(false);
                        } else if (item instanceof AlbumItem) {
                            composer.startGroup(1342023332);
                            AlbumItem albumItem = (AlbumItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundMethodRef reference = new BoundMethodRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 1);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            AlbumItemMenu.show(albumItem, navigator, (NoArgFunction) dismiss, composer, 0);
                            composer.endGroup(false);
                        } else if (item instanceof ArtistItem) {
                            composer.startGroup(1342040347);
                            ArtistItem artistItem = (ArtistItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundMethodRef reference = new BoundMethodRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 2);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            ArtistItemMenu.show(artistItem, (NoArgFunction) dismiss, composer, 0);
                            composer.endGroup(false);
                        } else {
                            if (!(item instanceof PlaylistItem)) {
                                // Any subtype beyond the four handled types throws, as in the
                                // other exhaustive variants.
                                throw ComposeErrors.noBranchMatched(composer, 1342003006, false);
                            }
                            composer.startGroup(1342054280);
                            PlaylistItem playlistItem = (PlaylistItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundMethodRef reference = new BoundMethodRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 3);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            PlaylistMenus.showPlaylistMenu(playlistItem, null, this.playlistCallback, (NoArgFunction) dismiss, null, composer, 0, 50);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    MenuComposer composer = new MenuComposer(composerArg);
                    int changed = ((Number) changedArg).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Checks album, then playlist, then artist; there is no SongItem branch
                        // here, so songs fall to the final else.
                        if (item instanceof AlbumItem) {
                            composer.startGroup(571390982);
                            AlbumItem albumItem = (AlbumItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                // Dismiss callbacks in this variant are BoundMethodRef instances,
                                // built the same way as in variant 3.
                                BoundMethodRef reference = new BoundMethodRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 14);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            AlbumItemMenu.show(albumItem, navigator, (NoArgFunction) dismiss, composer, 0);
                            composer.endGroup(false);
                        } else if (item instanceof PlaylistItem) {
                            // Playlist is checked second here, before artist, unlike variants 0, 2
                            // and 3.
                            composer.startGroup(533605342);
                            PlaylistItem playlistItem = (PlaylistItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundMethodRef reference = new BoundMethodRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 15);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            PlaylistMenus.showPlaylistMenu(playlistItem, null, this.playlistCallback, (NoArgFunction) dismiss, null, composer, 0, 50);
                            composer.endGroup(false);
                        } else if (item instanceof ArtistItem) {
                            composer.startGroup(534045108);
                            ArtistItem artistItem = (ArtistItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundMethodRef reference = new BoundMethodRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 16);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            ArtistItemMenu.show(artistItem, (NoArgFunction) dismiss, composer, 0);
                            composer.endGroup(false);
                        } else {
                            // Any other item, a SongItem included, gets an empty group with no
                            // menu and no exception, unlike the variants that throw.
                            composer.startGroup(534387224);
                            composer.endGroup(false);
                        }
                    } else {
                        // Gate declined: the body is skipped, including the empty-group case.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    MenuComposer composer = new MenuComposer(composerArg);
                    int changed = ((Number) changedArg).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Playlist is checked first here, then song, album and artist, each branch
                        // with a BoundMemberRef dismiss callback.
                        if (item instanceof PlaylistItem) {
                            composer.startGroup(-742114835);
                            PlaylistItem playlistItem = (PlaylistItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                // Same remember rule as the other variants; only the reference
                                // class and its trailing argument differ.
                                BoundMemberRef reference = new BoundMemberRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 23);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            PlaylistMenus.showPlaylistMenu(playlistItem, null, this.playlistCallback, (NoArgFunction) dismiss, null, composer, 0, 50);
                            composer.endGroup(false);
                        } else if (item instanceof SongItem) {
                            composer.startGroup(-742101053);
                            SongItem songItem = (SongItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundMemberRef reference = new BoundMemberRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 24);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            SongItemMenu.show(songItem, this.navigator, (NoArgFunction) dismiss, null, composer, 0, 8);
                            composer.endGroup(false);
                        } else if (item instanceof AlbumItem) {
                            composer.startGroup(-742087543);
                            AlbumItem albumItem = (AlbumItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundMemberRef reference = new BoundMemberRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 25);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            AlbumItemMenu.show(albumItem, navigator, (NoArgFunction) dismiss, composer, 0);
                            composer.endGroup(false);
                        } else {
                            if (!(item instanceof ArtistItem)) {
                                // Only an item that is none of playlist, song, album or artist
                                // reaches this throw, since the earlier branches caught those
                                // three types.
                                throw ComposeErrors.noBranchMatched(composer, -742116479, false);
                            }
                            composer.startGroup(-742073912);
                            ArtistItem artistItem = (ArtistItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundMemberRef reference = new BoundMemberRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 26);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            ArtistItemMenu.show(artistItem, (NoArgFunction) dismiss, composer, 0);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    MenuComposer composer = new MenuComposer(composerArg);
                    int changed = ((Number) changedArg).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Any switchId other than 0 to 5 lands here: the variant 0 dispatch order,
                        // with BoundActionRef dismiss callbacks.
                        if (item instanceof SongItem) {
                            composer.startGroup(-1733685698);
                            SongItem songItem = (SongItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                // BoundActionRef wraps the same dismiss()V on dismissHandler; its
                                // trailing argument runs 11 to 14 across these branches.
                                BoundActionRef reference = new BoundActionRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 11);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            SongItemMenu.show(songItem, this.navigator, (NoArgFunction) dismiss, null, composer, 0, 8);
                            composer.endGroup(false);
                        } else if (item instanceof AlbumItem) {
                            composer.startGroup(-1733674204);
                            AlbumItem albumItem = (AlbumItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundActionRef reference = new BoundActionRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 12);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            AlbumItemMenu.show(albumItem, navigator, (NoArgFunction) dismiss, composer, 0);
                            composer.endGroup(false);
                        } else if (item instanceof ArtistItem) {
                            composer.startGroup(-1733662569);
                            ArtistItem artistItem = (ArtistItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundActionRef reference = new BoundActionRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 13);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            ArtistItemMenu.show(artistItem, (NoArgFunction) dismiss, composer, 0);
                            composer.endGroup(false);
                        } else {
                            if (!(item instanceof PlaylistItem)) {
                                // Items that are not a playlist at this point throw, as in variant
                                // 0.
                                throw ComposeErrors.noBranchMatched(composer, -1733687893, false);
                            }
                            composer.startGroup(-1733653176);
                            PlaylistItem playlistItem = (PlaylistItem) item;
                            MenuActions dismissHandler = this.dismissHandler;
                            boolean handlerChanged = composer.changed(dismissHandler);
                            Object dismiss = composer.rememberedValue();
                            if (handlerChanged || dismiss == empty) {
                                BoundActionRef reference = new BoundActionRef(0, dismissHandler, MenuActions.class, "dismiss", "dismiss()V", 0, 14);
                                composer.updateRememberedValue(reference);
                                dismiss = reference;
                            }
                            PlaylistMenus.showPlaylistMenu(playlistItem, null, this.playlistCallback, (NoArgFunction) dismiss, null, composer, 0, 50);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Fixes switchId to 1, the icon-button variant; its parameter order (handler, item, navigator,
     * scope) differs from that of the variant 5 constructor.
     */
    public ItemMenuContent(MenuActions dismissHandler, YTItem item, PlaylistActions navigator, CoroutineScope playlistCallback) {
        this.switchId = 1;
        this.dismissHandler = dismissHandler;
        this.item = item;
        this.navigator = navigator;
        this.playlistCallback = playlistCallback;
    }

    /**
     * Takes switchId explicitly, so any variant can be chosen; values outside 0 to 5 run the
     * default branch.
     */
    public ItemMenuContent(int switchId, CoroutineScope playlistCallback, MenuActions dismissHandler, PlaylistActions navigator, YTItem item) {
        this.switchId = switchId;
        this.item = item;
        this.navigator = navigator;
        this.dismissHandler = dismissHandler;
        this.playlistCallback = playlistCallback;
    }
}
