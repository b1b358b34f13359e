package o

/** The frozen state of the camera that a PreDrawListener gives. */
interface CameraFreezeState
