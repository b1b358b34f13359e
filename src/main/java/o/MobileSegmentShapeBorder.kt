/*
 * Singleton instance of SessionsRemoteDataSourceImplCompanion, adding no members of its own.
 */
package o

public object MobileSegmentShapeBorder : SessionsRemoteDataSourceImplCompanion()
