package o;

/** The key of a crash report. */
public interface ReportKey {
}
