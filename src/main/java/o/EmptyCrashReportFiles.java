/*
 * CrashReportFiles that holds nothing: getFile returns null for every key and collect never calls
 * the collector.
 */
package o;

import java.io.File;

public final class EmptyCrashReportFiles implements CrashReportFiles {
    @Override
    public final File getFile(ReportKey reportKey) {
        return null;
    }

    @Override
    public final void collect(ReportKey reportKey, CrashReportFiles.Collector collector) {
    }
}
