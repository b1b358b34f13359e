package o;

/** The base of the patterns (EventIndex). */
public class BasePattern {
}
