/*
 * Holds process-wide mutable references, each null until some caller assigns it.
 */
package o

internal object RenderState {
    @JvmStatic
    public var painter: Painter? = null
    @JvmStatic
    public var accessMode: AccessMode? = null
    @JvmStatic
    public var animationRenderer: AnimationRenderer? = null
}
