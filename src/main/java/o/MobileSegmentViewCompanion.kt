/*
 * Sealed, closeable base exposing two SegmentParts, a BuiltInsBinaryVersion and a Handle.
 */
package o

import java.io.Closeable

sealed class MobileSegmentViewCompanion : Closeable {
    abstract val primary: SegmentPart
    abstract val secondary: SegmentPart

    abstract val version: BuiltInsBinaryVersion
        get

    abstract val handle: Handle

    abstract class Handle
}
