package app;

/** What ML Kit common knows of the platform it runs on. */
public class PlatformUtil {
}
