package o;

/**
 * Adds nothing to requestRectangleOnScreen; all behaviour comes from the superclass.
 */
class SingleValueHolderBase extends requestRectangleOnScreen {
}
