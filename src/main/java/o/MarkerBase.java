package o;

/** The base of the markers; it declares no members. */
public interface MarkerBase {
}
