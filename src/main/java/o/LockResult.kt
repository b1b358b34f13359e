package o

/** What a LockAccessor's block answers; nothing calls a member of it. */
interface LockResult
