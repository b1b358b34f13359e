package o

/** The rows that show only what every row has: title, subtitle, badge and image. */
class GenericInflater : Inflater()
