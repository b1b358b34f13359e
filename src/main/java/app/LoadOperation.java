package app;

/**
 * A load whose state names the target its errors go to (ErrorTask).
 */
public class LoadOperation {
    public static class State {
        public Object target;
    }
}
