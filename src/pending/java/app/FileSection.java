/*
 * Immutable holder for one profile file section: its section type, raw bytes, a compression flag
 * and a separately stored size.
 */
package app;

import androidx.profileinstaller.FileSectionType;

final class FileSection {
    final FileSectionType type;
    final byte[] contents;
    final boolean compressed;
    final int size;

    FileSection(FileSectionType type, int size, byte[] contents, boolean compressed) {
        this.type = type;
        this.size = size;
        this.contents = contents;
        this.compressed = compressed;
    }
}
