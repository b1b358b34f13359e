/*
 * A player-view action that does nothing, used as AndroidView's reset step.
 */
package o

internal object NoOpSubtitleAction : (PlayerView) -> Unit {
    override fun invoke(ignored: PlayerView) = Unit
}
