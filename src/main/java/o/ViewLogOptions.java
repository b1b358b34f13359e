package o;

/** The logging options a view is given (see TelemetryLoggingOptions.logOptionsFor). */
public class ViewLogOptions {
}
