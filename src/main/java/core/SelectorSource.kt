package core

/** Where a Selector's candidates come from. */
interface SelectorSource
