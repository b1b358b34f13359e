package o;

/** What differs between platform versions. */
public interface SdkCompat {
}
