/*
 * Jetpack Compose UI for a music app, written as explicit Composer calls: a bookmark icon button
 * for a playlist, a tappable card showing a song's lifetime play count, and the whole home feed
 * screen. Each composable opens a restart group, builds a dirty bitmask from its arguments, skips
 * its body when nothing changed, and registers a restart block so it can recompose alone. Shared
 * objects such as the music client, player connection, menu actions and haptics come from
 * composition locals. The home screen gathers many view-model flows as state, remembers a derived
 * and ordered list of sections, launches keyed effects and hands all of it to a pull-to-refresh
 * body.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.Density;
import com.music.innertube.pages.ExplorePage;
import com.music.innertube.pages.HomePage;
import com.music.innertube.pages.MoodAndGenres;
import com.music.innertube.utils.UtilsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.music.innertube.models.SongItem;
import com.vivi.music.desktop.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KFunction;

/**
 * Holds only static composable functions. Every parameter set is passed through composer.changed
 * or changedInstance so Compose can decide per call whether the body must rerun.
 */
public abstract class MusicComposables {
  /**
   * Collects the playlist's stored entry by browse id and draws a 300-wide icon button with a
   * 28-radius rounded shape and a 60%-alpha onSurface color. It passes the bookmarked flag and
   * shared objects to the content lambda. The modifier argument is not read in the executed
   * branch: the companion Modifier is used and passed on to the restart block.
   */
  public static final void PlaylistBookmarkButton(
      PlaylistEntry playlist,
      Function0 onClick,
      Function1 content,
      Modifier modifier,
      Composer composer,
      int changed) {
    // getClass calls throw NullPointerException right away for a null playlist, onClick or
    // content, before any group is opened.
    playlist.getClass();
    onClick.getClass();
    content.getClass();
    composer.startRestartGroup(-1215586059);
    // Each argument sets bit 4, 32 or 256 when its instance changed and 2, 16 or 128 when it did
    // not; 0xc00 marks the modifier slot as fixed. With every argument unchanged the masked value
    // is 2+16+128+1024 = 1170, which is what allows the body to be skipped.
    int $dirty = changed
        | (composer.changedInstance(playlist) ? 4 : 2)
        | (composer.changedInstance(onClick) ? 32 : 16)
        | (composer.changedInstance(content) ? 256 : 128)
        | 0xc00;
    Modifier modifier2;
    // Also runs when bit 1 of $dirty is set, which forces execution even if the argument bits
    // match.
    if (composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
      MusicClient musicClient =
          (MusicClient) composer.consume(ConstantKeys.musicClientKey);
      PlayerHolder playerHolder =
          (PlayerHolder) composer.consume(ConstantKeys.playerConnectionKey);
      // The scope is created only on the first composition, when the slot still holds the empty
      // sentinel; later passes reuse it, so coroutines launched by the button survive
      // recomposition.
      Object objCurrentValue = composer.rememberedValue();
      if (objCurrentValue == RememberSlot.EMPTY) {
        objCurrentValue = CoroutineLauncher.rememberScope(composer);
        composer.updateRememberedValue(objCurrentValue);
      }
      CoroutineScope coroutineScope = (CoroutineScope) objCurrentValue;
      // Starts as null until the playlist flow emits, so the button first draws as not bookmarked.
      State indexStateCollectAsState =
          ComposerHelper.collectAsState(
              musicClient.playlistByBrowseId(playlist.item.getId()),
              null,
              null,
              composer,
              48,
              2);
      FileHolder fileHolder =
          (FileHolder) indexStateCollectAsState.getValue();
      // Bookmarked only when an entry was loaded and its bookmarkedAt is non-null; a missing entry
      // counts as not bookmarked.
      boolean z3 = (fileHolder != null ? fileHolder.item.getBookmarkedAt() : null) != null;
      ModifierCompanion companion = ModifierCompanion.companion;
      Log2.IconButton(
          onClick,
          Sizes.width(companion, 300.0f),
          false,
          Shapes.rounded(28.0f),
          Checks2.animateColor(
              PackedColor.copy(
                  ThemeLocals.onSurface((ColorScheme) composer.consume(ThemeLocals.companion)),
                  0.6f,
                  0.0f,
                  0.0f,
                  0.0f,
                  14),
              0L,
              composer,
              14),
          null,
          ColorConstants.composableLambda(
              -669982048,
              true,
              new BookmarkButtonContent(
                  playlist,
                  content,
                  playerHolder,
                  coroutineScope,
                  indexStateCollectAsState,
                  musicClient,
                  z3,
                  4),
              composer),
          composer,
          (($dirty >> 3) & 14) | 0x6000000);
      // The restart block below gets the same default modifier the body used, so a restarted pass
      // matches the first one.
      modifier2 = companion;
    } else {
      composer.skipToGroupEnd();
      modifier2 = modifier;
    }
    // endRestartGroup returns null when nothing in the body read observable state; in that case no
    // restart block is needed.
    ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
    if (scopeUpdateEndRestartGroup != null) {
      scopeUpdateEndRestartGroup.updateScope(new UpdateBlock(playlist, onClick, changed, content, modifier2, 9));
    }
  }

