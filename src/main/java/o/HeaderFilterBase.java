package o;

/** The base of the header filters. */
public interface HeaderFilterBase {
}
