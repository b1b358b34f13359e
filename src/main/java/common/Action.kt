package common

/**
 * The action a ViewActionBinding runs.
 */
interface Action
