package o

/**
 * Singleton case of [SetResolver] that carries no data.
 */
public object EmptyBlocks : SetResolver()
