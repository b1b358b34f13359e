package o

/** The config a divider element is drawn with. */
class BadgeStyle
