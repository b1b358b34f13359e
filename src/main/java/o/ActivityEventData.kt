package o

/**
 * What an ActivityObserver.ActivityListener is told about an activity event.
 */
class ActivityEventData
