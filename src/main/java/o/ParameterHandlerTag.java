package o;

/**
 * Holds the dispatcher whose listener a ReduceCoefficientsTask reports to.
 */
public final class ParameterHandlerTag {
    private ParameterHandlerTag() {
    }

    public interface Listener {
        void onEvent(int index, long valueA, long valueB);

        void onText(String text);
    }

    public static class Dispatcher {
        public Listener listener;
    }
}
