// The running crossfade of MusicService (its VolumeFadeTask's job); stop() ends it.
package unnamed;

import kotlinx.coroutines.Job;

public final class FadeController {
    public final Job job;

    public FadeController(Job job) {
        this.job = job;
    }

    public void stop() {
        job.cancel(null);
    }
}
