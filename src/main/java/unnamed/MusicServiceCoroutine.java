/*
 * One class holds fourteen blocks of work on a music service, chosen by step. create makes a fresh
 * instance with the same step, and invoke runs it at once. Steps 0, 1, 4, 5, 6 and the default act
 * on the service: they refresh its state, re-apply the current song, stop the fade controller,
 * disable the loudness effect or shut the service down. Steps 2, 3 and 8 to 12 read an integer or
 * boolean setting from the service's settings store, and step 7 returns the current media id.
 */
package unnamed;

import android.media.audiofx.AudioEffect;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.music.vivi.playback.MusicService;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class MusicServiceCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final MusicService service;
    /**
     * Selects the block that invokeSuspend runs. Step 13 and any higher value all take the default
     * branch.
     */
    public final int step;
    public MusicServiceCoroutine(int step, Continuation continuation, MusicService service) {
        super(2, continuation);
        this.step = step;
        this.service = service;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.step) {
            case 0:
                return new MusicServiceCoroutine(0, continuation, this.service);
            case 1:
                return new MusicServiceCoroutine(1, continuation, this.service);
            case 2:
                return new MusicServiceCoroutine(2, continuation, this.service);
            case 3:
                return new MusicServiceCoroutine(3, continuation, this.service);
            case 4:
                return new MusicServiceCoroutine(4, continuation, this.service);
            case 5:
                return new MusicServiceCoroutine(5, continuation, this.service);
            case 6:
                return new MusicServiceCoroutine(6, continuation, this.service);
            case 7:
                return new MusicServiceCoroutine(7, continuation, this.service);
            case 8:
                return new MusicServiceCoroutine(8, continuation, this.service);
            case 9:
                return new MusicServiceCoroutine(9, continuation, this.service);
            case 10:
                return new MusicServiceCoroutine(10, continuation, this.service);
            case 11:
                return new MusicServiceCoroutine(11, continuation, this.service);
            case 12:
                return new MusicServiceCoroutine(12, continuation, this.service);
            default:
                return new MusicServiceCoroutine(13, continuation, this.service);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Steps 0, 1, 4, 5, 6 and the default run their block for its effects and return Unit. The
        // other steps return whatever invokeSuspend returns, such as a setting value or a media
        // id.
        switch (this.step) {
            case 0:
                // Step 0 expects a SongHolder as its first argument and step 1 a List; every other
                // step expects a CoroutineScope, and a different type fails with
                // ClassCastException.
                MusicServiceCoroutine musicServiceCoroutine = (MusicServiceCoroutine) create((SongHolder) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                musicServiceCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                MusicServiceCoroutine musicServiceCoroutine2 = (MusicServiceCoroutine) create((List) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                musicServiceCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                return ((MusicServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((MusicServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                MusicServiceCoroutine musicServiceCoroutine3 = (MusicServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                musicServiceCoroutine3.invokeSuspend(unit3);
                return unit3;
            case 5:
                MusicServiceCoroutine musicServiceCoroutine4 = (MusicServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                musicServiceCoroutine4.invokeSuspend(unit4);
                return unit4;
            case 6:
                MusicServiceCoroutine musicServiceCoroutine5 = (MusicServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                musicServiceCoroutine5.invokeSuspend(unit5);
                return unit5;
            case 7:
                return ((MusicServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((MusicServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((MusicServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((MusicServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((MusicServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((MusicServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                MusicServiceCoroutine musicServiceCoroutine6 = (MusicServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                musicServiceCoroutine6.invokeSuspend(unit6);
                return unit6;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.step) {
            case 0: {
                // Every branch first calls throwOnFailure on the incoming result before doing its
                // work.
                ResultUtils.throwOnFailure(obj);
                MusicService musicService = this.service;
                boolean active = MusicService.serviceActive;
                // Refreshes the service state, then reports the player's current isPlaying value.
                musicService.refreshState();
                musicService.onPlayingChanged(((Player) musicService.getPlayer()).isPlaying());
                return Unit.INSTANCE;
            }
            case 1: {
                ResultUtils.throwOnFailure(obj);
                MusicService musicService2 = this.service;
                // State 3 is Player.STATE_READY, so the current song is re-applied only when the
                // player is ready and a song is present.
                if (((Player) musicService2.getPlayer()).getPlaybackState() == 3) {
                    SongHolder songHolder = (SongHolder) ((StateFlow) musicService2.songState.currentSong).getValue();
                    if (songHolder != null) {
                        // Passes true here, while step 5 passes false and does not check the
                        // playback state.
                        musicService2.applySong(songHolder, true);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2:
                ResultUtils.throwOnFailure(obj);
                // Reads an integer setting, with 0 passed as the default.
                return SettingsStore.readValue(SettingsStore.dataStore(this.service), PrefKeys.INT_PREF, new Integer(0));
            case 3:
                ResultUtils.throwOnFailure(obj);
                return SettingsStore.readValue(SettingsStore.dataStore(this.service), PrefKeys.INT_PREF, new Integer(0));
            case 4: {
                ResultUtils.throwOnFailure(obj);
                FadeController fadeController = this.service.fadeController;
                // When there is no fade controller, there is nothing to stop.
                if (fadeController != null) {
                    fadeController.stop();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ResultUtils.throwOnFailure(obj);
                MusicService musicService4 = this.service;
                SongHolder songHolder2 = (SongHolder) ((StateFlow) musicService4.songState.currentSong).getValue();
                if (songHolder2 != null) {
                    musicService4.applySong(songHolder2, false);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ResultUtils.throwOnFailure(obj);
                AudioEffect audioEffect = this.service.loudnessEnhancer;
                // The loudness effect is disabled only if it exists, but the debug line is logged
                // either way.
                if (audioEffect != null) {
                    audioEffect.setEnabled(false);
                }
                LogTree logTree = Logger2.defaultTree;
                logTree.tag("MusicService");
                logTree.debug("setupLoudnessEnhancer: normalization disabled or mediaId unavailable");
                return Unit.INSTANCE;
            }
            case 7: {
                ResultUtils.throwOnFailure(obj);
                MediaItem currentMediaItem = ((Player) this.service.getPlayer()).getCurrentMediaItem();
                // Returns null when the player has no current item.
                return currentMediaItem != null ? currentMediaItem.mediaId : null;
            }
            case 8:
                ResultUtils.throwOnFailure(obj);
                return SettingsStore.readValue(SettingsStore.dataStore(this.service), PrefKeys.INT_PREF, new Integer(0));
            case 9:
                ResultUtils.throwOnFailure(obj);
                // Reads a boolean setting, with false passed as the default.
                return SettingsStore.readValue(SettingsStore.dataStore(this.service), PrefKeys.BOOL_PREF, Boolean.FALSE);
            case 10:
                ResultUtils.throwOnFailure(obj);
                return SettingsStore.readValue(SettingsStore.dataStore(this.service), PrefKeys.INT_PREF, new Integer(0));
            case 11:
                ResultUtils.throwOnFailure(obj);
                return SettingsStore.readValue(SettingsStore.dataStore(this.service), PrefKeys.BOOL_PREF, Boolean.FALSE);
            case 12:
                ResultUtils.throwOnFailure(obj);
                return SettingsStore.readValue(SettingsStore.dataStore(this.service), PrefKeys.INT_PREF, new Integer(0));
            default: {
                ResultUtils.throwOnFailure(obj);
                MusicService musicService6 = this.service;
                boolean active = MusicService.serviceActive;
                // Shuts the service down, passing false.
                musicService6.shutdown(false);
                return Unit.INSTANCE;
            }
        }
    }
}
