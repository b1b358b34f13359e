package app

/** The circular border [ImageLoader] draws around a round image: its colour and width in pixels. */
class ImageBorder(val color: Number?, val width: Number?)
