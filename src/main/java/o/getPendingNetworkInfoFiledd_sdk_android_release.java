package o;

/** A check of five ints, and the state it answers with (a mangled name of the first commit's). */
public final class getPendingNetworkInfoFiledd_sdk_android_release {
    private getPendingNetworkInfoFiledd_sdk_android_release() {
    }

    /** Nothing turns the check on here: false. */
    public static boolean findIgnoreUnknownProperties() {
        return false;
    }

    /** A check of five ints. */
    public interface findIgnoreUnknownProperties {
        boolean effectTypeIsVoIP(int i, int i2, int i3, int i4, int i5);
    }
}
