package app

/** A modifier of an element of an ElementScope. */
interface ElementModifier
