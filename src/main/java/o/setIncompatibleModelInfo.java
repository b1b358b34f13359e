package o;

public final class setIncompatibleModelInfo {
    public int value;
}
