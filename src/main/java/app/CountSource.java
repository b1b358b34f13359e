package app;

/** A source that reports how many entries it holds. */
public abstract class CountSource {
    public abstract int getCount();
}
