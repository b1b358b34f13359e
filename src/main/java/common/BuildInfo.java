package common;

/** The build this app is; NativeCallFunction reports its version. */
public final class BuildInfo {
    public static final BuildInfo INSTANCE = new BuildInfo();

    private BuildInfo() {
    }
}
