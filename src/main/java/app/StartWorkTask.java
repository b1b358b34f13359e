/*
 * Runnable that asks the WorkManager processor to start the named work with generation 0, passing
 * the stored runtime extras along.
 */
package app;

import androidx.work.WorkerParameters;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;

public final class StartWorkTask implements Runnable {
    private WorkManagerImpl runtime;
    private String workName;
    private WorkerParameters.RuntimeExtras params;

    public StartWorkTask(WorkManagerImpl runtime, String workName, WorkerParameters.RuntimeExtras params) {
        this.runtime = runtime;
        this.workName = workName;
        this.params = params;
    }

    @Override
    public final void run() {
        // The generation is fixed at 0, so each run targets generation 0 of the named work with a
        // fresh StartStopToken.
        this.runtime.getProcessor().startWork(new StartStopToken(new WorkGenerationalId(this.workName, 0)), this.params);
    }
}
