/*
 * Critical section that persists the request with its priority in the scheduler's event store,
 * then asks the work scheduler to schedule that request with the argument 1.
 */
package internal;

public final class SaveAndScheduleSection implements CriticalRunner.Section {
    private EventScheduler scheduler;
    private EventRequest request;
    private EventPriority priority;

    public SaveAndScheduleSection(EventScheduler scheduler, EventRequest request, EventPriority priority) {
        this.scheduler = scheduler;
        this.request = request;
        this.priority = priority;
    }

    @Override
    public final Object execute() {
        EventScheduler scheduler = this.scheduler;
        EventRequest request = this.request;
        EventPriority priority = this.priority;
        // Persisting comes first, so the request is already stored when scheduling is requested.
        scheduler.eventStore.persist(request, priority);
        scheduler.workScheduler.schedule(request, 1);
        return null;
    }
}
