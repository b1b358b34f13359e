package o

/** What a LockAccessor's block is given; nothing calls a member of it. */
interface ConstraintTarget
