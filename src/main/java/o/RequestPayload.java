package o;

import android.os.Build;
import android.util.Pair;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class RequestPayload implements CoreFeature {
    private static final Set<Pair<String, String>> AFFECTED_DEVICES = new HashSet(Arrays.asList(new Pair("", "lemp")));

    // Matches the device's lower-cased manufacturer and model against the listed pairs.
    static boolean isAffectedDevice() {
        return AFFECTED_DEVICES.contains(new Pair(Build.MANUFACTURER.toLowerCase(Locale.US), Build.MODEL.toLowerCase(Locale.US)));
    }
}
