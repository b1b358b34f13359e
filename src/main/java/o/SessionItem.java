package o;

/** An item of a capture session's configuration, such as the size configuration of an output. */
public class SessionItem {
}
