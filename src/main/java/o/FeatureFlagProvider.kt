package o

/** Gives the features turned on for the event (the home feed's StateFacade hands it out). */
interface FeatureFlagProvider {
    fun featureFlagFacade(): core.FeatureFlags
}
