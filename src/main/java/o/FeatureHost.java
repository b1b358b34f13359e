package o;

/** Hosts a feature; a click on its view is handed to the shared dispatcher. */
public abstract class FeatureHost {
    public static Dispatcher dispatcher = host -> host.onDispatch();

    protected abstract void onDispatch();

    /** Hands a host's click on. */
    public interface Dispatcher {
        void dispatch(FeatureHost host);
    }
}
