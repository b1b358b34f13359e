package o

/** A one-off event of the live stream screen that o.LiveStreamViewModel.uiEvents queues for its UI. */
interface LiveStreamUiEvent
