package app

/** Coordinates the event downloads. */
class SyncCoordinator
