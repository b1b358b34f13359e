package o;

/** Is told of updates. */
public interface UpdateObserver {
    void onUpdate(Update update);

    /** An update. */
    interface Update {
    }
}
