package o;

/** What o.DispatchRunnable dispatches for: a holder of the target its texts go to. */
public final class DispatchCallbacks {
    private DispatchCallbacks() {
    }

    public static final class Holder {
        public final Object target;

        public Holder(Object target) {
            this.target = target;
        }
    }
}
