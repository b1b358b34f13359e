package o

/** Draws the current frame of an animation. */
interface Painter
