package o

/** An event of the video call's EventBus (the call signals VideoCallCoordinator passes on). */
interface BusEvent
