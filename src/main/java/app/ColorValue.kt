package app

/** A colour value of an ItemAppearance. */
interface ColorValue
