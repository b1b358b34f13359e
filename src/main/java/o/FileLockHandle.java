/*
 * Pairs a lock file named after the given filename plus ".lck" inside the cache directory with a
 * ReentrantLock. Every handle for the same absolute path shares that lock through a static map.
 * The channel field starts null and is left for other code to set.
 */
package o;

import java.io.File;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLockHandle {

    public final File lockFile;
    public final Lock threadLock;
    public final boolean shared;

    public FileChannel channel;

    public FileLockHandle(String filename, File cacheDir, boolean shared) {
        lockFile = new File(cacheDir, filename + ".lck");
        threadLock = getThreadLock(lockFile.getAbsolutePath());
        this.shared = shared;
    }

    /**
     * Guarded by synchronizing on the map itself, and entries are never removed, so one lock
     * object per path lives for the life of the class.
     */
    private static final Map<String, Lock> lockMap = new HashMap<>();

    private static Lock getThreadLock(String canonicalPath) {
        synchronized (lockMap) {
            Lock lock = lockMap.get(canonicalPath);
            if (lock == null) {
                lock = new ReentrantLock();
                lockMap.put(canonicalPath, lock);
            }
            return lock;
        }
    }
}
