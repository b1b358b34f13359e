package o;

public interface DoubleSource {
    boolean ready = initialize();

    static boolean initialize() {
        CoroutineScope.just(java.lang.Double.valueOf(1.0));
        return true;
    }

    CoroutineScope<java.lang.Double> source();
}
