package o

/** The base of the block sets; EmptyBlocks is the one with no data. */
abstract class SetResolver
