package o;

/** The SdkCompat before API 24. */
public class LegacyCompanion implements SdkCompat {
}
