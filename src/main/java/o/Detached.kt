package o

/** Whether the capture screen's metadata sheet stands detached from its tabs; a tab draws with the current one. */
class Detached
