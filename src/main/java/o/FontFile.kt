package o

/** A font file; o.TypefaceProvider is one whose Typeface comes from a source. */
interface FontFile
