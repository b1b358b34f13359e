/*
 * Builds a TaskScheduler on each get call from four injected providers, choosing the
 * implementation by the running device's SDK level.
 */
package o;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public final class SchedulingComponentFactory implements InstanceFactory<TaskScheduler> {
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<TaskStore> arrayProvider;
    private final ValueProvider<SchedulerConfig> configProvider;
    private final ValueProvider<TimeSource> sourceProvider;

    public SchedulingComponentFactory(ValueProvider<Context> contextProvider, ValueProvider<TaskStore> arrayProvider, ValueProvider<SchedulerConfig> configProvider, ValueProvider<TimeSource> sourceProvider) {
        this.contextProvider = contextProvider;
        this.arrayProvider = arrayProvider;
        this.configProvider = configProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        // All four values are fetched before the version check, so the time source provider is
        // queried even on API 21 and later, where its value goes unused.
        Context context = contextProvider.get();
        TaskStore array = arrayProvider.get();
        SchedulerConfig config = configProvider.get();
        TimeSource source = sourceProvider.get();
        // API 21+ gets the scheduler that does not need the time source.
        return Build.VERSION.SDK_INT >= 21
                ? new ModernTaskScheduler(context, array, config)
                : new LegacyTaskScheduler(context, array, source, config);
    }
}
