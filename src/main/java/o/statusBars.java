package o;

/** The base of the header filters (a mangled name of the first commit's). */
public interface statusBars {
}
