package app;

/** A flag that a callback raises. */
public class FlagHolder {
    public volatile boolean flag;
}
