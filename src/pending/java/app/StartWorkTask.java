package app;

import androidx.work.WorkerParameters;

public final class StartWorkTask implements Runnable {
    private WorkRuntime runtime;
    private String workName;
    private WorkerParameters.RuntimeExtras params;

    public StartWorkTask(WorkRuntime runtime, String workName, WorkerParameters.RuntimeExtras params) {
        this.runtime = runtime;
        this.workName = workName;
        this.params = params;
    }

    @Override
    public final void run() {
        this.runtime.processor.startWork(this.workName, this.params);
    }
}
