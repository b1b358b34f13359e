package o;

public interface ResourceHolder extends IntDispatcher {
    /** Holders of this kind carry no action to run on close. */
    Runnable closeAction = null;
}
