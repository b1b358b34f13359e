/*
 * Holds a JobInfoSchedulerService and the JobParameters of one job, and when run reports that job
 * as finished to the service.
 */
package o;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class FirebaseApp1 implements Runnable {
    private JobParameters parameters;
    private JobInfoSchedulerService service;

    @Override
    public final void run() {
        // The false is the wantsReschedule argument, so the system is not asked to run the job
        // again.
        this.service.jobFinished(this.parameters, false);
    }

    public FirebaseApp1(JobInfoSchedulerService service, JobParameters parameters) {
        this.service = service;
        this.parameters = parameters;
    }
}