  /**
   * Shows the lifetime play count of one song as a full-width card clipped to 16-radius corners. A
   * tap runs onClick and a second remembered action built from haptics, menu actions and playlist
   * actions is handed to clickable as well.
   */
  public static final void SongPlayCount(
      SongItemState songItemState,
      Function0 onClick,
      PlaylistActions playlistActions,
      Modifier modifier,
      Composer composer,
      int changed) {
    songItemState.getClass();
    // The song is read before onClick and playlistActions are checked, so a null songItemState
    // fails on the getClass call above it first.
    SongItem song = songItemState.song;
    onClick.getClass();
    playlistActions.getClass();
    composer.startRestartGroup(-372947231);
    // Unlike the bookmark button, the modifier is compared here (2048 changed, 1024 same), so a
    // new modifier from the caller recomposes the card.
    int $dirty = changed
        | (composer.changedInstance(songItemState) ? 4 : 2)
        | (composer.changedInstance(onClick) ? 32 : 16)
        | (composer.changedInstance(playlistActions) ? 256 : 128)
        | (composer.changed(modifier) ? 2048 : 1024);
    if (composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
      MusicClient musicClient =
          (MusicClient) composer.consume(ConstantKeys.musicClientKey);
      String id = song.getId();
      // Starts at 0 until the database flow emits, so a song with no data yet shows a count of
      // zero rather than an empty card.
      State stateHolderCollectAsState =
          ComposerHelper.collectAsState(
              musicClient.database.getLifetimePlayCount(id),
              0,
              null,
              composer,
              48,
              2);
      MenuActions menuActions =
          (MenuActions) composer.consume(MenuActionsLocal.companion);
      HapticFeedback songHandlers =
          (HapticFeedback) composer.consume(SongHandlersLocal.companion);
      String strStringResource =
          StringUtils.stringResource(R.string.plays, composer);
      Modifier modifierClipped =
          Clips.clip(Sizes.fillMaxWidth(modifier, 1.0f), Shapes.rounded(16.0f));
      // Non-short-circuit OR so every input's comparison is recorded on each pass; skipping one
      // would shift the slot table for the next pass.
      boolean zChanged = composer.changedInstance(songHandlers)
          | composer.changedInstance(song)
          | composer.changed(menuActions)
          | composer.changedInstance(playlistActions);
      Object objCurrentValue = composer.rememberedValue();
      // The action object is rebuilt when any of its four inputs changes, so it never keeps an old
      // song or handler after reuse of this card.
      if (zChanged || objCurrentValue == RememberSlot.EMPTY) {
        objCurrentValue =
            new QuickPickAction(songHandlers, song, menuActions, playlistActions);
        composer.updateRememberedValue(objCurrentValue);
      }
      Modifier modifierClickable =
          Checks2.clickable(modifierClipped, false, (Function0) objCurrentValue, onClick, 239);
      CardColors colorAnimateColor =
          Checks2.animateColor(
              ThemeLocals.onSurface((ColorScheme) composer.consume(ThemeLocals.companion)),
              0L,
              composer,
              14);
      // The card content lambda receives the song state, the localized label and the play-count
      // state, and reads the count itself, so count updates recompose only that content.
      Log2.Text(
          modifierClickable,
          Shapes.rounded(16.0f),
          colorAnimateColor,
          null,
          null,
          ColorConstants.composableLambda(
              1692570287,
              true,
              new PlayCountContent(songItemState, strStringResource, stateHolderCollectAsState, 0),
              composer),
          composer,
          196608,
          24);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
    if (scopeUpdateEndRestartGroup != null) {
      scopeUpdateEndRestartGroup.updateScope(new UpdateBlock(songItemState, onClick, changed, playlistActions, modifier, 10));
    }
  }

  /**
   * Builds the home feed: collects every view-model flow, decides thumbnail size and login state,
   * launches effects for refresh, settings, scrolling and chips, computes the ordered section
   * list, and renders it inside a pull-to-refresh box. It returns early without drawing when no
   * player connection is present.
   */
  public static final void HomeContent(
      PlaylistActions playlistActions,
      Callbacks callbacks,
      QuickPicksViewModel viewModel,
      Composer composer,
      int changed) {
    playlistActions.getClass();
    callbacks.getClass();
    composer.startRestartGroup(-1244706033);
    // Callbacks are compared with changed rather than changedInstance, so an equal callbacks value
    // does not count as a change; bit 32 of $dirty is read later as its changed flag.
    int $dirty = changed
        | (composer.changedInstance(playlistActions) ? 4 : 2)
        | (composer.changed(callbacks) ? 32 : 16)
        | (composer.changedInstance(viewModel) ? 256 : 128);
    // Mask 0x93 covers the three argument slots and the force bit; 146 = 2+16+128 means all three
    // are unchanged.
    if (composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
      // The defaults block only skips when bit 1 of changed is set and defaults are still valid;
      // no default values are computed here.
      composer.startDefaults();
      if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
        composer.skipToGroupEnd();
      }
      composer.endDefaults();
      MenuActions menuActions =
          (MenuActions) composer.consume(MenuActionsLocal.companion);
      ScopeActions scopeActions =
          (ScopeActions) composer.consume(ScopeActionsLocal.companion);
      MusicClient musicClient =
          (MusicClient) composer.consume(ConstantKeys.musicClientKey);
      PlayerHolder playerHolder =
          (PlayerHolder) composer.consume(ConstantKeys.playerConnectionKey);
      // No player connection means nothing can be played, so the function ends its restart group
      // and returns before any further slots are written, keeping the group balanced.
      if (playerHolder == null) {
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
          // A restart block is still registered so the screen can run again, for example once the
          // player connection local gets a value.
          scopeUpdateEndRestartGroup.updateScope(new HomeRestartBlock(playlistActions, callbacks, viewModel, changed, 0));
          return;
        }
        return;
      }
      HapticFeedback songHandlers =
          (HapticFeedback) composer.consume(SongHandlersLocal.companion);
      // Every flow is turned into state here, once per composition, so later code reads plain
      // values and recomposes when any of them emits.
      StateHolder isPlaying = ComposerHelper.rememberState(playerHolder.isPlaying, composer);
      StateHolder mediaMetadata = ComposerHelper.rememberState(playerHolder.mediaMetadata, composer);
      StateHolder quickPicks = ComposerHelper.rememberState(viewModel.quickPicks, composer);
      StateHolder forgottenFavorites = ComposerHelper.rememberState(viewModel.forgottenFavorites, composer);
      StateHolder likedPlaylists = ComposerHelper.rememberState(viewModel.likedPlaylists, composer);
      StateHolder similarRecommendations =
          ComposerHelper.rememberState(viewModel.similarRecommendations, composer);
      StateHolder mostPlayed = ComposerHelper.rememberState(viewModel.mostPlayed, composer);
      StateHolder homePage = ComposerHelper.rememberState(viewModel.homePage, composer);
      StateHolder explorePage = ComposerHelper.rememberState(viewModel.explorePage, composer);
      StateHolder keepListening = ComposerHelper.rememberState(viewModel.keepListening, composer);
      IndexState relatedSongs = ComposerHelper.rememberState(viewModel.relatedSongs, composer);
      StateHolder dailyDiscover = ComposerHelper.rememberState(viewModel.dailyDiscover, composer);
      StateHolder playableItems = ComposerHelper.rememberState(viewModel.playableItems, composer);
      StateHolder allSections = ComposerHelper.rememberState(viewModel.allSections, composer);
      StateHolder combinedQuickPicks = ComposerHelper.rememberState(viewModel.combinedQuickPicks, composer);
      StateHolder speedDial = ComposerHelper.rememberState(viewModel.speedDial, composer);
      StateHolder selectedChip = ComposerHelper.rememberState(viewModel.selectedChip, composer);
      StateHolder isLoading = ComposerHelper.rememberState(viewModel.isLoading, composer);
      if ((Boolean) isLoading.getValue()) {
        ExplorePage explorePageValue = (ExplorePage) explorePage.getValue();
        if (explorePageValue != null) {
          explorePageValue.getMoodAndGenres();
        }
      }
      StateHolder isRefreshing = ComposerHelper.rememberState(viewModel.isRefreshing, composer);
      StateHolder isRetrying = ComposerHelper.rememberState(viewModel.isRetrying, composer);
      PullGestureState pullState = Errors.rememberPullState(composer);
      GridState quickPicksGridState = GridStates.rememberGridState(0, 3, composer);
      GridState forgottenFavoritesGridState = GridStates.rememberGridState(0, 3, composer);
      StateHolder accountThumbnail = ComposerHelper.rememberState(viewModel.accountThumbnail, composer);
      IndexState accountName = ComposerHelper.rememberState(viewModel.accountName, composer);
      // The cookie defaults to an empty string, and account use defaults to enabled when the
      // preference was never written.
      PreferenceState cookie = PreferencesKt.rememberPreference(PreferenceKeys.COOKIE, "", composer, 48);
      boolean accountEnabled =
          (Boolean)
              PreferencesKt.rememberPreference(PreferenceKeys.ACCOUNT_ENABLED, Boolean.TRUE, composer, 48)
                  .state
                  .getValue();
      StateHolder loaded = ComposerHelper.rememberState(viewModel.loaded, composer);
      boolean settingsEnabled =
          ((SettingsState) ComposerHelper.rememberState(viewModel.playerState.stateFlow, composer).getValue())
              .enabled;
      // The login check is cached and recomputed only when the cookie string changes, so the
      // cookie is not parsed on every frame.
      boolean zChanged = composer.changed((String) cookie.state.getValue());
      Object objRememberedValue = composer.rememberedValue();
      Object empty = RememberSlot.EMPTY;
      if (zChanged || objRememberedValue == empty) {
        // Counts as logged in only when the parsed cookie map contains a SAPISID key.
        objRememberedValue =
            UtilsKt.parseCookieString((String) cookie.state.getValue()).containsKey("SAPISID");
        composer.updateRememberedValue(objRememberedValue);
      }
      // The account name is passed on only while logged in; otherwise the body gets null even if
      // the view model still holds a name.
      String visibleAccountName =
          ((Boolean) objRememberedValue).booleanValue() ? (String) accountName.getValue() : null;
      Object rememberedScope = composer.rememberedValue();
      if (rememberedScope == empty) {
        rememberedScope = CoroutineLauncher.rememberScope(composer);
        composer.updateRememberedValue(rememberedScope);
      }
      CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
      // Shared mutable selection state, null until the body sets it; remembered once so the
      // selection survives recomposition.
      Object rememberedSelection = composer.rememberedValue();
      if (rememberedSelection == empty) {
        rememberedSelection = ComposerHelper.mutableStateOf(null);
        composer.updateRememberedValue(rememberedSelection);
      }
      StateHolder selectionState = (StateHolder) rememberedSelection;
      ListState listState = ListStates.rememberListState(0, 3, composer);
      PreferenceKey thumbnailSizeKey = PreferenceKeys.THUMBNAIL_SIZE;
      Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      Object rememberedThumbnailScope = composer.rememberedValue();
      if (rememberedThumbnailScope == empty) {
        rememberedThumbnailScope = CoroutineLauncher.rememberScope(composer);
        composer.updateRememberedValue(rememberedThumbnailScope);
      }
      CoroutineScope thumbnailScope = (CoroutineScope) rememberedThumbnailScope;
      // Read synchronously so the first frame already uses the stored size instead of waiting for
      // the data store flow.
      String storedThumbnailSize =
          (String) PreferencesKt.getPreference(PreferencesKt.dataStore(context), thumbnailSizeKey);
      ThumbnailSize defaultThumbnailSize = ThumbnailSize.BIG;
      ThumbnailSize initialThumbnailSize;
      // A missing preference falls back to BIG, and a stored name that no enum constant has makes
      // valueOf throw IllegalArgumentException, which also falls back to BIG.
      if (storedThumbnailSize == null) {
        initialThumbnailSize = defaultThumbnailSize;
      } else {
        try {
          initialThumbnailSize = ThumbnailSize.valueOf(storedThumbnailSize);
        } catch (IllegalArgumentException e) {
          initialThumbnailSize = defaultThumbnailSize;
        }
      }
      // The data store flow is wrapped and turned into a state flow only once, so recomposition
      // does not open a new subscription.
      Object rememberedSizeFlow = composer.rememberedValue();
      if (rememberedSizeFlow == empty) {
        DataFlow data = PreferencesKt.dataStore(context).getData();
        rememberedSizeFlow = Flows.stateIn(new PreferenceFlow(data, thumbnailSizeKey, 24));
        composer.updateRememberedValue(rememberedSizeFlow);
      }
      // The synchronous value serves as the initial state, so the size does not flicker from a
      // default to the stored value.
      StateHolder thumbnailSizeState =
          ComposerHelper.collectAsState((DataFlow) rememberedSizeFlow, initialThumbnailSize, null, composer, 0, 2);
      // The holder is remembered once and keeps the collected state, a scope and the context
      // together with the preference key.
      Object rememberedSizeHolder = composer.rememberedValue();
      if (rememberedSizeHolder == empty) {
        rememberedSizeHolder =
            new ThumbnailSizeHolder(thumbnailSizeState, thumbnailScope, context, thumbnailSizeKey);
        composer.updateRememberedValue(rememberedSizeHolder);
      }
      float thumbnailHeight;
      // BIG rows get a 128 height, any other size gets 104.
      if ((ThumbnailSize) (Enum) ((ThumbnailSizeHolder) rememberedSizeHolder).state.getValue()
          == defaultThumbnailSize) {
        MotionSpec motionSpec = MotionSpecs.DEFAULT;
        thumbnailHeight = 128.0f;
      } else {
        MotionSpec motionSpec = MotionSpecs.DEFAULT;
        thumbnailHeight = 104.0f;
      }
      StateHolder backStackEntry = BackStackStates.rememberSavedState(playlistActions, composer);
      SavedStateValue savedStateValue = (SavedStateValue) backStackEntry.getValue();
      SavedStateStore savedStateStore;
      SavedValue scrollToTopValue;
      // The scroll request is only available when a back-stack entry exists and exposes a saved
      // state handle; otherwise it stays null.
      if (savedStateValue != null && (savedStateStore = savedStateValue.savedStateHandle()) != null) {
        scrollToTopValue = savedStateStore.getFlow("scrollToTop");
      } else {
        scrollToTopValue = null;
      }
      IndexState scrollToTop;
      if (scrollToTopValue == null) {
        // An empty replaceable group is opened on the null branch so both branches write a group
        // in this spot and the slots after it keep their positions.
        composer.startReplaceableGroup(1713451874);
        composer.endReplaceableGroup();
        scrollToTop = null;
      } else {
        scrollToTop = FloatMath.collectInGroup(composer, 2133482623, scrollToTopValue, composer, false);
      }
      SavedStateValue savedStateValue2 = (SavedStateValue) backStackEntry.getValue();
      SavedStateStore savedStateStore2;
      SavedValue wrappedSeenValue;
      if (savedStateValue2 != null && (savedStateStore2 = savedStateValue2.savedStateHandle()) != null) {
        wrappedSeenValue = savedStateStore2.getFlow("wrapped_seen");
      } else {
        wrappedSeenValue = null;
      }
      StateHolder wrappedSeen;
      if (wrappedSeenValue == null) {
        composer.startReplaceableGroup(1713576866);
        composer.endReplaceableGroup();
        wrappedSeen = null;
      } else {
        wrappedSeen = FloatMath.collectInGroup(composer, 2133486655, wrappedSeenValue, composer, false);
      }
      // Without a saved value, a local false state stands in, remembered in its own group so it
      // persists across recompositions of this branch.
      if (wrappedSeen == null) {
        composer.startReplaceableGroup(1713597265);
        Object rememberedFallback = composer.rememberedValue();
        if (rememberedFallback == empty) {
          rememberedFallback = ComposerHelper.mutableStateOf(Boolean.FALSE);
          composer.updateRememberedValue(rememberedFallback);
        }
        wrappedSeen = (StateHolder) rememberedFallback;
      } else {
        composer.startReplaceableGroup(2133484213);
      }
      composer.endReplaceableGroup();
      Object[] saveableInputs = new Object[0];
      Object rememberedFactory = composer.rememberedValue();
      if (rememberedFactory == empty) {
        rememberedFactory = new SeedFactory();
        composer.updateRememberedValue(rememberedFactory);
      }
      // rememberSaveable with no inputs keeps the same seed across recompositions and saved-state
      // restoration; the factory is remembered so a new one is not built each pass.
      LongHolder orderSeed =
          (LongHolder) Snackbars.rememberSaveable(saveableInputs, (Function0) rememberedFactory, composer, 48);
      Boolean refreshingKey = (Boolean) isRefreshing.getValue();
      // Throws if the refreshing state holds null before it can be used as an effect key.
      refreshingKey.getClass();
      boolean changedRefresh = composer.changed(isRefreshing) | composer.changed(orderSeed);
      Object rememberedRefreshEffect = composer.rememberedValue();
      if (changedRefresh || rememberedRefreshEffect == empty) {
        rememberedRefreshEffect = new SnackbarEffect(isRefreshing, orderSeed, null, 13);
        composer.updateRememberedValue(rememberedRefreshEffect);
      }
      // Keyed on the refreshing flag, so the effect is cancelled and relaunched each time
      // refreshing turns on or off.
      CoroutineLauncher.LaunchedEffect((SuspendFunction2) rememberedRefreshEffect, composer, refreshingKey);
      String foundInSettings =
          StringUtils.stringResource(R.string.found_in_settings_content, composer);
      Boolean wrappedSeenKey = (Boolean) wrappedSeen.getValue();
      wrappedSeenKey.getClass();
      // The ($dirty & 0x70) == 32 term is the callbacks changed flag from the bitmask, used
      // because callbacks are needed by the effect.
      boolean changedSettings = composer.changed(wrappedSeen)
          | composer.changedInstance(viewModel)
          | composer.changedInstance(coroutineScope)
          | ($dirty & 0x70) == 32
          | composer.changed(foundInSettings)
          | composer.changed(backStackEntry);
      Object rememberedSettingsEffect = composer.rememberedValue();
      if (changedSettings || rememberedSettingsEffect == empty) {
        rememberedSettingsEffect =
            new SettingsEffect(
                viewModel, coroutineScope, wrappedSeen, callbacks, foundInSettings, backStackEntry, null);
        composer.updateRememberedValue(rememberedSettingsEffect);
      }
      // Keyed on the wrapped-seen flag, so the effect runs again when that flag flips.
      CoroutineLauncher.LaunchedEffect((SuspendFunction2) rememberedSettingsEffect, composer, wrappedSeenKey);
      // Null when no scroll request exists; a null key is still a valid, stable key.
      Boolean scrollToTopKey = scrollToTop != null ? (Boolean) scrollToTop.getValue() : null;
      boolean changedScroll = composer.changed(scrollToTop)
          | composer.changed(listState)
          | composer.changed(backStackEntry);
      Object rememberedScrollEffect = composer.rememberedValue();
      if (changedScroll || rememberedScrollEffect == empty) {
        rememberedScrollEffect = new ScrollEffect(scrollToTop, listState, backStackEntry, null, 0);
        composer.updateRememberedValue(rememberedScrollEffect);
      }
      CoroutineLauncher.LaunchedEffect((SuspendFunction2) rememberedScrollEffect, composer, scrollToTopKey);
      boolean changedClick = composer.changed(listState)
          | composer.changedInstance(viewModel)
          | composer.changed(homePage);
      Object rememberedClickEffect = composer.rememberedValue();
      if (changedClick || rememberedClickEffect == empty) {
        rememberedClickEffect = new ClickEffect(listState, viewModel, homePage, null, 4);
        composer.updateRememberedValue(rememberedClickEffect);
      }
      // With Unit as the key the key never changes, so the effect is not restarted by later
      // recompositions even if a new effect object is remembered.
      CoroutineLauncher.LaunchedEffect((SuspendFunction2) rememberedClickEffect, composer, Unit.INSTANCE);
      boolean changedViewModel = composer.changedInstance(viewModel);
      Object rememberedRefresh = composer.rememberedValue();
      if (changedViewModel || rememberedRefresh == empty) {
        // A bound reference to viewModel.refresh, rebuilt only when the view model instance
        // changes.
        rememberedRefresh =
            new MethodReference(0, viewModel, QuickPicksViewModel.class, "refresh", "refresh()V", 0, 18);
        composer.updateRememberedValue(rememberedRefresh);
      }
      Snackbars.ListEffect((Function0) (KFunction) rememberedRefresh, composer, 0);
      // While a chip is selected a back handler is installed that runs the chip effect; with no
      // chip an empty group keeps the slot layout equal.
      if ((HomePage.Chip) selectedChip.getValue() != null) {
        composer.startReplaceableGroup(1714985042);
        boolean changedChip = composer.changedInstance(viewModel) | composer.changed(selectedChip);
        Object rememberedChipEffect = composer.rememberedValue();
        if (changedChip || rememberedChipEffect == empty) {
          rememberedChipEffect = new ChipEffect(viewModel, selectedChip, 19);
          composer.updateRememberedValue(rememberedChipEffect);
        }
        ProgressIndicator.backHandler(false, (Function0) rememberedChipEffect, composer, 0, 1);
        composer.endReplaceableGroup();
      } else {
        composer.startReplaceableGroup(1715139763);
        composer.endReplaceableGroup();
      }
      // Two content lambdas get the same objects in a different argument order; the body decides
      // where each is used.
      ComposableLambda listItemContent =
          ColorConstants.composableLambda(
              1478799019,
              true,
              new HomeCardContent(
                  songHandlers, menuActions, playlistActions, mediaMetadata, playerHolder, coroutineScope, isPlaying),
              composer);
      ComposableLambda gridItemContent =
          ColorConstants.composableLambda(
              -870061549,
              true,
              new HomeCardContent(
                  songHandlers, menuActions, playlistActions, coroutineScope, playerHolder, mediaMetadata, isPlaying),
              composer);
      // Every value that feeds the section order is read up front so each can be passed to
      // composer.changed below.
      long seed = orderSeed.longValue();
      HomePage.Chip chipValue = (HomePage.Chip) selectedChip.getValue();
      List combinedQuickPicksValue = (List) combinedQuickPicks.getValue();
      List quickPicksValue = (List) quickPicks.getValue();
      List keepListeningValue = (List) keepListening.getValue();
      List likedPlaylistsValue = (List) likedPlaylists.getValue();
      List mostPlayedValue = (List) mostPlayed.getValue();
      List forgottenFavoritesValue = (List) forgottenFavorites.getValue();
      List dailyDiscoverValue = (List) dailyDiscover.getValue();
      List similarRecommendationsValue = (List) similarRecommendations.getValue();
      HomePage homePageValue = (HomePage) homePage.getValue();
      List<HomePage.Section> sections;
      if (homePageValue != null) {
        sections = homePageValue.getSections();
      } else {
        sections = null;
      }
      ExplorePage explorePageValue = (ExplorePage) explorePage.getValue();
      List<MoodAndGenres.Item> moodAndGenres;
      if (explorePageValue != null) {
        moodAndGenres = explorePageValue.getMoodAndGenres();
      } else {
        moodAndGenres = null;
      }
      // The section list is rebuilt only when one of these keys changes; otherwise the remembered
      // order is reused unchanged.
      boolean changedOrder = composer.changed(accountEnabled)
          | composer.changed(seed)
          | composer.changed(chipValue)
          | composer.changed(combinedQuickPicksValue)
          | composer.changed(quickPicksValue)
          | composer.changed(keepListeningValue)
          | composer.changed(likedPlaylistsValue)
          | composer.changed(mostPlayedValue)
          | composer.changed(forgottenFavoritesValue)
          | composer.changed(dailyDiscoverValue)
          | composer.changed(similarRecommendationsValue)
          | composer.changed(sections)
          | composer.changed(moodAndGenres);
      Object rememberedOrder = composer.rememberedValue();
      if (changedOrder || rememberedOrder == empty) {
        ArrayList sectionList = new ArrayList<>();
        // Any selected chip hides every locally built section, leaving only home page and mood
        // sections.
        boolean chipSelected = (HomePage.Chip) selectedChip.getValue() != null;
        CombinedQuickPicksSection combinedQuickPicksSection = CombinedQuickPicksSection.INSTANCE;
        // Combined quick picks are checked with isEmpty directly, without a null check, while the
        // other local lists treat null like empty.
        if (!chipSelected && !((List) combinedQuickPicks.getValue()).isEmpty()) {
          sectionList.add(combinedQuickPicksSection);
        }
        QuickPicksSection quickPicksSection = QuickPicksSection.INSTANCE;
        if (!chipSelected) {
          Collection items = (List) quickPicks.getValue();
          if (items != null && !items.isEmpty()) {
            sectionList.add(quickPicksSection);
          }
        }
        RelatedSongsSection relatedSongsSection = RelatedSongsSection.INSTANCE;
        if (!chipSelected) {
          HomePage.Section relatedSection = (HomePage.Section) relatedSongs.getValue();
          if (relatedSection != null) {
            Collection items = relatedSection.getItems();
            if (items != null && !items.isEmpty()) {
              sectionList.add(relatedSongsSection);
            }
          }
        }
        DailyDiscoverSection dailyDiscoverSection = DailyDiscoverSection.INSTANCE;
        if (!chipSelected) {
          Collection items = (List) dailyDiscover.getValue();
          if (items != null && !items.isEmpty()) {
            sectionList.add(dailyDiscoverSection);
          }
        }
        KeepListeningSection keepListeningSection = KeepListeningSection.INSTANCE;
        if (!chipSelected) {
          Collection items = (List) keepListening.getValue();
          if (items != null && !items.isEmpty()) {
            sectionList.add(keepListeningSection);
          }
        }
        LikedPlaylistsSection likedPlaylistsSection = LikedPlaylistsSection.INSTANCE;
        if (!chipSelected) {
          Collection items = (List) likedPlaylists.getValue();
          if (items != null && !items.isEmpty()) {
            sectionList.add(likedPlaylistsSection);
          }
        }
        MostPlayedSection mostPlayedSection = MostPlayedSection.INSTANCE;
        if (!chipSelected) {
          Collection items = (List) mostPlayed.getValue();
          if (items != null && !items.isEmpty()) {
            sectionList.add(mostPlayedSection);
          }
        }
        ForgottenFavoritesSection forgottenFavoritesSection = ForgottenFavoritesSection.INSTANCE;
        if (!chipSelected) {
          Collection items = (List) forgottenFavorites.getValue();
          if (items != null && !items.isEmpty()) {
            sectionList.add(forgottenFavoritesSection);
          }
        }
        // One section is added per index of the recommendations list; a list of three entries adds
        // sections for indices 0, 1 and 2.
        if (!chipSelected) {
          List recommendations = (List) similarRecommendations.getValue();
          if (recommendations != null) {
            Iterator iterator = Indices.indices(recommendations).iterator();
            while (((IntRangeIterator) iterator).hasNext) {
              int index = ((IntIterator) iterator).nextInt();
              sectionList.add(new SimilarRecommendationSection(index));
            }
          }
        }
        // Home page sections are added per index whatever the chip, so they stay visible while a
        // chip filters the feed.
        HomePage currentHomePage = (HomePage) homePage.getValue();
        if (currentHomePage != null) {
          List<HomePage.Section> homeSections = currentHomePage.getSections();
          if (homeSections != null) {
            Iterator iterator = Indices.indices(homeSections).iterator();
            while (((IntRangeIterator) iterator).hasNext) {
              int index = ((IntIterator) iterator).nextInt();
              sectionList.add(new HomePageSection(index));
            }
          }
        }
        ExplorePage currentExplorePage = (ExplorePage) explorePage.getValue();
        List moods = currentExplorePage != null ? currentExplorePage.getMoodAndGenres() : null;
        MoodAndGenresSection moodAndGenresSection = MoodAndGenresSection.INSTANCE;
        // Moods and genres get a section whenever the list exists, even if it is empty.
        if (moods != null) {
          sectionList.add(moodAndGenresSection);
        }
        List ordered;
        // With an account in use the comparator is built from the saved seed, so the order stays
        // the same until the seed changes; without one, fixed weights are used instead.
        if (accountEnabled) {
          ordered = ListOps.sortedWith(sectionList, new SectionComparator(2, orderSeed));
        } else {
          // Sections missing from this map, such as per-index recommendation and home page
          // sections, are ranked by whatever the comparator does for absent keys.
          Pair[] priorities = new Pair[] {
            new Pair(quickPicksSection, 110),
            new Pair(combinedQuickPicksSection, 100),
            new Pair(relatedSongsSection, 85),
            new Pair(dailyDiscoverSection, 80),
            new Pair(keepListeningSection, 70),
            new Pair(likedPlaylistsSection, 60),
            new Pair(mostPlayedSection, 50),
            new Pair(forgottenFavoritesSection, 40),
            new Pair(moodAndGenresSection, 10)
          };
          Map priorityMap = MapsKt.mapOf(priorities);
          ordered = ListOps.sortedWith(sectionList, new SectionComparator(3, priorityMap));
        }
        // Drop the local quick picks when the home page already has its own "Quick picks" section
        if (!ordered.isEmpty()) {
          // Looks up each home page section by its index; elementOrNull gives null for an index
          // that is out of range, which is then skipped.
          for (HomeSection homeSection : (List<HomeSection>) ordered) {
            if (homeSection instanceof HomePageSection) {
              HomePage page = (HomePage) homePage.getValue();
              if (page != null) {
                List<HomePage.Section> pageSections = page.getSections();
                if (pageSections != null) {
                  HomePage.Section section =
                      (HomePage.Section) ListOps.elementOrNull(((HomePageSection) homeSection).index, pageSections);
                  if (section != null) {
                    String title = section.getTitle();
                    // A case-insensitive match, so "QUICK PICKS" also removes the local section;
                    // the loop stops after the first match because ordered has been replaced.
                    if (title != null && title.equalsIgnoreCase("Quick picks")) {
                      ArrayList withoutQuickPicks = new ArrayList<>();
                      Iterator iterator = ordered.iterator();
                      while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (!Intrinsics.areEqual((HomeSection) element, quickPicksSection)) {
                          withoutQuickPicks.add(element);
                        }
                      }
                      ordered = withoutQuickPicks;
                      break;
                    }
                  }
                }
              }
            }
          }
        }
        // Sections matching the predicate are moved to the end
        SectionPredicate moveLast = new SectionPredicate(homePage, 3);
        // A stable split: matching sections keep their relative order and go after the rest; for
        // [A, B, C] with only B matching the result is [A, C, B].
        ArrayList matching = new ArrayList<>();
        for (Object element : ordered) {
          if ((Boolean) moveLast.invoke(element)) {
            matching.add(element);
          }
        }
        if (!matching.isEmpty()) {
          ArrayList rest = new ArrayList<>();
          for (Object element : ordered) {
            if (!(Boolean) moveLast.invoke(element)) {
              rest.add(element);
            }
          }
          ordered = ListOps.plus(rest, matching);
        }
        // The final order is stored in the slot, so later passes with unchanged keys skip all of
        // the above.
        rememberedOrder = ordered;
        composer.updateRememberedValue(rememberedOrder);
      }
      List orderedSections = (List) rememberedOrder;
      List quickPicksKey = (List) quickPicks.getValue();
      boolean changedQuickPicksGrid = composer.changed(quickPicksGridState);
      Object rememberedQuickPicksRestore = composer.rememberedValue();
      if (changedQuickPicksGrid || rememberedQuickPicksRestore == empty) {
        rememberedQuickPicksRestore = new ScrollRestore(quickPicksGridState, null, 0);
        composer.updateRememberedValue(rememberedQuickPicksRestore);
      }
      // Keyed on the quick picks list, so the grid effect runs again each time a new list arrives.
      CoroutineLauncher.LaunchedEffect((SuspendFunction2) rememberedQuickPicksRestore, composer, quickPicksKey);
      List forgottenFavoritesKey = (List) forgottenFavorites.getValue();
      boolean changedForgottenGrid = composer.changed(forgottenFavoritesGridState);
      Object rememberedForgottenRestore = composer.rememberedValue();
      if (changedForgottenGrid || rememberedForgottenRestore == empty) {
        rememberedForgottenRestore = new ScrollRestore(forgottenFavoritesGridState, null, 1);
        composer.updateRememberedValue(rememberedForgottenRestore);
      }
      // Same pattern for forgotten favorites, with its own grid state and variant 1 of the effect.
      CoroutineLauncher.LaunchedEffect((SuspendFunction2) rememberedForgottenRestore, composer, forgottenFavoritesKey);
      PixelDensity density = new PixelDensity((Density) composer.consume(SongHandlersLocal.density));
      ScrollOffset scrollOffset = ScrollOffset.INSTANCE;
      // Pixel offsets for the body: the content offset is the scroll threshold plus 16 dp; at
      // density 2 the 16 dp part alone is 32 px.
      float threshold = density.toPx(ScrollOffset.threshold);
      float contentOffset = density.toPx(16.0f) + threshold;
      composer.startReplaceableGroup(2133892275);
      // The top system inset is read inside its own group and added to 16 dp to place the refresh
      // indicator below the status area.
      float topInset =
          density.toPx(
              InsetPadding.toPadding((SystemInsets) composer.consume(ConstantKeys.windowInsetsKey), composer).top());
      float indicatorOffset = density.toPx(16.0f) + topInset;
      composer.endReplaceableGroup();
      float indicatorHeight = density.toPx(56.0f);
      MotionSpec motionSpec = MotionSpecs.DEFAULT;
      // While refreshing the target is fully pulled (1.0); otherwise the pull distance fraction is
      // clamped to 0..1, so 1.4 becomes 1.0 and -0.2 becomes 0.
      IndexState pullFraction =
          Animations.animateFloat(
              !((Boolean) isRefreshing.getValue()).booleanValue()
                  ? RangesKt.coerceIn(pullState.distanceFraction(), 0.0f, 1.0f)
                  : 1.0f,
              motionSpec,
              "pull_fraction",
              composer,
              3072,
              20);
      boolean refreshing = (Boolean) isRefreshing.getValue();
      // A second reference to refresh for the pull box, remembered in its own slot and rebuilt
      // only for a new view model.
      boolean changedViewModel2 = composer.changedInstance(viewModel);
      Object rememberedRefresh2 = composer.rememberedValue();
      if (changedViewModel2 || rememberedRefresh2 == empty) {
        rememberedRefresh2 =
            new MethodReference(0, viewModel, QuickPicksViewModel.class, "refresh", "refresh()V", 0, 19);
        composer.updateRememberedValue(rememberedRefresh2);
      }
      // The indicator lambda gets its height, offset, pull state, animated fraction and refreshing
      // flag; the body lambda gets all states and the ordered sections and reads them itself.
      Errors.pullToRefreshBox(
          refreshing,
          (Function0) (KFunction) rememberedRefresh2,
          null,
          pullState,
          null,
          ColorConstants.composableLambda(
              -186930730,
              true,
              new PullIndicator(indicatorHeight, indicatorOffset, pullState, pullFraction, isRefreshing),
              composer),
          false,
          0.0f,
          ColorConstants.composableLambda(
              -1243271885,
              true,
              new HomeBody(
                  quickPicksGridState,
                  forgottenFavoritesGridState,
                  pullFraction,
                  contentOffset,
                  listState,
                  homePage,
                  selectedChip,
                  viewModel,
                  isLoading,
                  loaded,
                  settingsEnabled,
                  playlistActions,
                  orderedSections,
                  combinedQuickPicks,
                  isRetrying,
                  coroutineScope,
                  playerHolder,
                  speedDial,
                  musicClient,
                  mediaMetadata,
                  isPlaying,
                  songHandlers,
                  menuActions,
                  quickPicks,
                  relatedSongs,
                  dailyDiscover,
                  keepListening,
                  likedPlaylists,
                  thumbnailHeight,
                  mostPlayed,
                  accountThumbnail,
                  visibleAccountName,
                  forgottenFavorites,
                  similarRecommendations,
                  explorePage,
                  playableItems,
                  allSections,
                  selectionState,
                  listItemContent,
                  gridItemContent,
                  1),
              composer),
          composer,
          100859904,
          212);
    } else {
      composer.skipToGroupEnd();
    }
    // Always reached on the normal path, including after skipToGroupEnd, so recomposition can
    // restart this screen with the same arguments.
    ScopeUpdateScope scopeUpdateEndRestartGroup2 = composer.endRestartGroup();
    if (scopeUpdateEndRestartGroup2 != null) {
      scopeUpdateEndRestartGroup2.updateScope(new HomeRestartBlock(playlistActions, callbacks, viewModel, changed, 1));
    }
  }

  /**
   * Casts the state value to Boolean and unboxes it; a null value throws NullPointerException and
   * a non-Boolean value throws ClassCastException.
   */
  public static final boolean unboxBoolean(IndexState indexState) {
    return (Boolean) indexState.getValue();
  }
}
