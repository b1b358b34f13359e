package o;

/**
 * Adds nothing to SingleValueHolderRoot; all behaviour comes from the superclass.
 */
class SingleValueHolderBase extends SingleValueHolderRoot {
}
