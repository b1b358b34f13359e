package o;

public interface ResourceHolder extends IntDispatcher {
}
