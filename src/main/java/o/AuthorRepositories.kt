package o

/** Makes the author repository the author screen uses. */
object AuthorRepositories {
    /** The app's event repository (the open event, its connectivity, scope and unblock call). */
    @JvmStatic
    fun create(): AuthorRepository = app.Injection.provideEventRepository()
}
