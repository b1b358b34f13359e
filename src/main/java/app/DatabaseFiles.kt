package app

import java.io.File

/**
 * Deletes the database files kept in this directory by older app versions; the directory stays.
 */
fun File.cleanDatabaseFiles() {
    listFiles()?.forEach { it.deleteRecursively() }
}
