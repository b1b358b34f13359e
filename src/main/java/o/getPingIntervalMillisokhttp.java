package o;

public final class getPingIntervalMillisokhttp {
    public int count;
    public char symbol;
}
