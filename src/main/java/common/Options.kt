package common

/**
 * The options a ViewActionBinding is made with.
 */
interface Options
