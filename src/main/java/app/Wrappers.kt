/*
 * Exposes one static factory that wraps a WrapSource in a SourceWrapper.
 */
package app

class Wrappers {
    companion object {
        @JvmStatic
        fun wrap(source: WrapSource): Wrapper = SourceWrapper(source)
    }
}
