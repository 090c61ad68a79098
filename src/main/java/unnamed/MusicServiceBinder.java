/*
 * Wraps a MusicService in a Binder so that a bound client can read the instance from its service
 * field.
 */
package unnamed;

import android.os.Binder;

import com.music.vivi.playback.MusicService;

public final class MusicServiceBinder extends Binder {
    public final MusicService service;

    public MusicServiceBinder(MusicService service) {
        this.service = service;
    }
}
