package common

/**
 * The title a ViewActionBinding shows for its action.
 */
interface Title
