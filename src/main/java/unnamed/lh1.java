// WorkManager's rescheduling task: after a work finishes, cancels it on every scheduler and schedules again.
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import java.util.List;

public final class lh1 implements Runnable {
    public final List schedulers;
    public final WorkGenerationalId id;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;
    public final int kind;

    public lh1(List schedulers, WorkGenerationalId id, Configuration configuration, WorkDatabase workDatabase, int kind) {
        this.schedulers = schedulers;
        this.id = id;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object scheduler : schedulers) {
            ((Scheduler) scheduler).cancel(id.getWorkSpecId());
        }
        Schedulers.schedule(configuration, workDatabase, schedulers);
    }
}
