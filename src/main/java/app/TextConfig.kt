package app

/** The config a text element is drawn with. */
class TextConfig
