package o

/** A motion specification holding values of type [T]; the companion keeps one default instance. */
class MotionSpec<T>
