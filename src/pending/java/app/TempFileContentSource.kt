/*
 * Holds content as a buffered input or, once file() has run, as a temp file, and cachedValue and
 * cachedAccess track which one. Every method locks on the instance. input, file and existingFile
 * throw IllegalStateException after close.
 */
package app

import java.io.File

// Serves the given input until a file is requested; then the input is written to a temp file in the cache directory.
internal class TempFileContentSource(
    source: BufferedInput,
    private val cacheDirectory: File,
    private val configHolder: ContentSource.Metadata,
) : ContentSource() {
    private var isClosed = false
    private var cachedValue: BufferedInput? = null
    private var cachedAccess: FilePath? = null

    override val metadata: ContentSource.Metadata
        get() = configHolder

    /**
     * A cacheDirectory that is missing or not a directory throws IllegalArgumentException before
     * anything is cached.
     */
    init {
        if (!cacheDirectory.isDirectory) {
            throw IllegalArgumentException("cacheDirectory must be a directory.")
        }
        this.cachedValue = source
    }

    override fun input(): BufferedInput {
        synchronized(this) {
            check(!isClosed) { "closed" }
            // After file() has cleared the input, the temp file is reopened and the new stream is
            // cached. cachedAccess is always set whenever cachedValue is null.
            return cachedValue
                ?: BufferingInput(
                    FileStore.SYSTEM.openInput(cachedAccess!!)
                ).also { value ->
                    cachedValue = value
                }
        }
    }

    override fun file(): FilePath {
        synchronized(this) {
            check(!isClosed) { "closed" }
            // Later calls return the same file. The first call drains the current input into it,
            // then closes and drops that input.
            return cachedAccess
                ?: FilePath.fromFile(
                    File.createTempFile("tmp", null, cacheDirectory)
                ).also { access ->
                    val output = FileStore.SYSTEM.openOutput(access, false)
                    BufferingOutput(output).use {
                        it.writeAll(cachedValue!!)
                    }
                    cachedValue?.let { CloseableUtils.closeQuietly(it) }
                    cachedValue = null
                    cachedAccess = access
                }
        }
    }

    override fun existingFile(): FilePath? {
        synchronized(this) {
            check(!isClosed) { "closed" }
            return cachedAccess
        }
    }

    /**
     * Also deletes the temp file if one was made.
     */
    override fun close() {
        synchronized(this) {
            isClosed = true

            cachedValue?.let { CloseableUtils.closeQuietly(it) }

            cachedAccess?.let {
                FileStore.SYSTEM.delete(it, false)
            }
        }
    }
}
