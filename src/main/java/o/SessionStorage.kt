package o

/** Where a SessionState's values are kept; nothing calls a member of it. */
interface SessionStorage<T, V : RumApplicationIdentity>
