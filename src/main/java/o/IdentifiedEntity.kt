package o

/** An entry of the app-script screens, known by its id. */
abstract class IdentifiedEntity(open val id: String)
