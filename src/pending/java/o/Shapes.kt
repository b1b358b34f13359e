/*
 * Holds three RowVideoCallSingleBinding values. Each default comes from
 * releaseAudioResources.findIgnoreUnknownProperties: small and medium are built from 4.0f and
 * large from 0.0f. equals, hashCode and toString are written by hand, so instances compare by
 * these three fields.
 */
package o

class Shapes(
    @JvmField val small: RowVideoCallSingleBinding = releaseAudioResources.findIgnoreUnknownProperties(
        OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4.0f)
    ),
    @JvmField val medium: RowVideoCallSingleBinding = releaseAudioResources.findIgnoreUnknownProperties(
        OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4.0f)
    ),
    @JvmField val large: RowVideoCallSingleBinding = releaseAudioResources.findIgnoreUnknownProperties(
        OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(0.0f)
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the three field hashes together with multiplier 31, so instances that are equal by
        // equals give the same hash.
        return (small.hashCode() * 31 + medium.hashCode()) * 31 + large.hashCode()
    }

    override fun toString(): String {
        return "Shapes(small=$small, medium=$medium, large=$large)"
    }
}
