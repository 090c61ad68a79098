/*
 * Passes each WorkManager execution callback to executor, which runs an lh1 of kind 13 built from
 * the schedulers, the finished work's generational id, the configuration and the work database.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.model.WorkGenerationalId;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorWorkListener implements ExecutionListener {

    public final Configuration critical;
    public final Executor executor;
    public final List schedulers;
    public final WorkDatabase workDatabase;

    public ExecutorWorkListener(Executor executor, List schedulers, Configuration critical, WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = schedulers;
        this.critical = critical;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void onExecuted(WorkGenerationalId id, boolean flag) {
        // The lh1 runs on executor, so onExecuted returns without waiting for that work.
        this.executor.execute(new lh1(this.schedulers, id, this.critical, this.workDatabase, 13));
    }
}
