/*
 * Immutable pair of enqueue options and the request's target.
 */
package o

class RequestHolder(
    @JvmField val options: NativeEnqueueOptions,
    @JvmField val target: RequestTarget
)
