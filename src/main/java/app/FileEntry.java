/*
 * Groups a file, its status (initially INITIAL) and its EntryReader list.
 */
package app;

import java.io.File;
import java.util.ArrayList;

public final class FileEntry {
    File file;
    FileStatus status = FileStatus.INITIAL;
    ArrayList<EntryReader> readers = new ArrayList<>();
}
