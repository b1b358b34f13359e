/*
 * Asynchronously looks up an embedded file entry by file name, taking a boolean flag.
 */
package app;

public interface EmbeddedFileLookup {
    AsyncResult<EmbeddedFileEntry> getEmbeddedFileWithFileNameAsync(String fileName, boolean includeAnnotations);
}
