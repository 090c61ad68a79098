/*
 * Composable that shows a muted video for a video id or a playlist id inside an AndroidView,
 * fading it in once the did-play flag is set. PlayVideo treats blank ids as absent and prefers the
 * video id as the media key. Per key it remembers a saved-id state, a did-play flag and an
 * ExoPlayer built on an OkHttp-backed media source factory. Effects keyed on autoPlay, the ids and
 * the player sync the play state, map content, load the video and clean up. With neither id
 * present, nothing is drawn.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.runtime.*;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;

import com.music.innertube.YouTube;

public abstract class VideoPlayerScreen {
    public static final void PlayVideo(String videoId, String playlistId, boolean autoPlay, Modifier modifier, Composer composer, int changed) {
        String resolvedVideoId = videoId;
        String resolvedPlaylistId = playlistId;
        composer.startRestartGroup(-1390425028);
        int dirty;
        // For each parameter whose caller bits are unset, the dirty mask compares it with the slot
        // table and sets a changed bit (4, 32, 256, 2048) or an unchanged bit (2, 16, 128, 1024).
        if ((changed & 6) == 0) {
            dirty = (composer.changed(videoId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(playlistId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(autoPlay) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the low bit of each parameter pair; if all four parameters are
        // unchanged, the mask is 2 + 16 + 128 + 1024 = 1170 and the body may be skipped.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Blank ids are treated as absent, so an empty or whitespace-only string never reaches
            // the player.
            if (videoId == null || StringsKt.isBlank(videoId)) {
                resolvedVideoId = null;
            }
            if (playlistId == null || StringsKt.isBlank(playlistId)) {
                resolvedPlaylistId = null;
            }
            String mediaKey;
            if (resolvedVideoId == null) {
                if (resolvedPlaylistId == null) {
                    // Nothing to play: only register the restart block
                    ScopeUpdateScope scope = composer.endRestartGroup();
                    // This early exit must end the restart group and register the restart lambda
                    // itself, because it returns before the shared ending below.
                    if (scope != null) {
                        scope.updateScope(new PlayVideoRestart(videoId, playlistId, autoPlay, modifier, changed, 0));
                        return;
                    }
                    return;
                }
                // The video id wins when both are present, so the playlist id keys state only when
                // no video id is given.
                mediaKey = resolvedPlaylistId;
            } else {
                mediaKey = resolvedVideoId;
            }
            // Each changed(mediaKey) call compares against its own slot, so a new key resets the
            // saved id, the did-play flag and the player together.
            boolean savedIdInvalid = composer.changed(mediaKey);
            Object savedIdValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (savedIdInvalid || savedIdValue == empty) {
                savedIdValue = SnapshotStateKt.mutableStateOf(mediaKey, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(savedIdValue);
            }
            MutableState videoSavedId = (MutableState) savedIdValue;
            boolean didPlayInvalid = composer.changed(mediaKey);
            Object didPlayValue = composer.rememberedValue();
            if (didPlayInvalid || didPlayValue == empty) {
                didPlayValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(didPlayValue);
            }
            MutableState didPlay = (MutableState) didPlayValue;
            // The client is remembered with no key, so one client with the YouTube proxy and
            // header interceptor lives for as long as this call site stays composed.
            Object clientValue = composer.rememberedValue();
            if (clientValue == empty) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.proxy(YouTube.INSTANCE.getProxy());
                HeaderInterceptor interceptor = new HeaderInterceptor(2);
                builder.interceptors().add(interceptor);
                OkHttpClient created = new OkHttpClient(builder);
                composer.updateRememberedValue(created);
                clientValue = created;
            }
            OkHttpClient client = (OkHttpClient) clientValue;
            boolean clientChanged = composer.changed(client);
            Object sourceFactoryValue = composer.rememberedValue();
            // The client only changes if it is rebuilt, so the media source factory is normally
            // built once and shared by every player created for a new key.
            if (clientChanged || sourceFactoryValue == empty) {
                sourceFactoryValue = new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context, new OkHttpDataSource.Factory(client)));
                composer.updateRememberedValue(sourceFactoryValue);
            }
            DefaultMediaSourceFactory mediaSourceFactory = (DefaultMediaSourceFactory) sourceFactoryValue;
            boolean playerInvalid = composer.changed(mediaKey);
            Object playerValue = composer.rememberedValue();
            float hiddenAlpha = 0.0F;
            // A new player is built whenever the media key changes; the track and audio settings
            // below apply only to that fresh player.
            if (playerInvalid || playerValue == empty) {
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
                playerBuilder.setMediaSourceFactory(mediaSourceFactory);
                ExoPlayer playerControl = playerBuilder.build();
                playerValue = playerControl;
                TrackSelectionParameters parameters = playerControl.getTrackSelectionParameters();
                TrackSelectionParameters.Builder parametersBuilder = parameters.buildUpon();
                // Audio tracks are disabled and the volume is set to 0, so the video plays
                // silently.
                parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true);
                playerControl.setTrackSelectionParameters(parametersBuilder.build());
                // Passing false for handleAudioFocus keeps this player from taking audio focus.
                playerControl.setAudioAttributes(new AudioAttributes.Builder().setContentType(3).setUsage(1).build(), false);
                playerControl.setVolume(0.0F);
                playerControl.setRepeatMode(1);
                // autoPlay is read here only when a player is built; later autoPlay changes do not
                // rebuild the player but recreate the sync coroutine below.
                playerControl.setPlayWhenReady(autoPlay);
                composer.updateRememberedValue(playerValue);
            }
            ExoPlayer player = (ExoPlayer) playerValue;
            Boolean autoPlayKey = autoPlay;
            boolean playerChanged = composer.changedInstance(player);
            // bits of the dirty mask that track autoPlay
            int autoPlayBits = dirty & 0x380;
            // The autoPlay bits equal 256 only when autoPlay was reported changed, so toggling
            // autoPlay or swapping the player recreates the sync coroutine.
            boolean syncInvalid = playerChanged | (autoPlayBits == 256);
            Object syncValue = composer.rememberedValue();
            if (syncInvalid || syncValue == empty) {
                syncValue = new PlayerSyncCoroutine(player, autoPlay, null, 0);
                composer.updateRememberedValue(syncValue);
            }
            // Restarts whenever autoPlay changes, cancelling the previous run.
            EffectsKt.LaunchedEffect(autoPlayKey, (Function2) syncValue, composer, 0);
            boolean mapperInvalid = composer.changed(videoSavedId) | composer.changed(resolvedVideoId) | composer.changed(resolvedPlaylistId) | composer.changed(didPlay) | composer.changedInstance(player);
            Object mapperValue = composer.rememberedValue();
            if (mapperInvalid || mapperValue == empty) {
                mapperValue = new ContentMapper(8, player, resolvedVideoId, resolvedPlaylistId, videoSavedId, didPlay, false);
                composer.updateRememberedValue(mapperValue);
            }
            // Disposed and run again when the player or either id changes.
            EffectsKt.DisposableEffect(player, resolvedVideoId, resolvedPlaylistId, (Function1) mapperValue, composer, 0);
            String savedId = (String) videoSavedId.getValue();
            boolean loaderInvalid = composer.changed(videoSavedId) | composer.changed(resolvedVideoId) | composer.changed(resolvedPlaylistId) | composer.changedInstance(player) | composer.changed(didPlay) | (autoPlayBits == 256);
            Object loaderValue = composer.rememberedValue();
            if (loaderInvalid || loaderValue == empty) {
                loaderValue = new VideoLoadCoroutine(resolvedVideoId, resolvedPlaylistId, player, autoPlay, videoSavedId, didPlay, null);
                composer.updateRememberedValue(loaderValue);
            }
            // Keyed on the saved id rather than the raw ids, so updates to videoSavedId restart
            // loading.
            EffectsKt.LaunchedEffect(savedId, player, (Function2) loaderValue, composer, 0);
            boolean disposeInvalid = composer.changedInstance(player);
            Object disposeValue = composer.rememberedValue();
            if (disposeInvalid || disposeValue == empty) {
                disposeValue = new PlayerCallbacks(player, 2);
                composer.updateRememberedValue(disposeValue);
            }
            EffectsKt.DisposableEffect(player, (Function1) disposeValue, composer, 0);
            // Animates alpha from 0 to 1 over 300 ms once didPlay becomes true, keeping the view
            // invisible until then.
            Modifier alphaModifier = AlphaKt.alpha(modifier,
                    ((Number) AnimateAsStateKt.animateFloatAsState(((Boolean) didPlay.getValue()).booleanValue() ? 1.0F : hiddenAlpha, AnimationSpecKt.tween(300, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()), 0.0F,
                    "canvasAlpha", null, composer, 3120, 20).getValue()).floatValue());
            boolean factoryInvalid = composer.changedInstance(player);
            Object viewFactoryValue = composer.rememberedValue();
            if (factoryInvalid || viewFactoryValue == empty) {
                viewFactoryValue = new PlayerCallbacks(player, 3);
                composer.updateRememberedValue(viewFactoryValue);
            }
            Function1 factory = (Function1) viewFactoryValue;
            Object updateValue = composer.rememberedValue();
            // The update lambda captures nothing, so it is remembered once without keys.
            if (updateValue == empty) {
                updateValue = new ViewUpdateLambda(28);
                composer.updateRememberedValue(updateValue);
            }
            AndroidView_androidKt.AndroidView(factory, alphaModifier, (Function1) updateValue, composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // Both the executed and skipped paths end here and register a restart that calls PlayVideo
        // again with the original arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new PlayVideoRestart(videoId, playlistId, autoPlay, modifier, changed, 1));
    }
}
