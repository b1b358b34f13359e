package o;

/** The role of a state that colours a span's foreground. */
public interface ForegroundColorSpan {
}
