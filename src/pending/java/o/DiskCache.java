/*
 * Describes a key-based disk cache in which each entry has a metadata file and a data file, read
 * through snapshots and written through editors. Builder resolves the maximum size and creates the
 * DiskCacheImpl.
 */
package o;

import android.os.StatFs;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public interface DiskCache {
    Editor edit(String key) throws IOException;

    Snapshot openSnapshot(String key) throws IOException;

    CacheFileSystem fileSystem();

    public interface Snapshot extends Closeable {
        Editor closeAndEdit() throws IOException;

        Path metadataFile();

        Path dataFile();
    }

    public interface Editor {
        Snapshot commitAndOpenSnapshot() throws IOException;

        void commit() throws IOException;

        Path metadataFile() throws IOException;

        Path dataFile() throws IOException;
    }

    final class Builder {
        public Path directory;
        /**
         * Defaults are the IO dispatcher, the default file system, and a 2% share of the volume
         * bounded between 10485760 and 262144000 bytes.
         */
        private CoroutineDispatcher dispatcher = Dispatchers.getIO();
        private long minimumMaxSizeBytes = 10485760;
        private long maxSizeBytes;
        private CacheFileSystem fileSystem = CacheFileSystem.DEFAULT;
        private long maximumMaxSizeBytes = 262144000;
        private double maxSizePercent = 0.02d;

        public final DiskCache build() {
            Path directory = this.directory;
            if (directory == null) {
                // directory is the one setting that must be provided before build.
                throw new IllegalStateException(("directory == null").toString());
            }
            long maxSize;
            // A positive percentage takes precedence over maxSizeBytes.
            if (this.maxSizePercent > 0.0d) {
                // Size the cache as a fraction of the volume's total space, clamped to the configured bounds.
                try {
                    StatFs statFs = new StatFs(new File(directory.toString()).getAbsolutePath());
                    // For example, 2% of a 64,000,000,000-byte volume is 1,280,000,000, which is
                    // clamped down to 262144000, while 2% of 200,000,000 bytes is 4,000,000, which
                    // is raised to 10485760.
                    maxSize = RangesKt.coerceIn((long) (this.maxSizePercent * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minimumMaxSizeBytes, this.maximumMaxSizeBytes);
                } catch (Exception e) {
                    // If the volume cannot be queried, the minimum size is used.
                    maxSize = this.minimumMaxSizeBytes;
                }
            } else {
                maxSize = this.maxSizeBytes;
            }
            return new DiskCacheImpl(maxSize, directory, this.fileSystem, this.dispatcher);
        }
    }
}
