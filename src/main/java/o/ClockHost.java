package o;

/** The owner of a count, such as a clock. */
interface ClockHost {
}
