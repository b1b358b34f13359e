package o;

import java.io.File;

/** The files of the crash reports, by report key. */
public interface CrashReportFiles {
    File getFile(ReportKey reportKey);

    void collect(ReportKey reportKey, Collector collector);

    /** Receives the files collected for a report. */
    interface Collector {
    }
}
