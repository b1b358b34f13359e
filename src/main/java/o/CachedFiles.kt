package o

import java.io.File

/** The files the app downloaded into its caches, so they can be found and removed together. */
object CachedFiles {
    private val files = LinkedHashSet<File>()

    @JvmStatic
    @Synchronized
    fun register(file: File) {
        files.add(file)
    }
}
