package app

/** The config a text element is drawn with: o.TextConfig under another name. */
typealias TextConfig = o.TextConfig
