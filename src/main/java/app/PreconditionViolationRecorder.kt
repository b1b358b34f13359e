package app

/** Records the preconditions the app found broken. */
interface PreconditionViolationRecorder
