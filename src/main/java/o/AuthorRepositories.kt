package o

/** Makes the author repository the author screen uses. */
object AuthorRepositories {
    /** An author repository; nothing reads through it yet, so it has no members. */
    @JvmStatic
    fun create(): AuthorRepository = object : AuthorRepository {}
}
