package o

/** The config a divider element is drawn with: o.DividerConfig under another name. */
typealias BadgeStyle = DividerConfig
