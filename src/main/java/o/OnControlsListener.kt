package o

/** Button and visibility callbacks of [PlayerView]'s controls; each has an empty default. */
interface OnControlsListener {
    fun onFullscreenClicked() {}

    fun onSubtitlesClicked() {}

    fun onControlsVisibilityChanged(visible: Boolean) {}
}
