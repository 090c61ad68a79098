package unnamed;

import android.content.Context;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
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

public abstract class MusicComposables {
  public static final void PlaylistBookmarkButton(
      PlaylistEntry playlist,
      Function0 onClick,
      Function1 content,
      Modifier modifier,
      Composer composer,
      int changed) {
    // These calls throw NullPointerException early when a required argument is null.
    playlist.getClass();
    onClick.getClass();
    content.getClass();
    composer.startRestartGroup(-1215586059);
    int $dirty = changed
        | (composer.changedInstance(playlist) ? 4 : 2)
        | (composer.changedInstance(onClick) ? 32 : 16)
        | (composer.changedInstance(content) ? 256 : 128)
        | 0xc00;
    Modifier modifier2;
    if (composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
      MusicClient musicClient =
          (MusicClient) composer.consume(ConstantKeys.standardKey);
      PlayerHolder playerHolder =
          (PlayerHolder) composer.consume(ConstantKeys.fifthKey);
      // The coroutine scope is created once and kept across recompositions, so clicks inside the
      // content share one scope.
      Object objCurrentValue = composer.rememberedValue();
      if (objCurrentValue == RememberSlot.EMPTY) {
        objCurrentValue = CoroutineLauncher.rememberScope(composer);
        composer.updateRememberedValue(objCurrentValue);
      }
      CoroutineScope coroutineScope = (CoroutineScope) objCurrentValue;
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
      // A playlist counts as bookmarked only when the database row exists and has a bookmark time.
      // It is false while the flow has not emitted yet.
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
      // The modifier passed to the restart block is the plain companion, not the caller's
      // modifier.
      modifier2 = companion;
    } else {
      composer.skipToGroupEnd();
      modifier2 = modifier;
    }
    // The block runs when this scope must recompose, calling back with the same arguments.
    ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
    if (scopeUpdateEndRestartGroup != null) {
      scopeUpdateEndRestartGroup.updateScope(new UpdateBlock(playlist, onClick, changed, content, modifier2, 9));
    }
  }

  public static final void SongPlayCount(
      SongItemState songItemState,
      Function0 onClick,
      PlaylistActions playlistActions,
      Modifier modifier,
      Composer composer,
      int changed) {
    songItemState.getClass();
    SongItem song = songItemState.song;
    onClick.getClass();
    playlistActions.getClass();
    composer.startRestartGroup(-372947231);
    int $dirty = changed
        | (composer.changedInstance(songItemState) ? 4 : 2)
        | (composer.changedInstance(onClick) ? 32 : 16)
        | (composer.changedInstance(playlistActions) ? 256 : 128)
        | (composer.changed(modifier) ? 2048 : 1024);
    if (composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
      MusicClient musicClient =
          (MusicClient) composer.consume(ConstantKeys.standardKey);
      String id = song.getId();
      // The count starts at 0 until the database flow emits.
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
      // Clipping before clickable keeps the click area and its ripple inside the rounded shape.
      Modifier modifierClipped =
          Clips.clip(Sizes.fillMaxWidth(modifier, 1.0f), Shapes.rounded(16.0f));
      boolean zChanged = composer.changedInstance(songHandlers)
          | composer.changedInstance(song)
          | composer.changed(menuActions)
          | composer.changedInstance(playlistActions);
      // The long-click action is rebuilt whenever the handlers, song, menu actions or playlist
      // actions change, so it never acts on a stale song.
      Object objCurrentValue = composer.rememberedValue();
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
}
