package o;

/**
 * A configuration whose builders set its values (o.MuteForcedInfo adds colours to it); it declares
 * nothing itself.
 */
public interface RemoteMessageNotification {

    /** Builds a configuration of type T. */
    interface ConfigurationBuilder<T> {
    }
}
