package o;

/** A piece of work run off the screen, such as handling a push message's bundle. */
public abstract class BackgroundJob {
    public abstract void execute();
}
