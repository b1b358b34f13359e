/*
 * Immutable value for one subtitle track, with its label, language and selection.
 */
package common

data class SubtitleTrack(
    @JvmField val trackGroupHash: Int,
    @JvmField val label: String?,
    @JvmField val lang: String?,
    @JvmField val selected: Boolean,
) {
}
