package o;

/** The SdkCompat of API 24 and later. */
public class Api24Companion implements SdkCompat {
}
