package o

/** What schedules the event's local notifications, each shown by a job at its time. */
interface LocalNotificationScheduler
