package o

/** A companion base with no members of its own, which [MobileSegmentShapeBorder] extends. */
open class SessionsRemoteDataSourceImplCompanion
