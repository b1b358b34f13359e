package app

/** The Wrapper of a WrapSource. */
class SourceWrapper(val source: WrapSource) : Wrapper
