package app;

public interface Clock {
    float elapsedRatio(long start, long end);

    long now();

    void reset();

    /**
     * This overload resets to a given Timeline position rather than the default.
     */
    void reset(Timeline.Position position);

    void waitUntil(long time);
}
