/*
 * Implements metadata lookup and atomic moves on the default NIO file system. It turns NIO
 * attributes into FileInfo and NIO errors into java.io exceptions.
 */
package o

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.Files
import java.nio.file.FileSystemException
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

class NioFileSystem : FileSystemBase() {

    override fun readMetadata(path: FilePath): FileInfo? {
        val nioPath = Paths.get(path.toString())
        val attrs = try {
            // NOFOLLOW_LINKS makes a symlink describe itself, not its target.
            Files.readAttributes(nioPath, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        } catch (e: FileSystemException) {
            // Any file system error, including a missing path, is treated as no metadata.
            return null
        }

        // The link target is read only for symlinks; other entries get a null target.
        val symlinkTarget = if (attrs.isSymbolicLink) Files.readSymbolicLink(nioPath) else null
        return FileInfo(
            isRegularFile = attrs.isRegularFile,
            isDirectory = attrs.isDirectory,
            symlinkTarget = symlinkTarget?.let(FilePath::fromJavaPath),
            size = attrs.size(),
            createdAtMillis =
                attrs.creationTime()?.millisOrNull(),
            lastModifiedAtMillis =
                attrs.lastModifiedTime()?.millisOrNull(),
            lastAccessedAtMillis =
                attrs.lastAccessTime()?.millisOrNull(),
        )
    }

    override fun moveAtomically(source: FilePath, target: FilePath) {
        try {
            val nioSource = Paths.get(source.toString())
            val nioTarget = Paths.get(target.toString())

            Files.move(
                nioSource,
                nioTarget,
                StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING
            )
        } catch (e: NoSuchFileException) {
            // Rethrown as the java.io type, keeping the NIO message.
            throw FileNotFoundException(e.message)
        } catch (e: UnsupportedOperationException) {
            // There is no fallback to a plain move; the caller gets an IOException.
            throw IOException("atomic move not supported")
        }
    }

    /**
     * A time of 0 ms is returned as null rather than as the epoch.
     */
    private fun FileTime.millisOrNull(): Long? = toMillis().takeIf { it != 0L }

    override fun toString() = "NioSystemFileSystem"
}
