package app

/** The alignment of an element in an ElementScope. */
interface ElementAlignment {
    /** The alignment along one axis. */
    interface Axis
}
