package o

/** A text's layout config is a LayoutConfig under another name. */
typealias InfinityModel = LayoutConfig
