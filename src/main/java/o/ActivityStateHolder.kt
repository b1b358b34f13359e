package o

/**
 * A holder of an activity's state that LifecycleEventGuard is given.
 */
internal interface ActivityStateHolder
