/*
 * Counts CPU cores by listing entries under the sysfs cpu directory whose names match cpu followed
 * by digits. It returns at least one core.
 */
package app;

import android.os.StrictMode;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

final class CpuCounter {
    static int getCoreCount() {
        File[] fileArr;
        // Disk reads are allowed for this thread only during the listing. The finally block
        // restores the previous policy even if listFiles throws.
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
            final Pattern compile = Pattern.compile("cpu[0-9]+");
            fileArr = new File("/sys/devices/system/cpu/").listFiles(new FilenameFilter() {
                @Override
                public final boolean accept(File file, String str) {
                    return compile.matcher(str).matches();
                }
            });
        } catch (Throwable unused) {
            fileArr = null;
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
        // A null listing, from a failure or a missing directory, counts as zero and is raised to
        // 1. Entries cpu0 to cpu7 give 8. Names such as cpufreq fail the full-match regex.
        return Math.max(1, fileArr != null ? fileArr.length : 0);
    }
}
