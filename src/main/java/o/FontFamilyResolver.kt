package o

/** The base of font family resolvers such as o.BaseConfigurable, built with a flag and an optional source. */
abstract class FontFamilyResolver(val flag: Boolean, val source: Any?)
