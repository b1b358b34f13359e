/*
 * Holds the settings for one playlist reset. Most fields are fixed at construction, but the user
 * choice, last exception time and resource set can change later.
 */
package o;

import java.util.TreeMap;

final class PlaylistResetInfo {
    final long availabilityTimeUs;
    final String configurationData;
    int customerFeedbackUserChoice;
    long lastException;
    final String logId;
    final int progress;
    final int resource;
    int[] resourceSet;
    final TreeMap<Integer, Integer> url;

    PlaylistResetInfo(
            String logId,
            String configurationData,
            long availabilityTimeUs,
            int customerFeedbackUserChoice,
            int progress,
            int resource,
            int[] resourceSet,
            TreeMap<Integer, Integer> url) {
        this.logId = logId;
        this.configurationData = configurationData;
        this.availabilityTimeUs = availabilityTimeUs;
        // Starts at zero rather than being a constructor argument, so it only takes a value when
        // other code assigns one.
        this.lastException = 0L;
        this.customerFeedbackUserChoice = customerFeedbackUserChoice;
        this.progress = progress;
        this.resource = resource;
        // The array and map are stored as given, not copied, so later changes the caller makes to
        // them show up here.
        this.resourceSet = resourceSet;
        this.url = url;
    }
}
