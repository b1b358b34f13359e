/*
 * Holds a fixed set of location and status settings, filled through the nested Builder, whose
 * fields are passed into the constructor in positional order.
 */
package o;

public class ConfigOptions {
    public final boolean fifthStatus;
    public final boolean isGPSLocation;
    public final boolean isLocationDebugMode;
    public final boolean isTest;
    public final Integer locationHighAccuracy;
    public final Integer locationLowAccuracy;
    public final Integer prepareStatus;
    public final Integer secondStatus;

    /**
     * The marker byte is dropped; it only gives this package-visible constructor a different
     * signature from the private one.
     */
    ConfigOptions(Integer prepareStatus, Integer locationHighAccuracy, Integer locationLowAccuracy, Integer secondStatus, boolean isGPSLocation, boolean isLocationDebugMode, boolean fifthStatus, boolean isTest, byte marker) {
        this(prepareStatus, locationHighAccuracy, locationLowAccuracy, secondStatus, isGPSLocation, isLocationDebugMode, fifthStatus, isTest);
    }

    private ConfigOptions(Integer prepareStatus, Integer locationHighAccuracy, Integer locationLowAccuracy, Integer secondStatus, boolean isGPSLocation, boolean isLocationDebugMode, boolean fifthStatus, boolean isTest) {
        this.prepareStatus = prepareStatus;
        this.locationHighAccuracy = locationHighAccuracy;
        this.locationLowAccuracy = locationLowAccuracy;
        this.secondStatus = secondStatus;
        this.isGPSLocation = isGPSLocation;
        this.isLocationDebugMode = isLocationDebugMode;
        this.fifthStatus = fifthStatus;
        this.isTest = isTest;
    }

    /**
     * Unset fields keep their defaults in the result: the four Integers stay null, and the
     * booleans map in order, so canUseGpsLocation becomes isGPSLocation, canUseEVHLocation becomes
     * isLocationDebugMode, canSell becomes fifthStatus, and loopNotResponding, true by default,
     * becomes isTest.
     */
    public static class Builder {
        public Integer locationModeByRespondingToWhenEntering = null;
        public Integer locationModeByRequestingStartsWithHandle = null;
        public Integer locationModeByRequestingOkToContinue = null;
        public Integer locationModeByRespondingWhenLeaving = null;
        public boolean canUseGpsLocation = false;
        public boolean canUseEVHLocation = false;
        public boolean canSell = false;
        public boolean loopNotResponding = true;

        public final ConfigOptions build() {
            // The Integers also go by position: locationModeByRespondingToWhenEntering becomes
            // prepareStatus, and the next three fill locationHighAccuracy, locationLowAccuracy and
            // secondStatus in that order.
            return new ConfigOptions(this.locationModeByRespondingToWhenEntering, this.locationModeByRequestingStartsWithHandle, this.locationModeByRequestingOkToContinue, this.locationModeByRespondingWhenLeaving, this.canUseGpsLocation, this.canUseEVHLocation, this.canSell, this.loopNotResponding, (byte) 0);
        }
    }
}
